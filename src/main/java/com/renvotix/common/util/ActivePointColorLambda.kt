/*
 * Builds one Mapbox expression fragment: the literal 1 followed by a color resolved from the map
 * view's context through ContextCompat, so the color follows the resource for the current
 * configuration.
 */
package com.renvotix.common.util

import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.renvotix.resources.R

/**
 * Цвет активной точки с прозрачностью 50%.
 */
internal class ActivePointColorLambda(private val helper: MapboxHelper) :
    Function1<Expression.ExpressionBuilder, Unit> {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(1L)
        builder.color(
            ContextCompat.getColor(
                helper.mapView.context,
                R.color.map_marker_inspected_opacity_50
            )
        )
    }
}
