/*
 * Gson-mapped model of one chat message; text stays a raw JSON element so that getText can return
 * either a plain string or the serialized JSON of an object or array.
 */
package com.renvotix.riachat.response.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessageResponse {

    private static final String TEMPLATE_MES_MARKER = "20.0";

    public int id;

    @SerializedName("chat_id")
    public int chatId;

    public String date;

    public String time;

    public JsonElement text;

    @SerializedName("author_id")
    public int authorId;

    public String status;

    @SerializedName("status_id")
    public String statusId;

    @SerializedName("type_mes")
    public String typeMes;

    @SerializedName("url")
    public String fileUrl;

    @SerializedName("filename")
    public String fileName;

    @SerializedName("date_short")
    public String dateShort;

    @SerializedName("advs")
    public List<Advs> advs;

    public String getText() {
        // A primitive such as "hi" comes back unquoted, while an object or array comes back as its
        // JSON text; text must be non-null here.
        return text.isJsonPrimitive() ? text.getAsString() : text.toString();
    }

    public boolean isTemplateMes() {
        // Exact string comparison, so typeMes must be non-null and equal the marker character for
        // character.
        return typeMes.equals(TEMPLATE_MES_MARKER);
    }
}
