/*
 * Holds the decoded app status response through kotlinx.serialization, with @SerialName mapping
 * snake_case keys such as "force_update" onto camelCase properties. Switch-like values such as
 * indiesOn are plain Int fields, not Booleans.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the properties defaulted to null may be missing from the JSON. Any other missing key makes
 * decoding throw a SerializationException.
 */
@Serializable
data class GetAppStatusResult(
    @SerialName("force_update")
    val forceUpdate: ForceUpdate,
    val time: Long,
    @SerialName("indies_on")
    val indiesOn: Int,
    val indies: Indies,
    val message: Message? = null,
    val store: Store,
    val auser: Auser,
    val unlock: Unlock,
    @SerialName("peak_time_log_limit_on")
    val peakTimeLogLimitOn: Int,
    val ad: Ad,
    val apple: String,
    @SerialName("is_test_user")
    val isTestUser: Int? = null,
    @SerialName("premium_plan_on")
    val premiumPlanOn: Int,
    @SerialName("_debug")
    val debug: Debug? = null,
    @SerialName("should_call_graphql_api")
    val shouldCallGraphQlApi: Int? = null,
    @SerialName("should_call_graphql_auser_status")
    val shouldCallGraphQlAuserStatus: Int? = null,
    @SerialName("use_graphql_get_auser_status")
    val useGraphqlGetAuserStatus: Int? = null,
    @SerialName("use_graphql_get_magazine_features")
    val useGraphqlGetMagazineFeatures: Int? = null
)
