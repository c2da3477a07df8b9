/*
 * Holds one new-build entry from a search response as Gson maps it from JSON, including nested
 * developer, city, address, release, labels, nearest metro stations and photo references.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName
import com.renvotix.common.dto.InformerModel

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor
 * and any key missing from the JSON leaves its property null.
 */
data class Newbuild(

    @SerializedName("newbuildId")
    var newBuildId: String? = null,

    var sold: String? = null,

    var newbuildUrl: String? = null,

    var name: String? = null,

    var price: Int? = null,

    @SerializedName("priceFormated")
    var priceFormated: String? = null,

    var planPriceFormated: String? = null,

    val photos: List<PhotosItem>? = null,

    var img: String? = null,

    var developer: Developer? = null,

    var city: City? = null,

    var constructionEnd: String? = null,

    var planAreaMin: Int? = null,

    var planAreaMax: Int? = null,

    var planPrice: Int? = null,

    var planTypeName: String? = null,

    var catalogAddress: CatalogAddress? = null,

    var release: Release? = null,

    var catalogLabels: List<CatalogLabels>? = null,

    var catalogNearestMetroStations: List<CatalogNearestMetroStations>? = null,

    val latitude: Float? = null,

    val longitude: Float? = null,

    var informerModel: InformerModel? = null
)
