// Stand-in for the app's backend: the temporary COS credentials route (checks the AES data, MD5 sign
// and login token the app sends) and plain file downloads from a folder, on a loopback port.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    public static final String CONFIG_PATH = "/demo-ucenter-service/sys/getTempTXOSSConfig";
    private final String aesKey, signSalt;
    private final File folder;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    public String bucketName = "app-bucket", region = "ap-local";
    private HttpServer server;

    public BackendServer(String aesKey, String signSalt, File folder) {
        this.aesKey = aesKey;
        this.signSalt = signSalt;
        this.folder = folder;
    }

    public void addAccessToken(String token) {
        tokens.add(token);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests reached this path (e.g. CONFIG_PATH or "/update.json"). */
    public int getRequestCount(String path) {
        return counts.getOrDefault(path, 0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        counts.merge(path, 1, Integer::sum);
        if (CONFIG_PATH.equals(path) && "POST".equals(ex.getRequestMethod())) {
            String answer;
            try {
                answer = tempConfig(new String(readAll(ex), StandardCharsets.UTF_8));
            } catch (Exception e) {
                answer = fail("400", "bad request: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(folder, path).getCanonicalFile();
        if (!"GET".equals(ex.getRequestMethod()) || !file.isFile()
                || !file.getPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".json") ? "application/json"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private String tempConfig(String body) throws Exception {
        JSONObject req = JSON.parseObject(body);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = aesKey.getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        JSONObject data = JSON.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(req.getString("data"))), StandardCharsets.UTF_8));
        String secret = req.getString("timestamp") + signSalt;
        StringBuilder plain = new StringBuilder(secret);
        for (Map.Entry<String, Object> e : new TreeMap<>(data).entrySet()) {
            String value = e.getValue() == null ? "" : e.getValue().toString();
            if (!"sign".equals(e.getKey()) && !e.getKey().isEmpty() && !value.isEmpty()) plain.append(e.getKey()).append(value);
        }
        if (!hex("MD5", plain.append(secret).toString()).equals(req.getString("sign"))) return fail("400", "sign mismatch");
        String token = data.getString("access_token");
        if (token == null || !token.equals(req.getString("access_token")) || !tokens.contains(token)) {
            return fail("401", "invalid access_token");
        }
        JSONObject cred = new JSONObject();
        cred.put("bucketName", bucketName);
        cred.put("region", region);
        // These keys are random strings that Tencent COS would reject, unlike the temporary keys a
        // real credentials route issues.
        cred.put("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""));
        cred.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        cred.put("sessionToken", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""));
        cred.put("durationSeconds", 1800);
        JSONObject res = new JSONObject();
        res.put("success", true);
        res.put("bizCode", "200");
        res.put("data", cred);
        return res.toJSONString();
    }

    private static String fail(String code, String msg) {
        JSONObject res = new JSONObject();
        res.put("success", false);
        res.put("bizCode", code);
        res.put("bizMsg", msg);
        return res.toJSONString();
    }

    static String hex(String algorithm, String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
