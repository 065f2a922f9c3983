/*
 * Receives OPPO push messages and only logs their content, after first passing each message to the
 * base class. setToken is the one part with an effect: when a user is logged in, it sends the push
 * SDK's register ID to AppService, and otherwise it does nothing.
 */
package com.welnoto.ischool.receiver

import android.content.Context
import android.util.Log
import com.coloros.mcssdk.PushManager
import com.coloros.mcssdk.PushService
import com.coloros.mcssdk.mode.AppMessage
import com.coloros.mcssdk.mode.CommandMessage
import com.coloros.mcssdk.mode.SptDataMessage
import com.welnoto.ischool.api.AppService

class OppoPushService : PushService() {
    companion object {
        const val TAG = "OppoPushService"
        /**
         * This makes setToken a static method, so Java callers can call OppoPushService.setToken()
         * without going through the companion.
         */
        @JvmStatic
        fun setToken() {
            if (AppService.getInstance().isLogined) {
                AppService.getInstance().setPushToken(PushManager.getInstance().registerID, null)
            }
        }
    }

    override fun processMessage(context: Context?, commandMessage: CommandMessage?) {
        super.processMessage(context, commandMessage)
        Log.i(TAG, "command message : ${commandMessage?.content}")
    }

    override fun processMessage(context: Context?, appMessage: AppMessage?) {
        super.processMessage(context, appMessage)
        Log.i(TAG, "app message : ${appMessage?.content}")
    }

    override fun processMessage(context: Context?, sptDataMessage: SptDataMessage?) {
        super.processMessage(context, sptDataMessage)
        Log.i(TAG, "spt data message : ${sptDataMessage?.content}")
    }
}
