package com.lorsario.userservice

import android.annotation.SuppressLint
import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorsario.share.module.SHXShared
import com.lorsario.share.module.SHXUniqueIdCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 用户信息 Service
 */
class SHXUserService(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds this module by this name, so it must match the name used on the JS side.
     */
    override fun getName(): String {
        return "SHXUserService"
    }

    // 获取 deviceId
    @SuppressLint("MissingPermission")
    @ReactMethod
    fun getSHXDeviceId(callback: Callback) {
        callback.invoke(SHXShared.getInstance().getSHXDeviceId())
    }

    // 获取用户 SHXUniqueId
    @ReactMethod
    fun getSHXUniqueId(userId: String, callback: Callback?) {
        val isCompleted = AtomicBoolean(false)
        // Set before the local query. isCompleted lets only the first of this push, the local hit
        // or the timeout invoke callback, since a bridge callback answers once; the push and the
        // timeout come on different threads.
        SHXShared.getInstance().shxUniqueIdCallback = SHXUniqueIdCallback { uniqueId ->
            if (!isCompleted.compareAndSet(false, true)) {
                return@SHXUniqueIdCallback
            }
            callback?.invoke(uniqueId)
        }

        // 先从本地查询，如果无法 3s 后返回结果
        val uniqueId = SHXShared.getInstance().queryEquipment(userId)
        if (!TextUtils.isEmpty(uniqueId)) {
            if (!isCompleted.compareAndSet(false, true)) {
                return
            }
            callback?.invoke(uniqueId)

        } else {
            // No local value: wait 3000 ms for the pushed result, then answer with the empty local
            // value so JavaScript is not left waiting.
            CoroutineScope(Dispatchers.IO).launch {
                delay(3000)
                if (!isCompleted.compareAndSet(false, true)) {
                    return@launch
                }
                callback?.invoke(uniqueId)
            }
        }
    }

    // 清除用户信息
    @ReactMethod
    fun clearSHXUniqueId(userId: String) {
        SHXShared.getInstance().clearUniqueId(userId)
    }

    @ReactMethod
    fun subscriberAdd(idNumber: String?, phone: String?, fullName: String?) {
        SHXShared.getInstance().subscriberAdd(idNumber, phone, fullName)
    }
}
