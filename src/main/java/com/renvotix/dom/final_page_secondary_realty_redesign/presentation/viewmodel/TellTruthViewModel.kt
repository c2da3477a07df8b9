/*
 * ViewModel for a complaint screen about a realty listing. It loads complaint reasons (an
 * Int-to-text map) from a per-language cache key or from the server, and publishes them through
 * LiveData. It uploads screenshot files concurrently and joins the returned paths. It sends the
 * complaint fields and, on success, caches a per-listing flag. The upload and send methods are
 * suspend calls that return Result, so callers handle the outcome themselves.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.CacheDao
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TellTruthViewModel(
    private val cacheDao: CacheDao,
    private val repository: FinalPageSecondaryRealtyRepository
) : ViewModel() {

    private val _complaintList = MutableLiveData<Map<Int, String>>()
    val complaintList: LiveData<Map<Int, String>>
        get() = _complaintList

    /** Загрузить список причин жалоб — с кешем */
    fun getComplaintList() {
        val language = LocaleProvider.getUserLocale().language
        val langId = LocaleProvider.getLangId()
        // For example, langId 4 with language "en" gives "complains_en", while every other langId
        // reads and writes the single key "complains".
        val key = if (langId == 4) "complains_$language" else "complains"

        // Пробуем из кеша
        val cached = cacheDao.getFromCache(key)
        // A cache hit never reaches the server: if the stored JSON fails to parse, nothing is
        // posted and no fetch is started.
        if (cached.isNotEmpty()) {
            try {
                val complainsMap = Gson().fromJson<Map<Int, String>>(
                    cached,
                    object : TypeToken<Map<Int, String>>() {}.type
                )
                _complaintList.postValue(complainsMap)
            } catch (e: Exception) {
                // Повреждённый кеш игнорируется
            }
        } else {
            // Загружаем с сервера
            viewModelScope.launch {
                // Network exceptions are swallowed here, so a failed load simply leaves
                // complaintList unchanged.
                runCatching {
                    repository.getComplaintList(langId)
                }.onSuccess { response ->
                    val body = response.body()
                    // Only a successful response with a body is cached and posted; error responses
                    // leave both cache and LiveData untouched.
                    if (response.isSuccessful && body != null) {
                        val json = Gson().toJson(body)
                        // 3 * 24 * 3600 = 259200, the number of seconds in three days.
                        cacheDao.addToCache(key, json, 3 * 24 * 3600)
                        _complaintList.postValue(body)
                    }
                }
            }
        }
    }

    /**
     * Загружает скриншоты и возвращает строку с путями разделёнными " | ",
     * или пустую строку если скриншотов нет / ни одна загрузка не вернула путь.
     * Безопасно: использует runCatching, не бросает исключений.
     */
    suspend fun uploadScreenshots(imgFiles: List<File>): Result<String> {
        if (imgFiles.isEmpty()) return Result.success("")
        return runCatching {
            imgFiles.map { file ->
                viewModelScope.async {
                    val part = MultipartBody.Part.createFormData(
                        "attachment", file.name, file.asRequestBody()
                    )
                    repository.uploadScreenshot(part)
                }
            }.awaitAll()
        }.mapCatching { uploadResults ->
            // Берём только успешные загрузки с реальным путём
            uploadResults
                .filter { it.body()?.globalFilePath.isNullOrEmpty().not() && it.isSuccessful }
                .map { it.body()?.globalFilePath }
                .joinToString(" | ")
        }.onFailure { Result.success("") }
    }

    /**
     * Отправляет жалобу.
     * При успехе записывает флаг в кеш на сутки.
     */
    suspend fun sendComplaint(realtyId: String, fields: Map<String, String>): Result<Boolean> {
        return runCatching {
            repository.sendComplainOnAdvert(fields)
        }.map { response ->
            if (response.isSuccessful) {
                // Пишем флаг отправленной жалобы
                cacheDao.addToCache(
                    "review_realty_$realtyId",
                    (System.currentTimeMillis() / 1000).toString(),
                    24 * 3600
                )
            }
            // True only for a successful HTTP status, while an exception from the request becomes
            // a failed Result instead.
            response.isSuccessful
        }
    }
}
