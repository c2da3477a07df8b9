/*
 * Maps one realty record to a Room row in the secondary_realty table, keyed by id. Room cannot
 * store the nested Realty, Inspector, OwnerData, AgencyData and DistrictStat objects as columns
 * directly, so each goes through its listed converter on write and read.
 */
package com.renvotix.core_api.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.renvotix.core_api.dto.converters.ConverterAgencyData
import com.renvotix.core_api.dto.converters.ConverterDistrictStat
import com.renvotix.core_api.dto.converters.ConverterInspector
import com.renvotix.core_api.dto.converters.ConverterOwnerData
import com.renvotix.core_api.dto.converters.ConverterRealty

@Entity(tableName = "secondary_realty")
@TypeConverters(
    ConverterRealty::class,
    ConverterInspector::class,
    ConverterOwnerData::class,
    ConverterAgencyData::class,
    ConverterDistrictStat::class
)
data class RealtyData(
    @PrimaryKey var id: Int,
    val realty: Realty,
    val inspector: Inspector,
    val ownerData: OwnerData,
    val agencyData: AgencyData,
    val districtStat: DistrictStat
)
