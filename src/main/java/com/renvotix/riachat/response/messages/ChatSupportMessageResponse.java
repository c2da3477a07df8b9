/*
 * Gson-mapped support message whose text is a plain string, unlike ChatMessageResponse where text
 * may be any JSON element.
 */
package com.renvotix.riachat.response.messages;

import com.google.gson.annotations.SerializedName;

public class ChatSupportMessageResponse {

    public int id;

    @SerializedName("author_id")
    public int authorId;

    public String date;

    public String time;

    public String text;
}
