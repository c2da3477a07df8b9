// Stand-in for Mapbox Maps v10 annotation plugin: managers keep the annotations; nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

enum class AnnotationType { PointAnnotation }

class AnnotationConfig

interface AnnotationManager

class AnnotationPlugin {
    val managers = mutableListOf<AnnotationManager>()

    fun createAnnotationManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationManager =
        PointAnnotationManager().also { managers.add(it) }
}

val MapView.annotations: AnnotationPlugin
    get() = getPlugin(Plugin.MAPBOX_ANNOTATION_PLUGIN_ID)!!
