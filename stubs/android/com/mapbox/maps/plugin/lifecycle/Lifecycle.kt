// Stand-in for Mapbox Maps v10 lifecycle plugin: forwards the host's lifecycle to the observers.
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver
import com.mapbox.maps.plugin.Plugin

class MapboxLifecyclePlugin {
    /**
     * Forwards only start, stop and destroy; the Mapbox plugin also passes on low-memory calls.
     */
    fun registerLifecycleObserver(mapView: View, observer: MapboxLifecycleObserver) {
        val forward = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = observer.onStart()
            override fun onStop(owner: LifecycleOwner) = observer.onStop()
            override fun onDestroy(owner: LifecycleOwner) = observer.onDestroy()
        }
        mapView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(forward)
            ?: mapView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(forward)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
    }
}

val MapView.lifecycle: MapboxLifecyclePlugin
    get() = getPlugin(Plugin.MAPBOX_LIFECYCLE_PLUGIN_ID)!!
