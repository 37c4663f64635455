/*
 * Wraps a signed HTTP API for device, business and user identifiers, and keeps one shared instance
 * that holds the app credentials. A device ID is resolved from the cache, then from related apps'
 * ContentProviders, then from DeviceIdUtils. A business ID is fetched once and cached. Both feed
 * queryEquipment, which obtains a per-user unique ID that subscriberAdd then needs. Every request
 * passes through buildSignedParams, then signParams, then postRequest, which unwraps two levels of
 * status codes. Cached values live in SPHelper under "get_device", "get_business" and
 * "get_unique/<userId>".
 */
package com.lorsario.share.module

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.RequiresPermission
import com.lorsario.share.module.http.HttpUtils
import com.lorsario.share.module.sphelper.SPHelper
import com.lorsario.share.module.utils.DeviceIdUtils
import com.lorsario.share.module.utils.PackageUtils
import com.lorsario.share.module.utils.Sha256Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from the six-argument getInstance in the
 * companion.
 */
class SHXShared private constructor(
    private val application: Application, private val appName: String,
    private val packageName: String, private val appKey: String,
    private val appSecret: String, private val partnerId: String
) {

    companion object {
        /**
         * Volatile makes a newly assigned instance visible to other threads; each call of the
         * six-argument getInstance replaces it.
         */
        @Volatile
        private var instance: SHXShared? = null

        /**
         * Throws until the six-argument overload has run at least once.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun getInstance(): SHXShared =
            instance ?: throw Exception("请先在Application中初始化，再调用该方法")

        /**
         * Builds a fresh instance on every call, re-running the cache reads in init, and never
         * actually returns null despite the nullable type.
         */
        @JvmStatic
        fun getInstance(
            application: Application, appName: String,
            packageName: String, appKey: String,
            appSecret: String, partnerId: String
        ): SHXShared? {
            instance = SHXShared(
                application,
                appName,
                packageName,
                appKey,
                appSecret,
                partnerId
            )
            return instance
        }
    }

    /**
     * Every endpoint is this value plus a path, so reassigning it before a call redirects that
     * call.
     */
    var baseUrl = "https://openapi.service.example/user-mid/integral/"
    /**
     * Empty means unknown; queryEquipment fills it and clearUniqueId empties it. It is one field
     * shared by all userIds.
     */
    var uniqueId: String = ""
    /**
     * Packages whose ContentProviders are asked, in this order, for a device ID.
     */
    private var sharedPackages: ArrayList<String> = ArrayList()
    private val httpClient = HttpUtils.createClient()
    private var deviceId: String
    private var businessId: String
    var shxUniqueIdCallback: SHXUniqueIdCallback? = null

    /**
     * The two reads below go through SPHelper, so it is initialised first with this packageName.
     */
    init {
        sharedPackages.add("com.ixtaza")
        sharedPackages.add("com.sanqi.xingzhifuplus")
        SPHelper.init(application, packageName)
        deviceId = SPHelper.getString("get_device", "")
        businessId = SPHelper.getString("get_business", "")
        init()
    }

    private fun init() {

    }

    /**
     * Blocks the calling thread until the IO request returns. The result is cached even when
     * empty; because the check is on emptiness, an empty value is requested again on the next
     * call.
     */
    private fun loadBusinessId(): String = runBlocking {
        if (TextUtils.isEmpty(businessId)) {
            businessId = withContext(Dispatchers.IO) {
                requestBusinessId()
            }
            SPHelper.putString("get_business", businessId)
        }
        businessId
    }

    /**
     * Sends only the common fields added by buildSignedParams. Returns "" when postRequest yields
     * null or the data lacks shxBusinessId.
     */
    private fun requestBusinessId(): String {
        val api = baseUrl + "business/queryBusinessId"
        val postParams = JSONObject()
        val signParams: HashMap<String, String> = buildSignedParams(postParams)

        val authorization = signParams(signParams)

        val responseJson = postRequest(api, authorization, signParams)
        return if (responseJson != null && responseJson.has("shxBusinessId"))
            responseJson["shxBusinessId"].toString()
        else ""
    }

    /**
     * Clears both the field and that user's cache entry, so the next queryEquipment for the user
     * goes to the server.
     */
    fun clearUniqueId(userId: String) {
        uniqueId = ""
        SPHelper.putString("get_unique/$userId", "")
    }

    /**
     * 优先从已安装的关联应用的 ContentProvider 读取设备ID，读取不到时自行生成，最多返回32位
     */
    @RequiresPermission(
        anyOf = [Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE]
    )
    /**
     * Only a value read from a provider is written to the "get_device" cache; a DeviceIdUtils
     * value is not stored. Truncation affects only the returned value: a 40-character ID returns
     * its first 32 characters while the field keeps all 40.
     */
    fun getSHXDeviceId(): String {
        if (TextUtils.isEmpty(deviceId)) {
            val contentResolver = application.contentResolver
            sharedPackages.let {
                for (sharedPackage in it) {
                    if (PackageUtils.isAppInstalled(application, sharedPackage)) {
                        try {
                            val cursor = contentResolver.query(
                                Uri.parse("content://$sharedPackage.shareProvider/" + "string_set" + "/" + "get_device"),
                                null, null, null,
                                ""
                            )
                            // use closes the cursor even when the row can't be read
                            cursor?.use {
                                it.moveToFirst()
                                deviceId = it.getString(2)
                            }
                            // The first package that yields a non-empty ID wins and is cached. Any
                            // exception, including a missing row or column, moves on to the next
                            // package.
                            if (!TextUtils.isEmpty(deviceId)) {
                                SPHelper.putString("get_device", deviceId)
                                break
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtils.getDeviceId(application)
        }
        if (!TextUtils.isEmpty(deviceId)) {
            if (deviceId.length > 32) {
                return deviceId.substring(0, 32)
            }
        }
        return deviceId
    }

    // 本地无缓存时异步向服务器查询，结果通过 shxUniqueIdCallback 回调
    @SuppressLint("MissingPermission")
    fun queryEquipment(userId: String): String {
        // An in-memory uniqueId is returned as is, whatever userId is passed; otherwise the
        // per-user cache is tried.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = SPHelper.getString("get_unique/$userId", "")
            if (TextUtils.isEmpty(uniqueId)) {
                // The coroutine runs after this method has already returned the still-empty
                // uniqueId, so the server result reaches callers only through shxUniqueIdCallback.
                // The result is stored and delivered even when it is empty.
                val coroutine = CoroutineScope(Dispatchers.Main)
                coroutine.launch {
                    uniqueId = withContext(Dispatchers.IO) {
                        // requestEquipmentId reads the deviceId and businessId fields directly, so
                        // both are filled first.
                        if (TextUtils.isEmpty(deviceId)) {
                            getSHXDeviceId()
                        }
                        if (TextUtils.isEmpty(businessId)) {
                            loadBusinessId()
                        }
                        requestEquipmentId(
                            userId,
                            System.getProperty("http.agent"),
                            Build.VERSION.RELEASE,
                            Build.MODEL,
                            ""
                        )
                    }
                    SPHelper.putString("get_unique/$userId", uniqueId)
                    shxUniqueIdCallback?.onUniqueIdReceived(uniqueId)
                }
            }
        }
        return uniqueId
    }

    /**
     * Blocks the caller until the post completes and ignores the response. Without a uniqueId it
     * only shows a toast and returns.
     */
    @Throws(InterruptedException::class)
    fun subscriberAdd(idNumber: String?, phone: String?, fullName: String?) = runBlocking {
        if (TextUtils.isEmpty(uniqueId)) {
            Toast.makeText(application, "请先获取用户标识！！！", Toast.LENGTH_SHORT)
                .show()
            return@runBlocking
        }
        withContext(Dispatchers.IO) {
            postSubscriber(idNumber, phone, fullName)
        }
    }

    private fun requestEquipmentId(
        userId: String?, userAgent: String?, sysVersion: String?,
        unitType: String?, extendinfo: String?
    ): String {
        val api = baseUrl + "equipment/queryEquipment"
        // Splits the device ID into the last character as deviceType and the rest as shxDeviceId1;
        // for example, "abc1" gives "abc" and "1".
        val shxDeviceId1 = deviceId.substring(0, deviceId.length - 1)
        val deviceType = deviceId.substring(deviceId.length - 1)
        val postParams = JSONObject()
        postParams.put("userId", userId)
        postParams.put("deviceType", deviceType)
        postParams.put("shxBusinessId", businessId)
        postParams.put("shxDeviceId1", shxDeviceId1)
        postParams.put("userAgent", userAgent)
        postParams.put("sysVersion", sysVersion)
        postParams.put("unitType", unitType)
        postParams.put("extendinfo", extendinfo)
        val signParams: HashMap<String, String> = buildSignedParams(postParams)

        val authorization = signParams(signParams)

        val responseJson = postRequest(api, authorization, signParams)
        return if (responseJson != null && responseJson.has("shxUniqueId"))
            responseJson["shxUniqueId"].toString()
        else ""
    }

    private fun postSubscriber(idNumber: String?, phone: String?, fullName: String?) {
        val api = baseUrl + "subscriber/add"

        val postParams = JSONObject()
        postParams.put("shxUniqueId", uniqueId)
        postParams.put("idNumber", idNumber)
        postParams.put("phone", phone)
        postParams.put("fullName", fullName)
        val signParams: HashMap<String, String> = buildSignedParams(postParams)

        val authorization = signParams(signParams)

        postRequest(api, authorization, signParams)
    }

    /**
     * Adds the four app fields to the passed JSONObject, so the caller's object changes too. Then
     * the whole object is serialised into bizContent beside fixed envelope fields and a 14-digit
     * local timestamp.
     */
    private fun buildSignedParams(postParams: JSONObject): HashMap<String, String> {
        postParams.put("programName", appName)
        postParams.put("programId", packageName)
        postParams.put("platform", "android")
        postParams.put("partnerId", partnerId)

        val bizContent: String = postParams.toString()
        val nowDate = Date()
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val timestamp = dateFormat.format(nowDate)

        val signParams = HashMap<String, String>()

        signParams["appId"] = appKey
        signParams["format"] = "json"
        signParams["charset"] = "UTF-8"
        signParams["signType"] = "SHA256"
        signParams["timestamp"] = timestamp
        signParams["version"] = "V1.0"
        signParams["bizContent"] = bizContent
        return signParams
    }

    /**
     * The signature is the SHA-256 result of HttpUtils' query string with "&" and the secret
     * appended. postRequest upper-cases it before sending.
     */
    private fun signParams(params: HashMap<String, String>): String {
        val qs: StringBuffer = HttpUtils.buildQueryString(params)
        val toSign = qs.append("&$appSecret").toString()
        return Sha256Utils.getSHA256(toSign)
    }

    /**
     * @param url           URL
     * @param authorization 签名，以大写形式放入 Authorization 请求头
     * @param params        参数数据
     * @return 服务器返回的 responseData 中的 data，请求失败时为 null
     */
    private fun postRequest(
        url: String?,
        authorization: String,
        params: Map<String, String>
    ): JSONObject? {
        // Stays null unless both status levels below match.
        var responseJson: JSONObject? = null
        val body: RequestBody
        val formBuilder = FormBody.Builder()
        // 遍历参数
        for ((key, value) in params) {
            formBuilder.add(key, value)
        }
        body = formBuilder.build()
        // 使用 Okhttp 的 Request.Builder 构建 Request，并添加参数
        val requestBuilder: Request.Builder = Request.Builder()
            .url(url!!)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("Authorization", authorization.uppercase(Locale.CHINA))
            .post(body)
        val request: Request = requestBuilder.build()

        try {
            // 发出请求并等待服务器返回数据
            val response = httpClient.newCall(request).execute()
            // 读取响应内容
            val httpResponse = response.body()?.string()
            // Success requires a top-level code of "10000", then responseData.code "200" and a
            // non-null data. Any other shape returns null. Network errors, non-JSON bodies and a
            // missing responseData throw, are printed, and also return null.
            if (httpResponse != null) {

                val httpResponseJson = JSONObject(httpResponse)
                if (httpResponseJson.has("code") && TextUtils.equals(
                        httpResponseJson["code"].toString(),
                        "10000"
                    )
                ) {
                    val responseData = httpResponseJson.getJSONObject("responseData")
                    if (responseData.has("code") && TextUtils.equals(
                            responseData["code"].toString(),
                            "200"
                        ) && !responseData.isNull("data")
                    ) {
                        responseJson = responseData.getJSONObject("data")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseJson
    }
}
