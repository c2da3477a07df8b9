// Stand-in for Mapbox Maps v10 style expressions: a plain tree of an operator and its arguments
// (literals, nested expressions or GeoJSON), printable as the style-spec JSON array.
package com.mapbox.maps.extension.style.expressions.generated

import android.graphics.Color
import com.mapbox.geojson.GeoJson
import org.json.JSONObject

class Expression(val operator: String, val arguments: List<Any?> = emptyList()) {

    fun toJson(): String = encode(this)

    override fun toString() = toJson()

    open class ExpressionBuilder(private val operator: String) {
        protected val arguments = mutableListOf<Any?>()

        fun literal(value: Long) = apply { arguments.add(value) }
        fun literal(value: Double) = apply { arguments.add(value) }
        fun literal(value: Boolean) = apply { arguments.add(value) }
        fun literal(value: String) = apply { arguments.add(value) }
        fun get(key: String) = apply { arguments.add(Expression("get", listOf(key))) }
        fun get(block: ExpressionBuilder.() -> Unit) = nested("get", block)
        fun featureState(block: ExpressionBuilder.() -> Unit) = nested("feature-state", block)
        fun boolean(block: ExpressionBuilder.() -> Unit) = nested("boolean", block)
        fun eq(block: ExpressionBuilder.() -> Unit) = nested("==", block)
        fun zoom() = apply { arguments.add(Expression("zoom")) }
        fun color(color: Int) = apply { arguments.add(rgba(color)) }

        /** Appends one input/output pair (or case) in place. */
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("").apply(block).arguments) }

        private fun nested(operator: String, block: ExpressionBuilder.() -> Unit) =
            apply { arguments.add(ExpressionBuilder(operator).apply(block).build()) }

        fun build() = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = apply { arguments.add(Expression("linear")) }
        fun exponential(block: ExpressionBuilder.() -> Unit) =
            apply { arguments.add(Expression("exponential", ExpressionBuilder("").apply(block).build().arguments)) }
    }

    companion object {
        @JvmStatic
        fun all(vararg expressions: Expression) = Expression("all", expressions.toList())

        @JvmStatic
        fun rgba(color: Int) = Expression(
            "rgba",
            listOf(Color.red(color).toDouble(), Color.green(color).toDouble(), Color.blue(color).toDouble(), Color.alpha(color) / 255.0)
        )

        private fun encode(value: Any?): String = when (value) {
            null -> "null"
            is Expression -> (listOf(JSONObject.quote(value.operator)) + value.arguments.map(::encode)).joinToString(",", "[", "]")
            is String -> JSONObject.quote(value)
            is GeoJson -> value.toJson()
            else -> value.toString()
        }
    }
}
