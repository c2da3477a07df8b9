/*
 * Holds onboarding fragments that the caller adds before the pager uses them;
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
 */
package com.renvotix.dom.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The onboarding pages, in the order they were added.
 */
class OnbordingFragmentAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        // Adding after the pager has read getCount needs notifyDataSetChanged.
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
