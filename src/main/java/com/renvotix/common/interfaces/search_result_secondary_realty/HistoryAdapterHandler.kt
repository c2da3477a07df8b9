/*
 * Marker interface that declares no members, so implementing it adds no methods.
 */
package com.renvotix.common.interfaces.search_result_secondary_realty

interface HistoryAdapterHandler
