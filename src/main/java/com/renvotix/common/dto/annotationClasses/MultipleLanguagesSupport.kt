/*
 * Source-only marker annotation for expressions, properties and functions; it has no members.
 */
package com.renvotix.common.dto.annotationClasses

@Target(
    AnnotationTarget.EXPRESSION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class MultipleLanguagesSupport
