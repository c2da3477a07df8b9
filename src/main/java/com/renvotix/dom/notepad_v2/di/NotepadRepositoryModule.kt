/*
 * Dagger module that gives the notepad screen a NotepadRepository built from Retrofit and the
 * secondary realty, new-building and plan DAOs.
 */
package com.renvotix.dom.notepad_v2.di

import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.dom.notepad_v2.repository.NotepadRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class NotepadRepositoryModule {
    /**
     * The provider is unscoped, so each injection creates a new repository.
     */
    @Provides
    fun provideRepository(
        retrofit: Retrofit,
        secondaryRealtyDao: SecondaryRealtyDao,
        newbuildDao: NewbuildDao,
        newbuildPlanDao: NewbuildPlanDao
    ): NotepadRepository =
        NotepadRepository(retrofit, secondaryRealtyDao, newbuildDao, newbuildPlanDao)
}
