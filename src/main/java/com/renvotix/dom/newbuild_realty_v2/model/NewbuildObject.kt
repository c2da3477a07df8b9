/*
 * Wraps a single NewBuildData value as the payload of one new-build object.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class NewbuildObject(val data: NewBuildData)
