package com.renvotix.riachat.response.messages

import com.google.gson.annotations.SerializedName

/**
 * Класс для работы с тэгом адвс в сообщении
 */
class Advs {
    /**
     * Absent JSON keys keep these defaults because Gson uses the no-arg constructor.
     */
    var adv_id = 0

    var type = 0

    var url = ""

    var title = ""

    @SerializedName("project_name")
    var project_name = ""

    @SerializedName("project_id")
    var project_id = ""

    var photo = ""
}
