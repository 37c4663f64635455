// Stand-in for the SHX open API (business id, equipment unique id, subscriber registration) on a
// loopback port; checks the appId, the SHA-256 Authorization and the timestamp of each form.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ShxOpenApiServer {
    private static final String BASE_PATH = "/user-mid/integral/";
    private final String appId, appSecret;
    private final Map<String, String> businessIds = new HashMap<>(); // programId -> shxBusinessId
    private final Map<String, String> uniqueIds = new HashMap<>();   // userId + device -> shxUniqueId
    private final List<Map<String, String>> subscribers = new ArrayList<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private HttpServer server;

    public ShxOpenApiServer(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests received on a route such as "equipment/queryEquipment", signed or not. */
    public synchronized int getRequestCount(String route) {
        return counts.getOrDefault(route, 0);
    }

    /** Each recorded subscriber: shxUniqueId, idNumber, phone, fullName. */
    public synchronized List<Map<String, String>> getSubscribers() {
        return new ArrayList<>(subscribers);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestURI().getPath().substring(BASE_PATH.length());
        counts.merge(route, 1, Integer::sum);
        Map<String, String> form = new TreeMap<>();
        for (String pair : new String(BackendServer.readAll(ex), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        JSONObject res = new JSONObject();
        try {
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            String expected = BackendServer.hex("SHA-256", plain.append('&').append(appSecret).toString());
            if (!appId.equals(form.get("appId")) || !expected.equals(ex.getRequestHeaders().getFirst("Authorization"))
                    || !isRecent(form.get("timestamp"))) {
                res.put("code", "40001");
                res.put("msg", "invalid appId, signature or timestamp");
            } else {
                res.put("code", "10000");
                res.put("responseData", answer(route, JSON.parseObject(form.get("bizContent"))));
            }
        } catch (Exception e) {
            res.put("code", "40001");
            res.put("msg", "bad request: " + e);
        }
        BackendServer.send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(res, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject answer(String route, JSONObject biz) {
        JSONObject data = null;
        String programId = biz.getString("programId"), userId = biz.getString("userId");
        if ("business/queryBusinessId".equals(route) && programId != null) {
            data = new JSONObject();
            data.put("shxBusinessId", businessIds.computeIfAbsent(programId, k -> newId()));
        } else if ("equipment/queryEquipment".equals(route) && userId != null
                && businessIds.containsValue(biz.getString("shxBusinessId"))) {
            String device = biz.getString("shxDeviceId1") + biz.getString("deviceType");
            data = new JSONObject();
            data.put("shxUniqueId", uniqueIds.computeIfAbsent(userId + "\n" + device, k -> newId()));
        } else if ("subscriber/add".equals(route) && uniqueIds.containsValue(biz.getString("shxUniqueId"))) {
            Map<String, String> subscriber = new LinkedHashMap<>();
            for (String key : new String[]{"shxUniqueId", "idNumber", "phone", "fullName"}) subscriber.put(key, biz.getString(key));
            subscribers.add(subscriber);
            data = new JSONObject();
        }
        JSONObject responseData = new JSONObject();
        responseData.put("code", data == null ? "404" : "200");
        responseData.put("data", data);
        return responseData;
    }

    /** A request's timestamp is yyyyMMddHHmmss local time within ten minutes of now. */
    private static boolean isRecent(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setLenient(false);
        try {
            return timestamp != null && timestamp.length() == 14
                    && Math.abs(format.parse(timestamp).getTime() - System.currentTimeMillis()) <= 10 * 60_000;
        } catch (ParseException e) {
            return false;
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
