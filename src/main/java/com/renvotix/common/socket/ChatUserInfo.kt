/*
 * Holds a user's chat settings and the counts of active, archived and unread chats, each in a
 * volatile field so every thread reads the latest write. moveToArchive and moveToActive shift one
 * chat between the active and archive counts, keep the decreased count at zero or above, and set
 * isChatChange. clearAllInfo resets the settings and counts but leaves isChatChange unchanged.
 */
package com.renvotix.common.socket

class ChatUserInfo (
    @Volatile var isChatEnabled: Boolean = true,
    @Volatile var isSoundEnabled: Boolean = false,
    @Volatile var isChatChange: Boolean = false,
    @Volatile var activeChatCounter: Int = 0,
    @Volatile var archiveChatCounter: Int = 0,
    @Volatile var unreadChatCount: Int = 0
){
    fun setTypeChatCounters (activeChatCounter: Int, archiveChatCounter: Int) {
        this.activeChatCounter = activeChatCounter
        this.archiveChatCounter = archiveChatCounter
    }

    fun clearAllInfo (){
        isChatEnabled = true
        isSoundEnabled = false
        activeChatCounter = 0
        archiveChatCounter = 0
        unreadChatCount = 0
    }

    /**
     * Example: with active 0 and archive 2, the archive count becomes 3 and the active count drops
     * to -1, which is raised back to 0.
     */
    fun moveToArchive () {
        archiveChatCounter++
        activeChatCounter--
        if (activeChatCounter < 0) {
            activeChatCounter = 0
        }
        isChatChange = true
    }

    fun moveToActive () {
        archiveChatCounter--
        activeChatCounter++
        if (archiveChatCounter < 0) {
            archiveChatCounter = 0
        }
        isChatChange = true
    }
}
