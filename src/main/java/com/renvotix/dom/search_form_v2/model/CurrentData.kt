/*
 * Bundles every current search-form selection into one value, each kept in its own small holder
 * object, with only the new-building flag given a default of false.
 */
package com.renvotix.dom.search_form_v2.model

/**
 * The holder references cannot be reassigned, but their fields are var, so copy() gives a shallow
 * copy that still shares, and can change, the same holders.
 */
data class CurrentData(
    /**
     * Новостройка
     * **/
    var isNewbuilding: Boolean = false,

    /**
     * Категория
     * **/
    val currentCategory: CurrentCategory,

    /**
     * Тип недвижимости
     * **/
    val currentRealtyType: CurrentRealtyType,

    /**
     * Тип операции
     * **/
    val currentOperationType: CurrentOperationType,

    /**
     * Регион
     * **/
    val currentRegion: CurrentRegion,

    /**
     * Город
     * **/
    val currentCity: CurrentCity,

    /**
     * Районы
     * **/
    val currentDistricts: CurrentDistricts,

    /**
     * Только проверенные
     * **/
    val currentOnlyInspected: CurrentOnlyInspected,

    /**
     * С панорамой
     * **/
    val currentOnlyWithPanorama: CurrentOnlyWithPanorama,

    /**
     * На карте
     * **/
    val currentOnlyWithMap: CurrentOnlyWithMap,

    /**
     * Видео
     * **/
    val currentOnlyWithVideo: CurrentOnlyWithVideo,

    /**
     * Период размещения
     * **/
    val currentAddingPeriod: CurrentAddingPeriod,
)
