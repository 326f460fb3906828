/*
 * Holds device and app details that are set by initialize. The setters are private, so only
 * initialize can change them.
 */
package com.obtarel.mj.common

class GeneralInfoProviderImpl : GeneralInfoProvider {

    override fun initialize(
        osVersion: String,
        modelName: String,
        bundleId: String,
        appVersion: String,
        appBuild: Int
    ) {
        this.osVersion = osVersion
        this.modelName = modelName
        this.bundleId = bundleId
        this.appVersion = appVersion
        this.appBuild = appBuild
    }

    /**
     * Reading this or any other lateinit string before initialize throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var osVersion: String
        private set
    override lateinit var modelName: String
        private set
    override lateinit var bundleId: String
        private set
    override lateinit var appVersion: String
        private set
    /**
     * This property is not lateinit, so before initialize it reads 0 instead of throwing.
     */
    override var appBuild: Int = 0
        private set

}
