/*
 * Entry point installed in the fragment component through which the component sets the injected
 * fields of a ReadAheadDialog when it is handed to injectReadAheadDialog.
 */
package com.obtarel.mj2.home.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReadAheadDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReadAheadDialog_GeneratedInjector {
  void injectReadAheadDialog(ReadAheadDialog readAheadDialog);
}
