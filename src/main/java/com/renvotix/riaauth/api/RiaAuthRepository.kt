/*
 * Wraps the Retrofit-built RiaAuthApi with calls for the Diia sign-in and social-network
 * registration flows. Each call passes a full URL to its API method and turns the Gson body into
 * an org.json JSONObject. The Single-returning methods subscribe on the IO scheduler and observe
 * on the Android main thread, so their map steps, body conversion included, run on the main
 * thread. The suspend methods wrap the call in runCatching and return a Result. A null response
 * body makes body()!! throw, which arrives as onError for a Single or as a failed Result.
 */
package com.renvotix.riaauth.api

import com.google.gson.JsonObject
import com.renvotix.riaauth.utils.convertGsonObjectToJSONObjectSafe
import com.renvotix.riaauth.utils.generateMD5Base64Hex
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit

class RiaAuthRepository(retrofit: Retrofit) {

    /**
     * Created once from the supplied Retrofit instance, and every request below goes through it.
     */
    private val riaAuthApi: RiaAuthApi =
        retrofit.create(RiaAuthApi::class.java)

    fun isDiiaAvailable(): Single<Boolean> {
        // Conversion and then flag extraction run as two map steps, and an exception in either
        // becomes the Single's error.
        return riaAuthApi.getAvaliabilityStatusDiia("https://login.auth-portal.example/dia/avaliability-status")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toDiiaAvailabilityJson() }
            .map { it.isDiiaAvailableFlag() }
    }

    private fun Response<JsonObject>.toDiiaAvailabilityJson(): JSONObject {
        return body()!!.convertGsonObjectToJSONObjectSafe()
    }

    /**
     * optInt yields 0 when status is absent or cannot be read as a number, so only a status of 1
     * gives true; for example, both {"status":0} and {} give false.
     */
    private fun JSONObject.isDiiaAvailableFlag(): Boolean {
        return optInt("status") == 1
    }

    fun generateDiiaDeepLink(projectId: Int, langId: Int): Single<JSONObject> {
        // projectId and langId pass through unchanged, and the fourth argument is a fixed path
        // string sent with every request.
        return riaAuthApi.generateDiiaDeepLink("https://login.auth-portal.example/mobile/dia-deeplink", projectId, langId, "/dia/status/asdasdadsa")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toDiiaDeepLinkJson() }
    }

    private fun Response<JsonObject>.toDiiaDeepLinkJson(): JSONObject {
        return body()!!.convertGsonObjectToJSONObjectSafe()
    }

    suspend fun getDiiaStatusKt(token: String?): Result<JSONObject> = runCatching {
        // A null token is interpolated as the text null in the path rather than being rejected
        // before the call.
        val response = riaAuthApi.getDiiaStatusKt("https://login.auth-portal.example/mobile/dia-status/$token")

        response.body()!!.convertGsonObjectToJSONObjectSafe()
    }

    suspend fun attachDiiaAccountToExisting(userId: Int, token: String?, langId: Int): Result<JSONObject> = runCatching {
        // Request signature: MD5 of the user id followed by the salt
        val sign = ("$userId" + "<SIGN_SALT>").generateMD5Base64Hex()
        val response = riaAuthApi.attachDiiaAccountToExisting("https://login.auth-portal.example/v1/sn-link/diia-auth", userId, token, sign, langId)

        response.body()!!.convertGsonObjectToJSONObjectSafe()
    }

    /**
     * Posts to the same registration URL as registrationNewUser and confirmRegistration. This
     * variant sends a password for an existing account instead of first and last names.
     */
    fun registrationWithExistUser(
        snName: String,
        token: String,
        phoneOrEmail: String,
        password: String,
        snScenario: String,
        langId: Int
    ): Single<JSONObject> {
        return riaAuthApi.registrationWithExistUser(
            "https://login.auth-portal.example/mobile/new-auth-sn-registration",
            snName,
            token,
            phoneOrEmail,
            password,
            snScenario,
            langId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toExistUserJson() }
    }

    /**
     * Matches the other to...Json helpers line for line, so a change to body handling must be made
     * in each of the five copies.
     */
    private fun Response<JsonObject>.toExistUserJson(): JSONObject {
        return body()!!.convertGsonObjectToJSONObjectSafe()
    }

    fun registrationNewUser(
        snName: String,
        token: String,
        phoneOrEmail: String,
        firstName: String,
        lastName: String,
        snScenario: String,
        langId: Int
    ): Single<JSONObject> {
        return riaAuthApi.registrationNewUser(
            "https://login.auth-portal.example/mobile/new-auth-sn-registration",
            snName,
            token,
            phoneOrEmail,
            firstName,
            lastName,
            snScenario,
            langId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toNewUserJson() }
    }

    private fun Response<JsonObject>.toNewUserJson(): JSONObject {
        return body()!!.convertGsonObjectToJSONObjectSafe()
    }

    fun confirmRegistration(
        snName: String,
        token: String,
        phoneOrEmail: String,
        firstName: String,
        lastName: String,
        secureCode: String,
        snScenario: String,
        langId: Int
    ): Single<JSONObject> {
        // Arguments are positional, and secureCode goes after snScenario, the reverse of this
        // method's parameter order, so a change to either signature must keep them aligned.
        return riaAuthApi.confirmRegistration(
            "https://login.auth-portal.example/mobile/new-auth-sn-registration",
            snName,
            token,
            phoneOrEmail,
            firstName,
            lastName,
            snScenario,
            secureCode,
            langId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toConfirmJson() }
    }

    private fun Response<JsonObject>.toConfirmJson(): JSONObject {
        return body()!!.convertGsonObjectToJSONObjectSafe()
    }
}
