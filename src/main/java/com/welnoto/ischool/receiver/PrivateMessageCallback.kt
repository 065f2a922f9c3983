/*
 * Fills in a private chat message's users, then opens RecentMessageActivity with chat type "0".
 * The chat id is the sender's id, and the title is the sender's name.
 */
package com.welnoto.ischool.receiver

import android.content.Intent
import com.welnoto.ischool.App
import com.welnoto.ischool.activity.RecentMessageActivity
import com.welnoto.ischool.common.AsyncCallbackWrapper
import com.welnoto.ischool.im.model.PrivateChatMessage
import com.welnoto.ischool.model.User

class PrivateMessageCallback(private val msg: PrivateChatMessage) : AsyncCallbackWrapper<Array<User>?>() {
    override fun onComplete(users: Array<User>?) {
        // Index 0 becomes the sender and index 1 the recipient; a null array leaves both null.
        msg.fromUser = users?.get(0)
        msg.toUser = users?.get(1)

        val intent = Intent(App.getAppContext(), RecentMessageActivity::class.java)
        intent.putExtra("chatid", msg.from)
        intent.putExtra("chat_title", msg.fromUser?.userName?: "")
        intent.putExtra("chat_type", 0.toString())
        App.getAppContext()?.startActivity(intent)
    }
}
