/*
 * Dagger factory for the module method that builds FinalPageNewbuildRepository. It keeps the
 * module and five dependency providers, and each get resolves all five before calling the module
 * through the static helper, which rejects a null result. The static helper also lets callers that
 * already have the resolved values skip the providers.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory implements Provider<FinalPageNewbuildRepository> {
  /**
   * The module instance whose method builds the repository; the factory holds it but does not
   * create it.
   */
  private final FinalPageNewbuildRealtyRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NewbuildDao> newbuildDaoProvider;

  private final Provider<FeedbackDao> feedbackDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(
      FinalPageNewbuildRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<NewbuildDao> newbuildDaoProvider, Provider<FeedbackDao> feedbackDaoProvider,
      Provider<ViewedDao> viewedDaoProvider, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.newbuildDaoProvider = newbuildDaoProvider;
    this.feedbackDaoProvider = feedbackDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public FinalPageNewbuildRepository get() {
    // Each call resolves all five providers in this argument order and builds a new repository
    // through the module, with no caching here; any memoization has to come from a wrapper such as
    // DoubleCheck around this factory.
    return provideRepository$newbuild_realty_v2_release(module, retrofitProvider.get(), newbuildDaoProvider.get(), feedbackDaoProvider.get(), viewedDaoProvider.get(), apolloClientProvider.get());
  }

  public static FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory create(
      FinalPageNewbuildRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<NewbuildDao> newbuildDaoProvider, Provider<FeedbackDao> feedbackDaoProvider,
      Provider<ViewedDao> viewedDaoProvider, Provider<ApolloClient> apolloClientProvider) {
    // Only stores the providers; none of them is called until get.
    return new FinalPageNewbuildRealtyRepositoryModule_ProvideRepository$newbuild_realty_v2_releaseFactory(module, retrofitProvider, newbuildDaoProvider, feedbackDaoProvider, viewedDaoProvider, apolloClientProvider);
  }

  public static FinalPageNewbuildRepository provideRepository$newbuild_realty_v2_release(
      FinalPageNewbuildRealtyRepositoryModule instance, Retrofit retrofit, NewbuildDao newbuildDao,
      FeedbackDao feedbackDao, ViewedDao viewedDao, ApolloClient apolloClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$newbuild_realty_v2_release(retrofit, newbuildDao, feedbackDao, viewedDao, apolloClient));
  }
}
