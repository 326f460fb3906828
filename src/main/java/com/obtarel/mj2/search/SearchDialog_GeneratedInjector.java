/*
 * Entry point installed in FragmentComponent; calling injectSearchDialog on it fills the injected
 * fields of the given SearchDialog.
 */
package com.obtarel.mj2.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchDialog_GeneratedInjector {
  void injectSearchDialog(SearchDialog searchDialog);
}
