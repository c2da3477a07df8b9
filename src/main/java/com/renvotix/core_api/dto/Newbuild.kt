/*
 * Holds one new-build listing as an immutable value. Every property is nullable, so callers must
 * null-check before use. The installment and credit fields share the PartPayment type.
 */
package com.renvotix.core_api.dto

data class Newbuild(
    val name: String?,
    val street: String?,
    val newbuildUrl: String?,
    val nearestMetroStations: List<NearestMetroStations>?,
    val infrastructureItems: List<InfrastructureItems>?,
    val newbuildCharacteristics: List<NewbuildCharacteristic>?,
    val advantageItems: List<Advantage>?,
    val plans: List<Plans>?,
    val installment: PartPayment?,
    val credit: PartPayment?,
    val promos: List<Promo>?
)
