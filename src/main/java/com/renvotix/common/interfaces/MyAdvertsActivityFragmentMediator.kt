package com.renvotix.common.interfaces

interface MyAdvertsActivityFragmentMediator {
    fun displaySelectedItemsCount(size: Int)
}
