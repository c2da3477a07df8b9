/*
 * Turns each newbuild preview query response into the list of viewed previews in the view model.
 * The data payload is converted to JSON, parsed into NewbuildsPreviewResponse and passed, with the
 * resources, to prepareViewedPreviews.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.content.res.Resources
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetNewbuildsPreviewQuery
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsPreviewResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сборщик превью просмотренных новостроек
 */
internal class ViewedPreviewsCollector(
  private val model: FinalPageNewbuildViewModel,
  private val resources: Resources
) : FlowCollector<Response<GetNewbuildsPreviewQuery.Data>> {

  override suspend fun emit(value: Response<GetNewbuildsPreviewQuery.Data>) {
    // A response without data is skipped, so viewedNewbuilds keeps its previous value.
    value.data?.let { previewResponse ->
      // Ответ Apollo переводится в JSON и разбирается через Gson в модель превью
      val json = previewResponse.toJson()
      val feedResponse = SocketClient.gson.fromJson(json, NewbuildsPreviewResponse::class.java)
      // Each response replaces the whole list rather than adding to it.
      model.viewedNewbuilds.value =
        model.prepareViewedPreviews(resources, feedResponse.data.newbuilds)
    }
  }
}
