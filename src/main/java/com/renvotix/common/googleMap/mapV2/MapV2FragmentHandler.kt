package com.renvotix.common.googleMap.mapV2

import com.google.android.gms.maps.model.LatLng

/**
 * Интерфейс для взаимодействия [MapV2Fragment]
 * с методами в классах-наследниках
 */
interface MapV2FragmentHandler {

    /**
     * id текущего региона
     */
    fun getRegionId(): Int

    /**
     * Скрывает загрузку экрана
     */
    fun hideLoading()

    /**
     * Является ли данный поиск результатом
     * после использования поисковой строки дизайн В3
     */
    fun isDesignV3SearchResult(): Boolean

    /**
     * Вызывается при взаимодействии пользователя с картой
     */
    fun onInteractWithMap()

    /**
     * Метод для установки названия текущего региона или нп
     */
    fun prepareRegionNameToolbarTitle(position: LatLng)

    /**
     * Метод для возврата данных в начальное состояние
     */
    fun revertDataToStartState(isFromMapFragment: Boolean)

    /**
     * Устанавливает количество объявлений для поиска
     */
    fun setAdvertCountForSearch(advertCount: Int)

    /**
     * Метод для установки обработчика нажатия на кнопку списка объявлений
     *
     * @param advertIds список id выбранных объявлений
     * @param regionId  id региона
     */
    fun setViewSelectedAdvertsClickListener(advertIds: List<Int>, regionId: Int)

    /**
     * Метод для показа выбранной новостройки
     */
    fun showSelectedNewbuild(newbuildId: Int)

    /**
     * Метод для показа выбранных объектов вторички
     */
    fun showSelectedSecondaryRealty(realtyIds: List<Int>)
}
