/*
 * Supplies one page per element of a JSON array to a ViewPager2, building each page as a
 * PanoramaFragment from that element together with the shared offline flag and advert id.
 */
package com.renvotix.dom.panorama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.json.JSONArray

class PanoramaImageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val panoramaObjects: JSONArray,
    private val workOffline: Boolean,
    private val advertId: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = panoramaObjects.length()

    override fun createFragment(position: Int): Fragment {
        // The element at this position must be a JSON object, or getJSONObject throws.
        val jsonObject = panoramaObjects.getJSONObject(position)
        return PanoramaFragment.newInstance(jsonObject, workOffline, advertId)
    }

}
