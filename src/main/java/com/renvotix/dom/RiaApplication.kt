/*
 * Application startup: stores the instance, sets the shared context, builds the facade graph and
 * the app graph on top of it, then starts lifecycle, network, locale and event setup and checks
 * Play services. When the standin.url property is set, it also reroutes image loaders. Other code
 * reaches the app and its graph through static accessors in the companion, and these hold values
 * only after onCreate has assigned them.
 */
package com.renvotix.dom

import android.app.Application
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import coil.Coil
import coil.ImageLoader
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.renvotix.common.AppContextProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.testing.EventoUseCase
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.core.di.databinding.DaggerBindingComponent
import com.renvotix.dom.datalayer.di.ApplicationModule
import com.renvotix.dom.datalayer.di.DomDataProviderModule
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

/**
 * Builds the facade (network, database, mediators) and the app component before any screen or
 * DomDataProvider needs them.
 */
class RiaApplication : Application(), AppProvider, AppWithFacade {

    /**
     * Assigned once in onCreate; getFacade and routeImageLoadersToStandIn read it afterwards.
     */
    private lateinit var facadeComponent: FacadeComponent

    /**
     * The JvmName renames the getter so it does not share the JVM signature
     * isGooglePlayServicesAvailable() with the function declared below.
     */
    @get:JvmName("googlePlayServicesAvailable")
    var isGooglePlayServicesAvailable: Boolean = false
        private set

    fun isGooglePlayServicesAvailable(): Boolean = isGooglePlayServicesAvailable

    override fun onCreate() {
        super.onCreate()
        // Stored first so getInstance works for code that runs during the rest of onCreate.
        app = this
        // First: EventSender, NotepadApiHelper and others read the context and cast it to
        // AppWithFacade.
        AppContextProvider.injectAppContext(this)

        // FacadeComponent.init builds the network, database and mediator graph; inject then passes
        // this application to it for member injection.
        facadeComponent = FacadeComponent.init(this)
        facadeComponent.inject(this)

        // Before the observer below and before any DomDataProvider, whose fields it injects.
        appComponent = DaggerRiaApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .domDataProviderModule(DomDataProviderModule(this))
            .providersFacade(facadeComponent)
            .build()

        // Data bindings created without an explicit component use this binding component from now
        // on.
        DataBindingUtil.setDefaultComponent(DaggerBindingComponent.create())

        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        NetworkMonitor.startMonitoring(this)
        LocaleProvider.initLocale(this)
        EventoUseCase.initEvento(this)

        // Computed once at startup; any result other than SUCCESS, including an update-required
        // status, counts as unavailable.
        isGooglePlayServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

        routeImageLoadersToStandIn()
    }

    override fun provideContext(): Context = this

    override fun getFacade(): ProvidersFacade = facadeComponent

    /**
     * With the stand-in setting on, images load through the shared client too, so they reach the
     * stand-in server.
     */
    private fun routeImageLoadersToStandIn() {
        // Returns unless the standin.url property is set; otherwise the image loaders are not
        // touched here.
        if (System.getProperty("standin.url") == null) return
        // Reuses the call factory held by Retrofit, so image requests go through the same client
        // as API calls.
        val callFactory = facadeComponent.provideRetrofit().callFactory()
        // Picasso.setSingletonInstance throws IllegalStateException if the singleton already
        // exists; runCatching swallows it so the Coil setup below still runs.
        runCatching {
            Picasso.setSingletonInstance(Picasso.Builder(this).downloader(OkHttp3Downloader(callFactory)).build())
        }
        Coil.setImageLoader(ImageLoader.Builder(this).callFactory(callFactory).build())
    }

    companion object {
        /**
         * Both lateinit: reading instance or component before onCreate assigns them throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: RiaApplication
        private lateinit var appComponent: RiaApplicationComponent

        /**
         * Kotlin callers read component; the JvmName keeps this getter apart from getComponent()
         * for Java callers.
         */
        @get:JvmName("componentProp")
        val component: RiaApplicationComponent
            get() = appComponent

        @JvmStatic
        fun getComponent(): RiaApplicationComponent = appComponent

        @get:JvmName("instanceProp")
        val instance: RiaApplication
            get() = app

        @JvmStatic
        fun getInstance(): RiaApplication = app
    }
}
