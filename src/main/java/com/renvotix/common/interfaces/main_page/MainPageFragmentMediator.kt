/*
 * Lets the host ask the main page to rebuild its recent searches or scroll to the top.
 */
package com.renvotix.common.interfaces.main_page

interface MainPageFragmentMediator {
    fun setupLast3Searches()
    fun scrollToTop()
}
