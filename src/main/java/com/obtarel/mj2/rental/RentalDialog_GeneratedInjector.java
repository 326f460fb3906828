/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a RentalDialog gets
 * its injected fields. Calling injectRentalDialog fills those fields from the fragment's
 * component.
 */
package com.obtarel.mj2.rental;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injection members callback associated with {@link RentalDialog}.
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RentalDialog.class)
public interface RentalDialog_GeneratedInjector {
  void injectRentalDialog(RentalDialog rentalDialog);
}
