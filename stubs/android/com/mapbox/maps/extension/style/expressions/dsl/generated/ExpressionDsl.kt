// Stand-in for Mapbox Maps v10 expression DSL: each function builds an Expression tree.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.expressions.generated.Expression

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder("interpolate").apply(block).build()

fun match(block: Expression.ExpressionBuilder.() -> Unit): Expression =
    Expression.ExpressionBuilder("match").apply(block).build()

fun switchCase(block: Expression.ExpressionBuilder.() -> Unit): Expression =
    Expression.ExpressionBuilder("case").apply(block).build()

fun get(key: String): Expression = Expression("get", listOf(key))

fun within(geometry: Geometry): Expression = Expression("within", listOf(geometry))

fun color(color: Int): Expression = Expression.rgba(color)
