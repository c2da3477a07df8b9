/*
 * Builds ViewModels from the injected class-to-provider map, so each create call returns whatever
 * the matched provider yields.
 */
package com.renvotix.core_api.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match comes first; otherwise the first entry, in map iteration order, whose
        // key is a subtype of modelClass.
        val provider = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown ViewModel class $modelClass")
        return provider.get() as T
    }
}
