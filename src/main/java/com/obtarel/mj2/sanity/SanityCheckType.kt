/*
 * The four outcomes a sanity check can report; only Sane lets the app carry on.
 */
package com.obtarel.mj2.sanity

enum class SanityCheckType {
    Sane,
    UnderMaintenance,
    TimeCheatDetected,
    ForceUpdateRequired
}
