/*
 * Holds BillingViewModel's fully qualified class name for KeyModule's lazy class-key entry; it is
 * the same string held for the BindsModule entry.
 */
package com.obtarel.mj2.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.billing.BillingViewModel";
}
