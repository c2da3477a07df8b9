/*
 * One Retrofit GET on user-info whose body is read as UserInfo inside a Response.
 */
package com.renvotix.dom.myadverts.api

import com.renvotix.dom.myadverts.dto.UserInfo
import retrofit2.Response
import retrofit2.http.GET

interface LoginApi {

    @GET("user-info")
    suspend fun checkUserPhonesExistsForMyAdverts() : Response<UserInfo>

}
