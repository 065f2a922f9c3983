/*
 * Handles the group lookup for an incoming group chat message. It stores the group on the message,
 * then opens RecentMessageActivity from the app context with chat type "2". The chat id is the
 * message's target, and the title is the group name, or empty when that name is null.
 */
package com.welnoto.ischool.receiver

import android.content.Intent
import com.welnoto.ischool.App
import com.welnoto.ischool.activity.RecentMessageActivity
import com.welnoto.ischool.common.AsyncCallbackWrapper
import com.welnoto.ischool.im.model.ChatGroup
import com.welnoto.ischool.im.model.GroupChatMessage

class GroupMessageCallback(private val msg: GroupChatMessage) : AsyncCallbackWrapper<ChatGroup>() {
    override fun onComplete(group: ChatGroup?) {
        msg.group = group

        val intent = Intent(App.getAppContext(), RecentMessageActivity::class.java)
        intent.putExtra("chatid", msg.to)
        intent.putExtra("chat_title", msg.group?.name?: "")
        intent.putExtra("chat_type", 2.toString())
        App.getAppContext()?.startActivity(intent)
    }
}
