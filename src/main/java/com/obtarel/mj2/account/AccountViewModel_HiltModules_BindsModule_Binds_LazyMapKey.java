/*
 * Holds AccountViewModel's fully qualified class name as a string, the lazy class key for
 * BindsModule's map entry in place of a class literal.
 */
package com.obtarel.mj2.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.account.AccountViewModel";
}
