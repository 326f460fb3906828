/*
 * Checks that the one domain passed to initialize decides every service host, the cookie domain
 * and the login URL, for three kinds of domain.
 */
package com.obtarel.mj.common

import org.junit.Assert.assertEquals
import org.junit.Test

class MjDomainsImplTest {
    /**
     * Each call builds a fresh instance, so the three cases share no state, and initialize runs
     * before any host property is read.
     */
    private fun domains(domain: String) = MjDomainsImpl().apply { initialize(domain) }

    @Test
    fun hostsFollowTheDomainKind() {
        val prod = domains("comicreader.example")
        assertEquals("https://www.comicreader.example", prod.host)
        assertEquals("https://jsonrpc.comicreader.example", prod.jsonRpcHost)
        assertEquals("https://graphql.comicreader.example", prod.graphQlHost)
        assertEquals("https://clog.comicreader.example", prod.logHost)
        assertEquals(".comicreader.example", prod.cookieDomain)
        assertEquals("https://www.comicreader.example/auser/login/", prod.loginPageUrl)

        // For this domain the host is the domain itself, the JSON-RPC host joins its prefix to the
        // first label with a hyphen, and the cookie domain drops that first label.
        val personal = domains("me.sandbox.comics-dev.example")
        assertEquals("https://me.sandbox.comics-dev.example", personal.host)
        assertEquals("https://jsonrpc-me.sandbox.comics-dev.example", personal.jsonRpcHost)
        assertEquals(".sandbox.comics-dev.example", personal.cookieDomain)

        // A numbered dev domain puts its number after each subdomain prefix, so www becomes www2
        // and clog becomes clog2.
        val dev2 = domains("dev2.comicreader.example")
        assertEquals("https://www2.dev2.comicreader.example", dev2.host)
        assertEquals("https://clog2.dev2.comicreader.example", dev2.logHost)
    }
}
