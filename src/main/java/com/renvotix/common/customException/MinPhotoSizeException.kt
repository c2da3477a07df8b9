/*
 * Exception with no message or fields, recognised only by its type.
 */
package com.renvotix.common.customException

class MinPhotoSizeException : Exception()
