package com.welnoto.ischool.im;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.welnoto.ischool.common.AsyncExecutor;
import com.welnoto.ischool.config.AppConfig;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends a message to the IM server over TCP (AppConfig's IM address): one line of JSON,
 * {"type": the message's class name, "body": the message}.
 */
public class NettyPushService {
    public static void send(Context context, Object message) {
        Gson gson = new Gson();
        JsonObject packet = new JsonObject();
        packet.addProperty("type", message.getClass().getSimpleName());
        packet.add("body", gson.toJsonTree(message));
        String host = AppConfig.getInstance().getImHost();
        int port = AppConfig.getInstance().getImPort();
        AsyncExecutor.execute(() -> {
            try (Socket socket = new Socket(host, port)) {
                OutputStream out = socket.getOutputStream();
                out.write((gson.toJson(packet) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return null;
        }, null);
    }
}
