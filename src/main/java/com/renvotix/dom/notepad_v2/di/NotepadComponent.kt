/*
 * Dagger component that builds the notepad dependencies from ProvidersFacade and injects them into
 * NotepadFragment.
 */
package com.renvotix.dom.notepad_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment

import dagger.Component

@Component(dependencies = [ProvidersFacade::class], modules = [NotepadRepositoryModule::class])
interface NotepadComponent {
    fun inject(notepadFragment: NotepadFragment)

    companion object {
        // The facade must supply the Retrofit instance and the three DAOs that
        // NotepadRepositoryModule needs, or the generated builder cannot build the component.
        fun create(providersFacade: ProvidersFacade): NotepadComponent =
            DaggerNotepadComponent.builder().providersFacade(providersFacade).build()
    }
}
