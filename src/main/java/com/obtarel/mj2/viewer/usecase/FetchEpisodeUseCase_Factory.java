/*
 * Assembles FetchEpisodeUseCase from four other use cases: one that fetches an episode by id, one
 * that fetches episode files, one that deletes obsolete files and one that upserts a rental token.
 * create stores a provider for each, and every get resolves all four and passes them to
 * newInstance, so each call returns a new FetchEpisodeUseCase over freshly requested parts. The
 * files use case and the deletion use case have factories of their own in this package. Since a
 * Dagger Factory is also a Provider, such a factory can fill the matching slot here.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchEpisodeUseCase_Factory implements Factory<FetchEpisodeUseCase> {
  private final Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider;

  private final Provider<FetchEpisodeFilesUseCase> fetchEpisodeFilesUseCaseProvider;

  private final Provider<DeleteObsoleteFilesUseCase> deleteObsoleteFilesUseCaseProvider;

  private final Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider;

  // The four providers are stored without checks, so a null one only shows up as a
  // NullPointerException when get reaches it.
  private FetchEpisodeUseCase_Factory(
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<FetchEpisodeFilesUseCase> fetchEpisodeFilesUseCaseProvider,
      Provider<DeleteObsoleteFilesUseCase> deleteObsoleteFilesUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    this.fetchEpisodeByEpisodeIdUseCaseProvider = fetchEpisodeByEpisodeIdUseCaseProvider;
    this.fetchEpisodeFilesUseCaseProvider = fetchEpisodeFilesUseCaseProvider;
    this.deleteObsoleteFilesUseCaseProvider = deleteObsoleteFilesUseCaseProvider;
    this.upsertRentalTokenUseCaseProvider = upsertRentalTokenUseCaseProvider;
  }

  @Override
  public FetchEpisodeUseCase get() {
    // Arguments resolve left to right, so the providers are asked in this order: id fetch, files
    // fetch, obsolete deletion, rental token. A provider that throws stops the later ones from
    // being asked.
    return newInstance(fetchEpisodeByEpisodeIdUseCaseProvider.get(), fetchEpisodeFilesUseCaseProvider.get(), deleteObsoleteFilesUseCaseProvider.get(), upsertRentalTokenUseCaseProvider.get());
  }

  public static FetchEpisodeUseCase_Factory create(
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<FetchEpisodeFilesUseCase> fetchEpisodeFilesUseCaseProvider,
      Provider<DeleteObsoleteFilesUseCase> deleteObsoleteFilesUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    return new FetchEpisodeUseCase_Factory(fetchEpisodeByEpisodeIdUseCaseProvider, fetchEpisodeFilesUseCaseProvider, deleteObsoleteFilesUseCaseProvider, upsertRentalTokenUseCaseProvider);
  }

  public static FetchEpisodeUseCase newInstance(
      FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase,
      FetchEpisodeFilesUseCase fetchEpisodeFilesUseCase,
      DeleteObsoleteFilesUseCase deleteObsoleteFilesUseCase,
      UpsertRentalTokenUseCase upsertRentalTokenUseCase) {
    return new FetchEpisodeUseCase(fetchEpisodeByEpisodeIdUseCase, fetchEpisodeFilesUseCase, deleteObsoleteFilesUseCase, upsertRentalTokenUseCase);
  }
}
