/*
 * Fetches one recommended listing and emits it into the given collector: type 6 goes through the
 * GraphQL plan query, and every other type through the secondary-realty request. An item is
 * emitted only when it passes its availability check, and then its notepad state is looked up with
 * a callback that holds the item and the view model. Exceptions are caught and turned into a null
 * emission.
 */
package com.renvotix.dom.main_page.viewmodel

import com.apollographql.apollo.api.toJson
import com.renvotix.common.dto.recommendation.LelekaRecommendationModel
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core.domApi.queries.GetNewbuildForLelekaQuery
import com.renvotix.common.dto.network.response.NewBuildPlanApolloResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun MainPageViewModel.emitRecommendation(
  collector: FlowCollector<Any?>,
  recommendationModel: LelekaRecommendationModel
) {
  try {
    if (recommendationModel.type == 6) {
      // The user id falls back to 0, and the web client id to the string "0", when the preferences
      // lack them or hold null.
      repository
        .getRecommendationNewbuildPlan(
          GetNewbuildForLelekaQuery
            .builder()
            .planId(recommendationModel.id)
            .userId(defaultPref.getInt("user_id", 0))
            .webIdString(defaultPref.getString("webClientID", "0") ?: "0")
            .langId(langId)
            .build()
        )
        .let { response ->
          response.data?.let { data ->
            data.plan()?.let { planModel ->
              planModel.planId()
                ?.takeIf(String::isNotEmpty)
                ?.let {
                  // Plans without a sold flag are treated as still available
                  if (planModel.sold() == null || planModel.sold() == 0) {
                    // The Apollo data is serialized to JSON and parsed with Gson into
                    // NewBuildPlanApolloResponse, turning the generated query type into the plan
                    // object that is emitted.
                    SocketClient
                      .gson
                      .fromJson(
                        data.toJson(),
                        NewBuildPlanApolloResponse::class.java
                      )
                      .data
                      .plan
                      .apply {
                        // The plan is emitted before the notepad check starts, and the callback
                        // receives this same object.
                        collector.emit(this)
                        NotepadApiHelper.checkAdvertInNotepad(
                          planId,
                          "newbuildPlan",
                          NotepadCallbackForNewBuildPlan(this, this@emitRecommendation)
                        )
                      }
                  }
                }
            }
          }
        }
    } else {
      repository
        .getRecommendationSecondaryRealty(recommendationModel.id, langId)
        .body()
        ?.let {
          if (isSecondaryRealtyActive(it)) {
            // A positive aiPhotoId on the recommendation overrides the photo fields of the fetched
            // realty; zero or negative keeps the server's values.
            if (recommendationModel.aiPhotoId > 0) {
              it.aiPhotoId = recommendationModel.aiPhotoId
              it.aiPhotoSuffix = recommendationModel.aiPhotoSuffix.orEmpty()
            }
            collector.emit(it)
            NotepadApiHelper.checkAdvertInNotepad(
              it.realtyId,
              "realty",
              NotepadCallbackForSecondaryRealty(it, this)
            )
          }
        }
    }
  } catch (e: Exception) {
    // Null is still collected, so onRecommendationEmitted can count this index toward the last one
    // even when loading failed.
    collector.emit(null)
  }
}
