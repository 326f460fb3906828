/*
 * Produces the GraphQlApi from ApiModule on top of an ApolloClient. get() fetches the client from
 * its provider and passes it, with the module, to the static provideGraphQlAPi, which calls the
 * module and null-checks the result.
 */
package com.obtarel.mj.data.api;

import com.apollographql.apollo.ApolloClient;
import com.obtarel.mj.data.api.graphql.GraphQlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideGraphQlAPiFactory implements Factory<GraphQlApi> {
  private final ApiModule module;

  // Looked up on each get() rather than stored as a client, so this factory never holds an
  // ApolloClient itself.
  private final Provider<ApolloClient> apolloClientProvider;

  private ApiModule_ProvideGraphQlAPiFactory(ApiModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GraphQlApi get() {
    return provideGraphQlAPi(module, apolloClientProvider.get());
  }

  public static ApiModule_ProvideGraphQlAPiFactory create(ApiModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ApiModule_ProvideGraphQlAPiFactory(module, apolloClientProvider);
  }

  public static GraphQlApi provideGraphQlAPi(ApiModule module, ApolloClient apolloClient) {
    // NullPointerException is raised if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGraphQlAPi(apolloClient));
  }
}
