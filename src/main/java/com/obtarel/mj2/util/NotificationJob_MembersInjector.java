/*
 * Fills the db field of an existing NotificationJob: injectMembers resolves the MjDb provider and
 * passes the result to the static injectDb, which assigns the field directly.
 */
package com.obtarel.mj2.util;

import com.obtarel.mj.db.MjDb;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationJob_MembersInjector implements MembersInjector<NotificationJob> {
  private final Provider<MjDb> dbProvider;

  public NotificationJob_MembersInjector(Provider<MjDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<NotificationJob> create(Provider<MjDb> dbProvider) {
    return new NotificationJob_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(NotificationJob instance) {
    injectDb(instance, dbProvider.get());
  }

  /**
   * Uses plain assignment, so NotificationJob.db must be visible from this package, and a second
   * call overwrites any earlier value.
   */
  @InjectedFieldSignature("com.obtarel.mj2.util.NotificationJob.db")
  public static void injectDb(NotificationJob instance, MjDb db) {
    instance.db = db;
  }
}
