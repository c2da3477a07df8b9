package com.renvotix.dom.composesystem.element.text

/**
 *
 * Convenience object to reference Types to render the Text
 *
 *
 */
object Text
