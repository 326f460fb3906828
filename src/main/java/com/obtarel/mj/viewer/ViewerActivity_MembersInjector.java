/*
 * Sets ViewerActivity's six injected fields. An instance holds one Provider per field, and
 * injectMembers pulls one value from each and writes it through the static injectX helpers.
 * DaggerViewerComponent calls those static helpers directly with values it builds itself, skipping
 * the providers. Every helper assigns the activity's field directly, so those fields must stay
 * visible within this package.
 */
package com.obtarel.mj.viewer;

import android.content.SharedPreferences;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.MjUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerActivity_MembersInjector implements MembersInjector<ViewerActivity> {
  /**
   * Whether repeated get() calls return the same presenter depends on the Provider passed in; this
   * class does no caching.
   */
  private final Provider<ViewerPresenter> viewerPresenterProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  public ViewerActivity_MembersInjector(Provider<ViewerPresenter> viewerPresenterProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MjUtil> mjUtilProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.viewerPresenterProvider = viewerPresenterProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  public static MembersInjector<ViewerActivity> create(
      Provider<ViewerPresenter> viewerPresenterProvider, Provider<MjDb> dbProvider,
      Provider<SharedPreferences> prefsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MjUtil> mjUtilProvider, Provider<ReproLogger> reproLoggerProvider) {
    // Same as calling the constructor. It lets callers obtain the MembersInjector interface type
    // without naming this class's constructor.
    return new ViewerActivity_MembersInjector(viewerPresenterProvider, dbProvider, prefsProvider, fileUtilProvider, mjUtilProvider, reproLoggerProvider);
  }

  @Override
  public void injectMembers(ViewerActivity instance) {
    // Each call to injectMembers performs one get() per provider, in this order. Injecting the
    // same activity twice may therefore replace every field with new objects.
    injectViewerPresenter(instance, viewerPresenterProvider.get());
    injectDb(instance, dbProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  /**
   * The annotation records which activity field this helper writes.
   */
  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.viewerPresenter")
  public static void injectViewerPresenter(ViewerActivity instance,
      ViewerPresenter viewerPresenter) {
    // Plain assignment with no null check. A null argument is stored as is.
    instance.viewerPresenter = viewerPresenter;
  }

  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.db")
  public static void injectDb(ViewerActivity instance, MjDb db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.prefs")
  public static void injectPrefs(ViewerActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.fileUtil")
  public static void injectFileUtil(ViewerActivity instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.mjUtil")
  public static void injectMjUtil(ViewerActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.viewer.ViewerActivity.reproLogger")
  public static void injectReproLogger(ViewerActivity instance, ReproLogger reproLogger) {
    // Last of the six field writers. Adding a field to the activity needs a matching helper,
    // provider and line in injectMembers.
    instance.reproLogger = reproLogger;
  }
}
