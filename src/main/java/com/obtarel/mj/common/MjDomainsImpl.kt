/*
 * Derives each service URL from the single domain passed to initialize and recomputes it on every
 * read, so calling initialize again changes all results. Domains starting with "dev2." get
 * numbered hosts, personal sandbox domains get hyphen-joined hosts, and other domains get
 * dot-joined subdomains. The page URLs all build on host.
 */
package com.obtarel.mj.common

class MjDomainsImpl : MjDomains {

    private lateinit var domain: String

    override fun initialize(domain: String) {
        this.domain = domain
    }

    override val host: String
        get() {
            if (domain.startsWith("dev2.")) {
                return "https://www2.$domain"
            }
            val w = if (isPersonalDomain(domain)) "" else "www."
            return "https://$w$domain"
        }

    override val logHost: String
        get() {
            if (domain.startsWith("dev2.")) {
                return "https://clog2.$domain"
            }
            val d = if (isPersonalDomain(domain)) "-" else "."
            return "https://clog$d$domain"
        }

    override val jsonRpcHost: String
        get() {
            val d = if (isPersonalDomain(domain)) "-" else "."
            return "https://jsonrpc$d$domain"
        }

    override val graphQlHost: String
        get() {
            val d = if (isPersonalDomain(domain)) "-" else "."
            return "https://graphql$d$domain"
        }

    override val cookieDomain: String
        get() {
            if (isPersonalDomain(domain)) {
                // 個人環境ではCookieをgraphqlのサブドメインで取得することはできないので、親ドメインで取得する。
                return ".sandbox.comics-dev.example"
            }
            // The leading dot lets the cookie cover the domain and all of its subdomains.
            return ".$domain"
        }

    /**
     * This URL and the page URLs below inherit host's dev2 and sandbox rules.
     */
    override val registerPageUrl: String
        get() = "$host/auser/register/"

    override val loginPageUrl: String
        get() = "$host/auser/login/"

    override val rewardCoin: String
        get() = "$host/reward_coin/"

    override val coinPurchase: String
        get() = "$host/auser/coin/purchase/"

    override val userInfo: String
        get() = "$host/auser/"

}
