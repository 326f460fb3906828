/*
 * Contract for service URLs that are built from one base domain given to initialize, plus a check
 * for personal sandbox domains.
 */
package com.obtarel.mj.common

interface MjDomains {
    fun initialize(domain: String)

    val host: String
    val logHost: String
    val jsonRpcHost: String
    val graphQlHost: String
    val cookieDomain: String
    val registerPageUrl: String
    val loginPageUrl: String
    val rewardCoin: String
    val coinPurchase: String
    val userInfo: String
}

/**
 * A true result makes MjDomainsImpl join subdomains with '-' and drop the www prefix.
 */
internal fun isPersonalDomain(domain: String): Boolean {
    return domain.contains("sandbox.comics-dev.example")
}
