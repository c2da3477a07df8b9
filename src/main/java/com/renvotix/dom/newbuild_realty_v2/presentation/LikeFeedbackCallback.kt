package com.renvotix.dom.newbuild_realty_v2.presentation

/**
 * Передаёт булево значение в исходный коллбэк
 */
internal class LikeFeedbackCallback(
  private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {

  /**
   * Passes isLike through unchanged, with no filtering or inversion.
   */
  override operator fun invoke(isLike: Boolean) {
    callback(isLike)
  }
}
