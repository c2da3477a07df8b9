/*
 * Declares a single injection point that supplies dependencies to a SubscriptionsFragment.
 */
package com.renvotix.dom.favourites.subscriptions.di

import com.renvotix.dom.favourites.subscriptions.presentation.view.SubscriptionsFragment

interface SubscriptionsPageComponent {
    fun inject(subscriptionsFragment: SubscriptionsFragment)
}
