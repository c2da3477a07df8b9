/*
 * Describes one section with its identity, installment terms, construction schedule texts, area
 * prices and nested step and photo lists. Only sectionName and sectionNumber are required, and
 * every other field defaults to null, so readers must null-check them.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.renvotix.core_api.dto.PartPayment

/**
 * The full-area price comes as two separate Ints, one of them in USD, and no conversion between
 * them happens here.
 */
data class Section(
    val sectionId: Int? = null,
    val sectionName: String,
    val sectionNumber: String,
    val sectionUrl: String? = null,
    val installment: PartPayment? = null,
    val constructionEndFormated: String? = null,
    val constructionTechnologyText: String? = null,
    val constructionEndLog: List<String>? = null,
    val duringStepDateFormated: String? = null,
    val duringStep: String? = null,
    val duringStepText: String? = null,
    val duringStepAtNow: String? = null,
    val duringStepDate: String? = null,
    val fullAreaPrice: Int? = null,
    val fullAreaPriceUsd: Int? = null,
    val sectionKey: String? = null,
    val steps: List<SectionStep>? = null,
    val photos: List<SectionPhoto>? = null
)
