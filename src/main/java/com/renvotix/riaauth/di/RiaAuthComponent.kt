/*
 * Declares the Dagger component that injects the Diia, login and registration base activities. It
 * has no modules of its own, so every binding comes from the ProvidersFacade dependency.
 */
package com.renvotix.riaauth.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.riaauth.diia.BaseDiiaActivity
import com.renvotix.riaauth.login.BaseLoginMainActivity
import com.renvotix.riaauth.login.BaseLoginPhoneEmailActivity
import com.renvotix.riaauth.registration.BaseRegistrationActivity
import dagger.Component

@Component(
    modules = [],
    dependencies = [ProvidersFacade::class]
)
interface RiaAuthComponent {

    fun inject(target: BaseDiiaActivity)
    fun inject(target: BaseLoginPhoneEmailActivity)
    fun inject(target: BaseLoginMainActivity)
    fun inject(target: BaseRegistrationActivity)

    companion object {
        fun create(providersFacade: ProvidersFacade): RiaAuthComponent {
            // Dagger generates DaggerRiaAuthComponent, and build() throws if the facade was never
            // set, so the facade must be passed in here.
            return DaggerRiaAuthComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }

}
