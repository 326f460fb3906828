package com.obtarel.mj.settings

/**
 * Declares no members, so nothing on this screen reads or writes remote config values.
 */
class RemoteConfigSettingsActivity
