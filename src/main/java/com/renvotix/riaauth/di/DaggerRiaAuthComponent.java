/*
 * Builds the dependency component for the login, registration and Diia screens from a single
 * ProvidersFacade. The builder must receive the facade before build, and the component keeps the
 * facade to serve each inject call. Every inject overload sets only the activity's retrofit field
 * and calls provideRetrofit again each time, so whether the same Retrofit instance comes back is
 * up to the facade.
 */
package com.renvotix.riaauth.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.riaauth.diia.BaseDiiaActivity;
import com.renvotix.riaauth.diia.BaseDiiaActivity_MembersInjector;
import com.renvotix.riaauth.login.BaseLoginMainActivity;
import com.renvotix.riaauth.login.BaseLoginMainActivity_MembersInjector;
import com.renvotix.riaauth.login.BaseLoginPhoneEmailActivity;
import com.renvotix.riaauth.login.BaseLoginPhoneEmailActivity_MembersInjector;
import com.renvotix.riaauth.registration.BaseRegistrationActivity;
import com.renvotix.riaauth.registration.BaseRegistrationActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRiaAuthComponent {
  /**
   * Each call returns a new, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade throws NullPointerException here, at the setter, rather than at build time.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public RiaAuthComponent build() {
      // Calling build before providersFacade is set throws IllegalStateException naming
      // ProvidersFacade.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new RiaAuthComponentImpl(providersFacade);
    }
  }

  private static final class RiaAuthComponentImpl implements RiaAuthComponent {
    private final RiaAuthComponentImpl riaAuthComponentImpl = this;

    private final ProvidersFacade providersFacade;

    /**
     * Only the facade is held and no Retrofit is cached, so every injection asks the facade again.
     */
    private RiaAuthComponentImpl(ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
    }

    /**
     * Each public inject delegates to a private helper that returns the same instance it received.
     */
    @Override
    public void inject(BaseDiiaActivity target) {
      injectBaseDiiaActivity(target);
    }

    @Override
    public void inject(BaseLoginPhoneEmailActivity target) {
      injectBaseLoginPhoneEmailActivity(target);
    }

    @Override
    public void inject(BaseLoginMainActivity target) {
      injectBaseLoginMainActivity(target);
    }

    @Override
    public void inject(BaseRegistrationActivity target) {
      injectBaseRegistrationActivity(target);
    }

    private BaseDiiaActivity injectBaseDiiaActivity(BaseDiiaActivity instance) {
      // If provideRetrofit returns null, checkNotNullFromComponent throws NullPointerException
      // instead of leaving the activity with a null retrofit.
      BaseDiiaActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      return instance;
    }

    private BaseLoginPhoneEmailActivity injectBaseLoginPhoneEmailActivity(
        BaseLoginPhoneEmailActivity instance) {
      BaseLoginPhoneEmailActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      return instance;
    }

    private BaseLoginMainActivity injectBaseLoginMainActivity(BaseLoginMainActivity instance) {
      BaseLoginMainActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      return instance;
    }

    private BaseRegistrationActivity injectBaseRegistrationActivity(
        BaseRegistrationActivity instance) {
      BaseRegistrationActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      return instance;
    }
  }
}
