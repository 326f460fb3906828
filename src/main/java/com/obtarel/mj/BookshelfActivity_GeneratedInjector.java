/*
 * Declares the entry point that Hilt installs in the activity component, so the component can fill
 * a BookshelfActivity's fields through injectBookshelfActivity.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookshelfActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BookshelfActivity_GeneratedInjector {
  void injectBookshelfActivity(BookshelfActivity bookshelfActivity);
}
