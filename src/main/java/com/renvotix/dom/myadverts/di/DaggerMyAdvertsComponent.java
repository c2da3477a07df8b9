/*
 * Builds the my-adverts component from a ProvidersFacade and uses it to set the repository field
 * on four screens: two activities and two fragments. Callers must call builder(), then
 * providersFacade(...), then build(), and only then the inject methods. Each inject call creates
 * its own MyAdvertRepository from the facade's Retrofit and Context, so no repository instance is
 * shared between injected screens.
 */
package com.renvotix.dom.myadverts.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity;
import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity_MembersInjector;
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity;
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity_MembersInjector;
import com.renvotix.dom.myadverts.presentation.MyAdvertsBaseFragment;
import com.renvotix.dom.myadverts.presentation.MyAdvertsBaseFragment_MembersInjector;
import com.renvotix.dom.myadverts.presentation.MyAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.MyAdvertsFragment_MembersInjector;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerMyAdvertsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * checkNotNull throws straight away on a null facade, so the failure shows up at this call
     * rather than later during injection.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public MyAdvertsComponent build() {
      // Throws if providersFacade(...) was never called on this builder, so a component can't
      // exist without its only dependency.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new MyAdvertsComponentImpl(providersFacade);
    }
  }

  private static final class MyAdvertsComponentImpl implements MyAdvertsComponent {
    private final ProvidersFacade providersFacade;

    private final MyAdvertsComponentImpl myAdvertsComponentImpl = this;

    private MyAdvertsComponentImpl(ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
    }

    /**
     * Builds a new repository on every call, and every inject method calls it, so each screen gets
     * a separate instance. checkNotNullFromComponent throws if the facade returns null for
     * Retrofit or Context.
     */
    private MyAdvertRepository myAdvertRepository() {
      return new MyAdvertRepository(Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()), Preconditions.checkNotNullFromComponent(providersFacade.provideContext()));
    }

    @Override
    public void inject(MassActionsPaymentActivity massActionsPaymentActivity) {
      injectMassActionsPaymentActivity(massActionsPaymentActivity);
    }

    @Override
    public void inject(MyAdvertsFragment myAdvertsFragment) {
      injectMyAdvertsFragment(myAdvertsFragment);
    }

    @Override
    public void inject(MyAdvertsBaseFragment myAdvertsBaseFragment) {
      injectMyAdvertsBaseFragment(myAdvertsBaseFragment);
    }

    @Override
    public void inject(FilterMyAdvertsActivity filterMyAdvertsActivity) {
      injectFilterMyAdvertsActivity(filterMyAdvertsActivity);
    }

    private MassActionsPaymentActivity injectMassActionsPaymentActivity(
        MassActionsPaymentActivity instance) {
      // The repository is written straight into the screen's field. Because of this, the field
      // holds a usable value only after inject has run.
      MassActionsPaymentActivity_MembersInjector.injectRepository(instance, myAdvertRepository());
      return instance;
    }

    private MyAdvertsFragment injectMyAdvertsFragment(MyAdvertsFragment instance) {
      MyAdvertsFragment_MembersInjector.injectRepository(instance, myAdvertRepository());
      return instance;
    }

    private MyAdvertsBaseFragment injectMyAdvertsBaseFragment(MyAdvertsBaseFragment instance) {
      MyAdvertsBaseFragment_MembersInjector.injectRepository(instance, myAdvertRepository());
      return instance;
    }

    private FilterMyAdvertsActivity injectFilterMyAdvertsActivity(FilterMyAdvertsActivity instance) {
      FilterMyAdvertsActivity_MembersInjector.injectRepository(instance, myAdvertRepository());
      return instance;
    }
  }
}
