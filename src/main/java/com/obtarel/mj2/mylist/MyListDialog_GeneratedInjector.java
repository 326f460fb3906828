/*
 * Entry point installed in the fragment component. Hilt injects MyListDialog's fields through
 * injectMyListDialog, which that component implements.
 */
package com.obtarel.mj2.mylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyListDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyListDialog_GeneratedInjector {
  void injectMyListDialog(MyListDialog myListDialog);
}
