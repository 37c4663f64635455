/*
 * Small HTTP helpers: one builds an OkHttp client with a 60-second connect timeout and direct
 * connections, and the other turns a parameter map into a query string sorted by key.
 */
package com.lorsario.share.module.http

import java.net.Proxy
import java.util.Arrays
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpUtils {

    @JvmStatic
    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
        // NO_PROXY makes the client connect directly, ignoring any system or default proxy.
        builder.proxy(Proxy.NO_PROXY)
        return builder.build()
    }

    @JvmStatic
    fun buildQueryString(paramsMap: HashMap<String, String>): StringBuffer {
        val queryString = StringBuffer()
        val keys = paramsMap.keys.toTypedArray()
        // Sorting the keys makes the output independent of HashMap order, e.g. {b=2, a=1} gives
        // "a=1&b=2".
        Arrays.sort(keys)
        for (key in keys) {
            if (queryString.isEmpty()) {
                queryString.append(key + "=" + paramsMap[key])
            } else {
                queryString.append("&" + key + "=" + paramsMap[key])
            }
        }
        return queryString
    }

    class HttpLogger : HttpLoggingInterceptor.Logger {
        @JvmField
        val buffer = StringBuilder()

        override fun log(message: String) {
        }
    }
}
