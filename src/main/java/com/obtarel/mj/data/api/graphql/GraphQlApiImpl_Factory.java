/*
 * Builds a GraphQlApiImpl around an ApolloClient taken from its provider. The empty scope metadata
 * marks the binding as unscoped, and get() constructs a new GraphQlApiImpl on every call.
 */
package com.obtarel.mj.data.api.graphql;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GraphQlApiImpl_Factory implements Factory<GraphQlApiImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private GraphQlApiImpl_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GraphQlApiImpl get() {
    // The ApolloClient provider is asked on each call; whether the clients passed in are shared
    // depends on how that provider is bound.
    return newInstance(apolloClientProvider.get());
  }

  public static GraphQlApiImpl_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new GraphQlApiImpl_Factory(apolloClientProvider);
  }

  public static GraphQlApiImpl newInstance(ApolloClient apolloClient) {
    return new GraphQlApiImpl(apolloClient);
  }
}
