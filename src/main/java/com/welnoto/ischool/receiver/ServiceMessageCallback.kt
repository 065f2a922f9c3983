/*
 * Opens the service-account chat once its messages arrive. The publish account is copied into a
 * User that is passed as "data", the first message is passed as "message", and the chat type is
 * "1".
 */
package com.welnoto.ischool.receiver

import android.content.Intent
import com.welnoto.ischool.App
import com.welnoto.ischool.activity.RecentMessageActivity
import com.welnoto.ischool.api.ApiDataResult
import com.welnoto.ischool.common.AsyncCallbackWrapper
import com.welnoto.ischool.im.model.PublishAccount
import com.welnoto.ischool.model.ServiceChatMessage
import com.welnoto.ischool.model.User

class ServiceMessageCallback(private val account: PublishAccount?) : AsyncCallbackWrapper<ApiDataResult<List<ServiceChatMessage>>>() {
    override fun onComplete(result: ApiDataResult<List<ServiceChatMessage>>?) {
        // Each missing account field falls back to an empty string or 0, so a null account still
        // produces a User.
        val publicAccount = User().apply {
            userName = account?.name ?: ""
            uid = account?.pid ?: 0
            signature = account?.introduction ?: ""
            icon = account?.logo ?: ""
        }

        // A null result opens nothing, while a result with no data still opens the chat.
        if (result != null) {
            val intent = Intent(App.getAppContext(), RecentMessageActivity::class.java)
            intent.putExtra("data", publicAccount)
            // The first entry's first message, if there is one; without it the chat opens with none.
            intent.putExtra("message", result.data?.firstOrNull()?.messageList?.firstOrNull())
            intent.putExtra("chat_type", 1.toString())
            App.getAppContext()?.startActivity(intent)
        }
    }
}
