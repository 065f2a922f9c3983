package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the school's server: serves the app's calls (POST /api/NAME, a JSON body or a file's
 * bytes, answered with {resultCode, resultMsg, data}) on 127.0.0.1 from data kept in memory, loaded
 * from a JSON file (see stubs/sample-data.json), serves uploaded files back at /files/ and a plain
 * page for each /webview/ page. Its face detection is a plain stand-in too: a photo that decodes as
 * an image passes, anything else is refused.
 */
public class SchoolServer {
    private final JsonObject mData;
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private HttpServer mServer;

    public SchoolServer(String json) {
        mData = JsonParser.parseString(json).getAsJsonObject();
        for (String list : new String[]{"users", "children", "menus", "identifyImages", "questions"}) {
            if (!mData.has(list)) {
                mData.add(list, new JsonArray());
            }
        }
        mData.add("pushTokens", new JsonObject());
    }

    /** Starts on a free port of 127.0.0.1 and returns the address the app is to use. */
    public String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The data as it is now: what the app's calls changed. */
    public synchronized JsonObject data() {
        return mData.deepCopy();
    }

    /** The user of this uid, or null. */
    public synchronized JsonObject user(long uid) {
        return find("users", uid);
    }

    /** The children of the parent of this uid, in the order of the data file. */
    public synchronized JsonArray children(long parentUid) {
        JsonArray children = new JsonArray();
        for (JsonElement child : mData.getAsJsonArray("children")) {
            if (child.getAsJsonObject().get("parentUid").getAsLong() == parentUid) {
                children.add(child);
            }
        }
        return children;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/") && mFiles.containsKey(path)) {
            reply(exchange, 200, "image/jpeg", mFiles.get(path));
        } else if (path.startsWith("/webview/")) {
            String page = "<html><body><h1>" + path.substring(9) + "</h1></body></html>";
            reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/api/") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject result = new JsonObject();
            result.addProperty("resultCode", 0);
            result.addProperty("resultMsg", "");
            try {
                result.add("data", call(path.substring(5), exchange.getRequestURI().getQuery(), body));
            } catch (Refused refused) {
                result.addProperty("resultCode", 1);
                result.addProperty("resultMsg", refused.getMessage());
                result.add("data", new JsonObject());
            }
            reply(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JsonElement call(String name, String query, byte[] body) throws IOException, Refused {
        switch (name) {
            case "face/detect":
                if (ImageIO.read(new ByteArrayInputStream(body)) == null) {
                    throw new Refused("未检测到人脸");
                }
                return null;
            case "file/upload":
                String path = "/files/" + (mFiles.size() + 1) + "-" + (query == null ? "file" : query.replace("name=", ""));
                mFiles.put(path, body);
                return new Gson().toJsonTree(url() + path);
        }
        JsonObject params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (name) {
            case "user/info":
                return require(find("users", params.get("uid").getAsLong()), "用户不存在");
            case "user/pushToken":
                mData.getAsJsonObject("pushTokens").add(params.get("uid").getAsString(), params.get("token"));
                return null;
            case "home/menu":
                return mData.get("menus");
            case "child/list":
                return children(params.get("uid").getAsLong());
            case "child/info":
                return child(params);
            case "child/rename":
                String newName = params.get("name").getAsString();
                if (newName.isEmpty()) {
                    throw new Refused("姓名不能为空");
                }
                return set(child(params), "username", newName);
            case "child/exitClass":
                return set(child(params), "className", "");
            case "child/avatar":
                return set(child(params), "avatar", params.get("avatar").getAsString());
            case "child/identifyImages":
                JsonArray images = new JsonArray();
                for (JsonElement image : mData.getAsJsonArray("identifyImages")) {
                    if (image.getAsJsonObject().get("uid").getAsString().equals(params.get("uid").getAsString())) {
                        JsonObject model = new JsonObject();
                        model.add("angle", image.getAsJsonObject().get("angle"));
                        model.add("current", image);
                        images.add(model);
                    }
                }
                return images;
            case "child/setIdentifyImage":
                JsonArray all = mData.getAsJsonArray("identifyImages");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject image = all.get(i).getAsJsonObject();
                    if (image.get("uid").getAsString().equals(params.get("uid").getAsString())
                            && image.get("angle").getAsInt() == params.get("angle").getAsInt()) {
                        all.remove(i);
                    }
                }
                all.add(params);
                return null;
            case "qa/questions":
                return questions(params.get("type").getAsInt(), params.get("hot").getAsInt(), params.get("time").getAsInt());
            default:
                throw new Refused("未知的请求：" + name);
        }
    }

    /** Questions of a type (0: every type), the newest first (time 0) or the oldest, the hottest first when hot is 1. */
    private JsonArray questions(int type, int hot, int time) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement question : mData.getAsJsonArray("questions")) {
            if (type == 0 || question.getAsJsonObject().get("type").getAsInt() == type) {
                list.add(question.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(q -> q.get("time").getAsLong());
        list.sort(time == 0 ? byTime.reversed() : byTime);
        if (hot == 1) {
            list.sort(Comparator.comparingInt((JsonObject q) -> q.get("hot").getAsInt()).reversed());
        }
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private JsonObject child(JsonObject params) throws Refused {
        return require(find("children", params.get("uid").getAsLong()), "孩子不存在");
    }

    private JsonObject find(String list, long uid) {
        for (JsonElement element : mData.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject require(JsonObject object, String message) throws Refused {
        if (object == null) {
            throw new Refused(message);
        }
        return object;
    }

    private static JsonObject set(JsonObject object, String key, String value) {
        object.addProperty(key, value);
        return object;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }
}
