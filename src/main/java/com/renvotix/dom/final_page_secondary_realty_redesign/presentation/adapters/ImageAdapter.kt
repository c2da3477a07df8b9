/*
 * Backs a view pager with fragments kept in insertion order, and both positions and the count come
 * straight from that list, so fragments should be added before the pager reads the adapter.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImageAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private val listImageFragment = ArrayList<Fragment>()
    override fun getItem(position: Int) = listImageFragment[position]
    override fun getCount() = listImageFragment.size
    fun addFragment(fragment: Fragment) {
        listImageFragment.add(fragment)
    }
}
