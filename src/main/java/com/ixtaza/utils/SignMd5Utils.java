/*
 * Builds a request signature from a body string. parseParams turns the body into a name-to-values
 * map, reading it either as a JSON object or as form pairs. encryptMD5Byte builds the string to
 * hash, re-decoding any first value that detectCharset reports as ISO-8859-1 through fixEncoding.
 * It then hashes and hex-encodes the result through encryptMD5 and bytesToHex. All members are
 * static and keep no state.
 */
package com.ixtaza.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignMd5Utils {

    // 签名生成步骤
    // 排序值对，按照参数名升序排列，形成如下结构: param1value1param2value2......（跳过sign和空值）
    // 把appSecret夹在字符串的两端
    // 使用utf-8编码获得字节流，
    // 使用MD5算法对字节流进行摘要，然后对摘要进行文本化(bytesToHex)。

    public static String sign(String body, String appSecret, String contentType) throws Exception {

        // A contentType of "json" selects JSON parsing, and any other value, including null,
        // treats the body as form pairs.
        Map<String, List<String>> parameters = parseParams(body, contentType);

        // 拼接、MD5摘要并转为大写的十六进制
        return encryptMD5Byte(parameters, appSecret);

    }

    public static byte[] encryptMD5(String data) throws IOException {
        byte[] bytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            bytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException gse) {
            // A GeneralSecurityException is rethrown as an IOException whose message is the full
            // stack trace text.
            String msg = getStringFromException(gse);
            throw new IOException(msg);
        }
        return bytes;
    }

    // 进行文字编码的检测
    public static String detectCharset(String str) {
        // Returns the first of GB2312, ISO-8859-1, UTF-8 and GBK that round-trips str unchanged,
        // or "" when none does or when str is null. Because GB2312 is checked first, plain ASCII
        // such as "abc" reports GB2312 and never ISO-8859-1.
        String encode = null;
        try {
            // 对GB2312编码进行检测
            if (str.equals(new String(str.getBytes("GB2312"), "GB2312"))) {
                encode = "GB2312";
                return encode;
            }
        } catch (Exception exception) {
        }

        try {
            // 对ISO8859-1编码进行检测
            if (str.equals(new String(str.getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                encode = "ISO-8859-1";
                return encode;
            }
        } catch (Exception exception1) {
        }

        try {
            // 对UTF-8编码进行检测
            if (str.equals(new String(str.getBytes("UTF-8"), "UTF-8"))) {
                encode = "UTF-8";
                return encode;
            }
        } catch (Exception exception1) {
        }


        try {
            // 对GBK编码进行检测
            if (str.equals(new String(str.getBytes("GBK"), "GBK"))) {
                encode = "GBK";
                return encode;
            }
        } catch (Exception exception1) {
        }
        return "";
    }

    public static Map<String, List<String>> parseParams(String body, String contentType) {
        // A null or empty body gives an empty map.
        if (TextUtils.isEmpty(body)) {
            return new HashMap<>();
        }
        Map<String, List<String>> parameters = new HashMap<>();
        if ("json".equals(contentType)) {
            Map<String, Object> params = JSON.parseObject(body);
            Iterator<Map.Entry<String, Object>> entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                System.out.println(entry.getKey() + "  " + entry.getValue());

                List<String> values = new ArrayList<>();
                // Each JSON key maps to a one-element list holding the value's toString text, with
                // null becoming "".
                values.add(entry.getValue() == null ? "" : entry.getValue().toString());
                parameters.put(entry.getKey().toString(), values);
            }
        } else {
            String[] bodies = body.split("&");
            for (String param : bodies) {
                // The limit of 2 splits on the first '=' only, so "a=b=c" gives key "a" and value
                // "b=c". Pieces with no '=' are dropped, and values are not URL-decoded.
                String[] keyValue = param.split("=", 2);
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    // A repeated key collects its values in body order.
                    List<String> values = parameters.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                    }
                    values.add(value);
                    parameters.put(key, values);
                }
            }
        }
        return parameters;
    }

    public static String encryptMD5Byte(Map<String, List<String>> parameters, String appSecret) throws IOException {
        // 第一步：按参数名排序
        String[] keys = parameters.keySet().toArray(new String[0]);
        // String sort compares UTF-16 code units, so uppercase names come before lowercase, for
        // example "Z" before "a".
        Arrays.sort(keys);

        // 第二步：把参数名和值串在一起
        StringBuilder query = new StringBuilder(appSecret);
        for (String key : keys) {
            List<String> values = parameters.get(key);
            String value;
            // Only the first value of a repeated key is signed.
            if (values != null && values.size() != 0) {
                // 修复中文乱码问题
                if ("ISO-8859-1".equalsIgnoreCase(detectCharset(values.get(0)))) {
                    value = fixEncoding(values.get(0));
                } else {
                    value = values.get(0);
                }
            } else {
                value = "";
            }
            // With appSecret "S" and parameters b=2, a=1, sign=x and c empty, the hashed string is
            // "Sa1b2S".
            if ("sign".equals(key) || !allNotEmpty(key, value)) {
                continue;
            }
            query.append(key).append(value);
        }
        query.append(appSecret);

        return bytesToHex(encryptMD5(query.toString()));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255, so -1 gives "ff". Single digits get
            // a leading zero, so an MD5 digest always becomes 32 uppercase characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }

        return sign.toString();
    }

    public static String getStringFromException(Throwable e) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        String contents = null;
        try {
            contents = baos.toString(StandardCharsets.UTF_8.name());
        } catch (IOException ex) {
            // An unsupported-charset failure yields an empty message instead of throwing.
            contents = "";
        }
        return contents;
    }

    public static String fixEncoding(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Takes each char's low byte and decodes the bytes as UTF-8, after trimming. For example,
        // "Ã©" gives bytes C3 A9, which decode to "é".
        return new String(str.trim().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
    /**
     * 判断多个字符串都不为空。
     *
     * @param values 字符串。
     * @return 如果都不为空（不是null，也不是空字符串）则返回 true。
     */
    public static boolean allNotEmpty(String... values) {
        // Null or zero-length varargs return false, and any null or empty element makes the result
        // false without stopping the loop.
        if (values == null || values.length == 0) {
            return false;
        }
        boolean result = true;
        for (String s : values) {
            result &= !TextUtils.isEmpty(s);
        }
        return result;
    }
}
