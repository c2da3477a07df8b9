/*
 * Bundles what one building-progress screen shows: the source NewbuildsItem, a header, optional
 * queue, video, sale and recommendation lists, purchase terms with their description, a seller,
 * and flags for the phone and request actions.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.template.PurchaseTerm
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Queue
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.SaleItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Video

@Immutable
data class BuildingProgress(
    val response: NewbuildsItem,
    val inspectionBadge: String?,
    val header: Header,
    val queueList: List<Queue>?,
    val videoList: List<Video>?,
    val purchaseTermList: List<PurchaseTerm>,
    val purchaseTermDescription: String?,
    val saleList: List<SaleItem>?,
    val recommendationList: List<SelectModel<Recommendations>>?,
    val seller: Seller,
    val showPhone: Boolean,
    val showRequest: Boolean
)
