/*
 * Stores RentalViewModel's fully qualified class name as the string key of the KeyModule key-set
 * entry.
 */
package com.obtarel.mj2.rental;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.rental.RentalViewModel";
}
