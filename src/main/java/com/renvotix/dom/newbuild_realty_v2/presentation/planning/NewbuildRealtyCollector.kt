package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.apollographql.apollo.api.Response
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery
import com.renvotix.dom.composesystem.element.profile.UserStatus
import com.renvotix.dom.composesystem.template.SellerInfo
import com.renvotix.dom.newbuild_realty_v2.model.planning.DeveloperInfo
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning
import com.renvotix.dom.newbuild_realty_v2.repository.toDtoModel
import com.renvotix.dom.newbuild_realty_v2.repository.toUiInterestAdvert
import com.renvotix.dom.newbuild_realty_v2.repository.toUiMetro
import com.renvotix.dom.newbuild_realty_v2.repository.toUiPlanBlock
import com.renvotix.dom.newbuild_realty_v2.repository.toUiTags
import com.renvotix.dom.newbuild_realty_v2.utils.Utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for processing new buildings' data.
 * This class is responsible for collecting data about new buildings and
 * passing it on for further processing.
 *
 * @param collector A flow collector object that receives the data of new buildings.
 * @param viewModel The View model associated with this collector.
 * @param context The context of the application.
 */
class NewbuildRealtyCollector<T>(
    private val collector: FlowCollector<GeneralPlanning>,
    private val viewModel: GeneralPlanningNewbuildViewModel,
    private val context: Context
) : FlowCollector<Response<GetNewbuildGeneralPlanningQuery.Data>> {

    /**
     * Maps one query response to a GeneralPlanning and emits it downstream. The response must
     * carry data with a newbuild. Otherwise the non-null assertion below throws and nothing is
     * emitted.
     */
    override suspend fun emit(value: Response<GetNewbuildGeneralPlanningQuery.Data>) {
        // Получение данных о новом здании
        val newbuild = value.data?.newbuild()!!

        // Преобразование информации о разработчике и создание объекта DateUtils
        val address = newbuild.developerAddress().toDtoModel()
        // DateUtils is built from the developer address, so the online status and the work-time
        // text below both depend on that address.
        val dateUtils = DateUtils(address)
        val utils = Utils()

        // Подготовка данных для передачи в конструктор GeneralPlanning
        val contructorLatitude = false
        // Missing text fields become empty strings, so GeneralPlanning always receives non-null
        // text.
        val contructorTitleBuild = newbuild.name() ?: "" // Название нового здания
        // Only the first nearest station is used for the title. The full list is mapped separately
        // into constructorMetro.
        val contructorTitleMetro =
            newbuild.nearestMetroStations()?.firstOrNull()?.metroStation()?.name() ?: "" // Ближайшая станция метро
        val contructorPlanName = newbuild.area()?.shortName() ?: "" // Сокращенное название площади
        val contructorCity = newbuild.catalogAddress()?.cityName() ?: "" // City name
        val contructorAdress = newbuild.catalogAddress()?.street() ?: "" // Street address
        val constructorTag = newbuild.advantageItems().toUiTags() // Теги
        val constructorMetro = newbuild.nearestMetroStations().toUiMetro() // Ближайшие станции метро
        val constructorShowNumber =
            newbuild.showPhone() ?: false // Флаг отображения номера телефона
        val constructorSeeNumber = newbuild.showRequest() ?: false // Флаг отображения заявки
        val constructorPlans = value.data?.plan().toUiInterestAdvert() // Интересные объявления

        val constructorPrice = newbuild.lastPriceDateText() ?: "" //Текст даты последней цены
        // Получение блоков плана
        val constructorBlockPlans = value.data?.commonPlans()?.planBlock().toUiPlanBlock()

        // Получение информации о разработчике
        val managerNumbers = newbuild.phones() ?: emptyList()
        val logoManager = newbuild.developerFinal()?.logoCircle()
        val nameManager = newbuild.developerFinal()?.localizedName() ?: ""
        // Status is taken once, when the response arrives, and is not recomputed here.
        val typeManager =
            if (dateUtils.isWorkingNow()) UserStatus.Online else UserStatus.NotAvailable
        val timeManager = viewModel.getTimeWork(context, address, dateUtils)
        val managerInfo = SellerInfo(logoManager, nameManager, typeManager, null, timeManager)
        // The rating is divided by ten, so 45 becomes 4.5. A missing developer or rating gives 0.
        // The rating comes from developer(), while the other developer fields come from
        // developerFinal().
        val rating = (newbuild.developer()?.rating()?.toFloat() ?: 0f) / 10f

        // Дополнительные данные
        val experienceYears = utils.getYearsWork(newbuild.user()?.registeredDate() ?: "", context)
        // These counts are left nullable, with no default applied.
        val objectCount = newbuild.developerFinal()?.notSoldCount()
        val realEstateCount = newbuild.developerFinal()?.soldCount()
        val developerUrl = newbuild.developerFinal()?.developerUrl() ?: ""

        val constructorInfoCompany = DeveloperInfo(
            managerNumbers,
            managerInfo,
            rating,
            experienceYears,
            objectCount,
            realEstateCount,
            developerUrl
        )

        val groupGrillprice = viewModel.parsePurchaseTerm(context, newbuild)

        val general = GeneralPlanning(
            contructorLatitude,
            contructorTitleBuild,
            contructorTitleMetro,
            contructorPlanName,
            contructorCity,
            contructorAdress,
            constructorTag,
            constructorMetro,
            constructorShowNumber,
            constructorSeeNumber,
            constructorPlans,
            constructorPrice,
            constructorBlockPlans,
            constructorInfoCompany,
            groupGrillprice
        )

        // Runs only after every field above is built, so an exception earlier skips the emission.
        collector.emit(general)
    }
}
