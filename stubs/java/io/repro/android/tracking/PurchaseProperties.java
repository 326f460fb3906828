// Stand-in for the Repro SDK (not served here): the optional properties of a standard event.
package io.repro.android.tracking;

public final class PurchaseProperties {
}
