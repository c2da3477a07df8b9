/*
 * Renders clustered new-build map markers: single items get one shared bitmap icon, while groups
 * of three or more become a cluster marker whose icon is the item count drawn by the icon
 * generator. The bitmap and generator are created once per renderer and reused for every marker.
 */
package com.renvotix.dom.maps.googleMap

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.renvotix.common.googleMap.IconGenerator
import com.renvotix.dom.R

class NewBuildClusterRenderer(
  mContext: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<ClusterMarkerNewBuild>
) : DefaultClusterRenderer<ClusterMarkerNewBuild>(
  mContext,
  map,
  clusterManager
) {

  /**
   * Decoded once at construction, so each rendered item reuses the same bitmap.
   */
  private val markerIcon: Bitmap = MapManager.getBitmap(mContext, R.drawable.ic_marker_map_new_build)

  private val iconGenerator = IconGenerator(mContext, 4)

  override fun onBeforeClusterItemRendered(item: ClusterMarkerNewBuild, markerOptions: MarkerOptions) {
    markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
    super.onBeforeClusterItemRendered(item, markerOptions)
  }

  override fun onBeforeClusterRendered(
    cluster: Cluster<ClusterMarkerNewBuild>,
    markerOptions: MarkerOptions
  ) {
    cluster?.let {
      val clusterSize = cluster.size

      // Counts above 99 collapse to one label: 150 items show "99+", while 42 items show "42".
      val text = if (clusterSize < 100) clusterSize.toString() else "99+"

      val icon: Bitmap = iconGenerator.makeIcon(text)

      markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }
  }

  override fun shouldRenderAsCluster(cluster: Cluster<ClusterMarkerNewBuild>): Boolean {
    // Only groups of three or more form a cluster; with two items, 2 > 2 is false, so both render
    // individually.
    return (cluster?.size ?: 0) > 2
  }
}
