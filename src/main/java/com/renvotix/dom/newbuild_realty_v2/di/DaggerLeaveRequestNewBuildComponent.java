/*
 * Injects the Apollo client straight into a LeaveRequestNewbuildViewModel instead of going through
 * a view-model factory. The builder requires a ProvidersFacade, and each inject call asks that
 * facade for the client at that moment. The component caches no providers and keeps no state
 * beyond the facade.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.newbuild_realty_v2.presentation.LeaveRequestNewbuildViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.LeaveRequestNewbuildViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLeaveRequestNewBuildComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Throws if the facade was never supplied, so the component never holds a null facade.
     */
    public LeaveRequestNewBuildComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new LeaveRequestNewBuildComponentImpl(providersFacade);
    }
  }

  private static final class LeaveRequestNewBuildComponentImpl implements LeaveRequestNewBuildComponent {
    private final ProvidersFacade providersFacade;

    private LeaveRequestNewBuildComponentImpl(ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(LeaveRequestNewbuildViewModel leaveRequestNewbuildViewModel) {
      injectLeaveRequestNewbuildViewModel(leaveRequestNewbuildViewModel);
    }

    /**
     * Throws NullPointerException if the facade returns a null client, in which case the view
     * model's member is left unset.
     */
    private LeaveRequestNewbuildViewModel injectLeaveRequestNewbuildViewModel(
        LeaveRequestNewbuildViewModel instance) {
      LeaveRequestNewbuildViewModel_MembersInjector.injectApolloClient(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi()));
      return instance;
    }
  }
}
