/*
 * Sends one blocking HTTP request per call through OkHttp and returns the raw Response. request
 * builds a fresh client with createClient each time, but every client shares the static cookieJar,
 * so cookies set by one response go out on later requests to the same host. createClient also
 * installs a TLS socket factory from createSocketFactory, and keeps the builder's default when
 * that fails.
 */
package com.ixtaza.rpc;

import android.text.TextUtils;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

public class HttpRpc {
    /**
     * Holds cookies per host and then per cookie name; both methods are synchronized because every
     * client, on any thread, shares this one jar.
     */
    public static CookieJar cookieJar = new CookieJar() {
        public final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized List<Cookie> loadForRequest(final HttpUrl url) {
            final String host = url.host();
            // Matching is on the exact host string, so cookies saved for one subdomain are not
            // sent to a sibling subdomain; a copy is returned, leaving the stored map untouched by
            // the caller.
            if (cookies.containsKey(host)) {
                return new ArrayList<>(cookies.get(host).values());
            }
            return new ArrayList<>();
        }

        @Override
        public synchronized void saveFromResponse(final HttpUrl url, final List<Cookie> list) {
            final String host = url.host();
            Map<String, Cookie> cookieMap;
            if (cookies.containsKey(host)) {
                cookieMap = cookies.get(host);
            } else {
                cookieMap = new HashMap<>();
                cookies.put(host, cookieMap);
            }
            for (final Cookie cookie : list) {
                // A cookie whose name is already stored for the host replaces the old one; cookies
                // with other names accumulate.
                cookieMap.put(cookie.name(), cookie);
            }
        }
    };

    /**
     * Runs synchronously on the calling thread, and the caller owns the returned Response and must
     * close it. A null method throws NullPointerException at toUpperCase.
     */
    public static Response request(String url, String method, String body) throws IOException {
        OkHttpClient okHttpClient = createClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (TextUtils.equals(method.toUpperCase(), "GET")) {
            builder.get();
        } else {
            RequestBody requestBody = null;
            // A body starting with "{" is sent as JSON. Anything else is sent as form-encoded, and
            // an empty body goes out empty where the method needs one, else without a body.
            if (!TextUtils.isEmpty(body) && body.startsWith("{")) {
                MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
                requestBody = RequestBody.create(MEDIA_TYPE_JSON, body);
            } else if (!TextUtils.isEmpty(body) || HttpMethod.requiresRequestBody(method.toUpperCase())) {
                MediaType MEDIA_TYPE_FORM = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
                requestBody = RequestBody.create(MEDIA_TYPE_FORM, body == null ? "" : body);
            }
            // Upper-casing the method first means "post" is sent as POST.
            builder.method(method.toUpperCase(), requestBody);
        }
        Request request = builder.build();
        return okHttpClient.newCall(request).execute();
    }

    public static SSLSocketFactory createSocketFactory() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Default trust managers verify the server certificate chain
        sslContext.init(null, null, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    /**
     * Each client gets 60-second connect and read timeouts; the write timeout stays at OkHttp's
     * default.
     */
    public static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(cookieJar);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        try {
            SSLSocketFactory sslSocketFactory = createSocketFactory();
            builder.sslSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }
}
