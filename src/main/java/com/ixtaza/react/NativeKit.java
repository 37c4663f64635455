/*
 * Exposes native features to JavaScript as the NativeKit module: dialogs, navigation, push,
 * location, device info, app update, photo picking and upload, authorization login, signed request
 * parameters, key-value storage and cache handling. Most methods look up the current Activity and
 * act only if it implements the matching interface, then reply through a Callback or Promise; when
 * the Activity doesn't implement it, many of them never reply. Photo upload chains several calls
 * in order: getData reads the stored access token, buildExtraParams signs and encrypts it, a POST
 * fetches temporary storage credentials, and buildOSSConfig starts the upload. onLoadComplete sets
 * the global base URL and path that this chain reads.
 */
package com.ixtaza.react;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.lxj.xpopup.XPopup;
import com.lorsario.xzf.auth.IOnCallBackInterface;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.utils.DigestUtils;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.ixtaza.GlobalConfig;
import com.ixtaza.MainApplication_;
import com.ixtaza.entity.TXOSSConfigResponse;
import com.ixtaza.entity.XXResponse;
import com.ixtaza.interfaces.AuthInterface;
import com.ixtaza.interfaces.CheckOutSideOpenInterface;
import com.ixtaza.interfaces.LocationInterface;
import com.ixtaza.interfaces.NetworkStateInterface;
import com.ixtaza.interfaces.OpenPageInterface;
import com.ixtaza.interfaces.PickPhotoInterface;
import com.ixtaza.interfaces.PushInterface;
import com.ixtaza.interfaces.UpdateVersionCallbackInterface;
import com.ixtaza.interfaces.UpdateVersionInterface;
import com.ixtaza.pref.SaveInfoPreference_;
import com.ixtaza.rpc.HttpRpc;
import com.ixtaza.utils.AESUtils;
import com.ixtaza.utils.AppUtils;
import com.ixtaza.utils.CacheDataManager;
import com.ixtaza.utils.DeviceIDUtils;
import com.ixtaza.utils.SignMd5Utils;
import com.ixtaza.utils.location.LocationListener;
import com.ixtaza.utils.oaid.DeviceOAID;
import com.ixtaza.utils.oaid.IGetter;
import com.ixtaza.utils.photo.PickPhotoUtil;
import com.ixtaza.xpopup.TipKXPopupView;
import com.ixtaza.xpopup.TipKXPopupView_;
import com.ixtaza.xpopup.entity.XPopupEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.androidannotations.api.BackgroundExecutor;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;

public class NativeKit extends ReactContextBaseJavaModule  {

    public Context context;
    /**
     * Backs both saveDatas and getData, so a value that JavaScript stores under access_token is
     * the one uploadPhoto later sends.
     */
    public SaveInfoPreference_ saveInfoPreference;

    public NativeKit(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
        saveInfoPreference = new SaveInfoPreference_(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "NativeKit";
    }

    /**
     * Turns a fetched config into session credentials. Every fetch returns the same ID, key, token
     * and duration, so after they expire a new config must come from another uploadPhoto run.
     */
    private class TXCredentialProvider extends BasicLifecycleCredentialProvider {
        public TXOSSConfigResponse config;

        public TXCredentialProvider(TXOSSConfigResponse config) {
            this.config = config;
        }

        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            return new SessionQCloudCredentials(config.getTmpSecretId(), config.getTmpSecretKey(), config.getSessionToken(), config.getDurationSeconds());
        }
    }

    @ReactMethod
    public void onShowTipDialog(String tip) {
        Activity activity = getCurrentActivity();
        // Builds the popup and puts the tip text in as its entity content before XPopup shows it.
        TipKXPopupView popupView = TipKXPopupView_.build(activity);
        XPopupEntity<String, String> entity = new XPopupEntity<>();
        entity.setContent(tip);
        popupView.setEntity(entity);
        new XPopup.Builder(activity).asCustom(popupView).show();
    }

    @ReactMethod
    public void onLoadComplete(ReadableMap data) {
        // Both values are globals that are read later: baseUrl prefixes the upload-config request,
        // and txCloudBasePath prefixes every upload object key.
        GlobalConfig.baseUrl = data.getString("baseURL");
        GlobalConfig.txCloudBasePath = data.getString("txCloudBasePath");
        Activity activity = getCurrentActivity();
        // The load-complete signal closes the native page and stops push, and each step happens
        // only if the current Activity supports it.
        if (activity instanceof OpenPageInterface) {
            ((OpenPageInterface) activity).closePage();
        }
        if (activity instanceof PushInterface) {
            ((PushInterface) activity).stopPush();
        }
    }

    @ReactMethod
    public void openPage(String url) {
        Activity activity = getCurrentActivity();
        if (activity instanceof OpenPageInterface) {
            ((OpenPageInterface) activity).openUrl(url);
        }
    }

    @ReactMethod
    public void invokeApp(ReadableMap data, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity instanceof OpenPageInterface) {
            // The Activity decides whether the request was handled. False is also reported when no
            // such Activity is in front.
            boolean result = ((OpenPageInterface) activity).openPage(data);
            callback.invoke(result);
        } else {
            callback.invoke(false);
        }
    }

    @ReactMethod
    public void navigationPop(boolean outSide) {
        Activity activity = getCurrentActivity();
        if (activity instanceof OpenPageInterface) {
            ((OpenPageInterface) activity).setOutSide(outSide);
        }
    }

    @ReactMethod
    public void displayPushDialog(String data) {
        Activity activity = getCurrentActivity();
        if (activity instanceof PushInterface) {
            ((PushInterface) activity).setAlias(data);
        }
    }

    @ReactMethod
    public void onGetNetworkState(Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity instanceof NetworkStateInterface) {
            // Without a network-aware Activity, the network is assumed to be available.
            callback.invoke(((NetworkStateInterface) activity).isNetworkAvailable());
        } else {
            callback.invoke(true);
        }
    }

    @ReactMethod
    public void onGetVersion(Callback callback) {
        // Returns a fixed string, the same one that onGetDeviceInfo sends as appVersion, so the
        // two must change together.
        callback.invoke("1.4.2");
    }

    @ReactMethod
    public void onRegisterPush(String userId) {
        Activity activity = getCurrentActivity();
        // Registering push for a user tags the device with the user ID.
        if (activity instanceof PushInterface) {
            ((PushInterface) activity).setTag(userId);
        }
    }

    @ReactMethod
    public void onUnRegisterPush() {
        Activity activity = getCurrentActivity();
        // Unregistering resumes push on the Activity; it does not clear the tag.
        if (activity instanceof PushInterface) {
            ((PushInterface) activity).resumePush();
        }
    }

    @ReactMethod
    public void onGetLocation(Callback success, Callback failure) {
        Activity activity = getCurrentActivity();
        if (activity instanceof LocationInterface) {
            ((LocationInterface) activity).setLocationListener(new LocationListener() {
                @Override
                public void onLocationStart() {

                }

                @Override
                public void onLocationReceived(BDLocation location) {
                    JSONObject result = new JSONObject();
                    // The success value is a JSON string such as {"lat":31.2,"lng":121.5}.
                    result.put("lat", location.getLatitude());
                    result.put("lng", location.getLongitude());
                    success.invoke(result.toJSONString());
                }

                @Override
                public void onLocationFailed() {
                    // The failure value is a buildError JSON with code 1401.
                    failure.invoke(buildError("1401", "定位失败"));
                }
            });
            ((LocationInterface) activity).startLocation();
        }
    }

    @ReactMethod
    public void onGetDeviceInfo(Callback callback) {
        // Builds a JSON string of device fields; telephoneId is left out when no Activity is in
        // front, because the ID lookup is given the Activity.
        JSONObject result = new JSONObject();
        result.put("systemVersion", AppUtils.getSystemVersion());
        result.put("deviceVersion", AppUtils.getDeviceVersion());
        result.put("deviceBrand", AppUtils.getDeviceBrand());
        result.put("clientType", "UA");
        result.put("appVersion", "1.4.2");
        Activity activity = getCurrentActivity();
        if (activity != null) {
            result.put("telephoneId", DeviceIDUtils.getDeviceId(activity));
        }
        result.put("BundleId", "Android");

        callback.invoke(result.toJSONString());
    }

    @ReactMethod
    public void onGetOAID(Callback callback) {
        // Uses the application instance, so this works without a foreground Activity. On failure,
        // JavaScript receives an empty string rather than an error.
        DeviceOAID.with(MainApplication_.getInstance()).getOAID(new IGetter() {
            @Override
            public void onOAIDGetComplete(@NonNull String oaid) {
                callback.invoke(oaid);
            }

            @Override
            public void onOAIDGetError(@NonNull Exception e) {
                callback.invoke("");
            }
        });
    }

    @ReactMethod
    public void onUpdateApp(String path, boolean update, Callback callback) {
        Activity activity = getCurrentActivity();
        // The cancel callback is set only on a supporting Activity, but the update steps below run
        // in every case.
        if (activity instanceof UpdateVersionInterface) {
            ((UpdateVersionInterface) activity).setCallback(new UpdateVersionCallbackInterface() {
                @Override
                public void onCancel() {
                    callback.invoke("取消升级");
                }
            });
        }
        // Stored globally, outside this module.
        GlobalConfig.forceUpdate = update;
        UpdateConfig.e().a(path);
        UpdateBuilder.a(UpdateConfig.e()).a();
    }

    @ReactMethod
    public void onPhotoPick(String type, String txCloudFolderPath, Callback success, Callback failure) {
        Activity activity = getCurrentActivity();
        if (activity instanceof PickPhotoInterface) {
            ((PickPhotoInterface) activity).setValueCallback(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    // A null Uri means no image came back, which is reported as error 1501.
                    if (value != null) {
                        // The Uri's path is used as the local file path to upload and as the input
                        // to the object-key hash.
                        String url = value.getPath();

                        // the upload does network work, so it runs off the calling thread
                        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                            @Override
                            public void execute() {
                                try {
                                    // Any Throwable from the whole upload chain becomes error 1502
                                    // carrying the exception message, so JavaScript gets a failure
                                    // instead of silence.
                                    uploadPhoto(txCloudFolderPath, url, success, failure);
                                } catch (Throwable e) {
                                    failure.invoke(buildError("1502", e.getMessage()));
                                }
                            }
                        });
                    } else {
                        failure.invoke(buildError("1501", "获取图片失败"));
                    }
                }
            });
            // Type "0" opens the gallery, "1" the camera and "2" the Activity's pickPhoto. Any
            // other value starts nothing, so neither callback is ever invoked.
            switch (type) {
                case "0":
                    ((PickPhotoInterface) activity).pickFromGallery(PickPhotoUtil.PhotoCropType.None);
                    break;
                case "1":
                    ((PickPhotoInterface) activity).takePhoto(PickPhotoUtil.PhotoCropType.None);
                    break;
                case "2":
                    ((PickPhotoInterface) activity).pickPhoto(PickPhotoUtil.PhotoCropType.None);
                    break;
            }
        }
    }

    @ReactMethod
    public void onPhotoPickWithBase64(String type, Callback success, Callback failure) {
        Activity activity = getCurrentActivity();
        if (activity instanceof PickPhotoInterface) {
            ((PickPhotoInterface) activity).setValueCallback(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    if (value != null) {
                        // The picked image is decoded and returned as Base64; a null Uri and an
                        // image that can't be decoded both give error 1601.
                        Bitmap bitmap = PickPhotoUtil.loadBitmap(activity, value);
                        if (bitmap != null) {
                            success.invoke(PickPhotoUtil.toBase64(bitmap));
                            return;
                        }
                    }
                    failure.invoke(buildError("1601", "获取图片失败"));
                }
            });
            switch (type) {
                case "0":
                    ((PickPhotoInterface) activity).pickFromGallery(PickPhotoUtil.PhotoCropType.None);
                    break;
                case "1":
                    ((PickPhotoInterface) activity).takePhoto(PickPhotoUtil.PhotoCropType.None);
                    break;
                case "2":
                    ((PickPhotoInterface) activity).pickPhoto(PickPhotoUtil.PhotoCropType.None);
                    break;
            }
        }
    }

    @ReactMethod
    public void oAuthLogin(ReadableMap data, Callback success, Callback failure) {
        Activity activity = getCurrentActivity();
        if (activity instanceof AuthInterface) {
            ((AuthInterface) activity).setAuthCallback(new IOnCallBackInterface.Stub() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("authCode", result);
                    success.invoke(jsonObject.toJSONString());
                }

                @Override
                public void onError(String code) {
                    // empty, cancelled, timed-out and unknown errors are reported as a generic failure
                    if (!TextUtils.isEmpty(code) && !code.contains("取消授权") && !code.contains("打开授权超时") && !code.contains("Exception") && !code.contains("未知类型")) {
                        failure.invoke(code);
                    } else {
                        failure.invoke(buildError("1101", "授权失败"));
                    }
                }
            });
            ((AuthInterface) activity).startAuth();
        }
    }

    @ReactMethod
    public void onGetOutSideOpen(Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity instanceof CheckOutSideOpenInterface) {
            // Resolves a boolean, which is false when the Activity cannot answer.
            promise.resolve(((CheckOutSideOpenInterface) activity).isOutSideOpen());
        } else {
            promise.resolve(false);
        }
    }

    /**
     * The shared error format: buildError("1501", m) returns the JSON string
     * {"code":"1501","msg":m}.
     */
    final String buildError(String errorCode, String errorMsg) {
        JSONObject object = new JSONObject();
        object.put("code", errorCode);
        object.put("msg", errorMsg);
        return object.toJSONString();
    }

    /**
     * Builds a storage client from the fetched config and starts the upload. It returns before the
     * upload finishes, and the listener answers JavaScript later.
     */
    private void buildOSSConfig(String txCloudFolderPath, String url, TXOSSConfigResponse response, Callback success, Callback failure) {
        Activity activity = getCurrentActivity();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(response.getRegion())
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(activity, serviceConfig, new TXCredentialProvider(response));
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = response.getBucketName();
        // The object key is base path + folder + "/" + MD5 of the local path + ".png"; for
        // example, base "app" and folder "/avatar" give app/avatar/<md5>.png. No separator is
        // added between base and folder, and the same local path always maps to the same key.
        String cosPath = GlobalConfig.txCloudBasePath + txCloudFolderPath;
        try {
            cosPath = cosPath + "/" + DigestUtils.getMD5(url) + ".png";
        } catch (CosXmlClientException e) {
            e.printStackTrace();
            // If hashing fails, a random UUID name is used, so the key is still unique but no
            // longer repeatable.
            cosPath = cosPath + "/" + UUID.randomUUID().toString() + ".png";
        }

        // The source is the local file at url; the null argument means no earlier upload ID is
        // given.
        COSXMLUploadTask uploadTask = transferManager.upload(bucket, cosPath, url, null);
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                // The object's access URL is the success value that JavaScript receives.
                success.invoke(uploadResult.accessUrl); // 上传成功
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // only one of the two exceptions is set
                String message = clientException != null ? clientException.getMessage()
                        : (serviceException != null ? serviceException.getMessage() : null);
                failure.invoke(buildError("1052", message));
            }
        });
    }

    /**
     * Runs on the background thread started from onPhotoPick. getData and buildExtraParams answer
     * synchronously, so the nested callbacks run in order on that thread, including the blocking
     * HTTP request.
     */
    final void uploadPhoto(String txCloudFolderPath, String url, Callback success, Callback failure) {
        // getData never uses its error callback, so passing null is never dereferenced.
        getData("access_token", 0, new Callback() {
            @Override
            public void invoke(Object... args) {
                // A missing token arrives as an empty string from getData and is sent anyway.
                String accessToken = args[0].toString();
                JSONObject metaData = new JSONObject();
                metaData.put("access_token", accessToken);
                // The timestamp has 14 digits, from year down to second, and the same value is
                // both signed and sent.
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                buildExtraParams(metaData.toJSONString(), timestamp, "json", new Callback() {
                    @Override
                    public void invoke(Object... args) {
                        try {
                            // The signed envelope is parsed back so that the plain access token
                            // can be added next to the encrypted data, signature and timestamp.
                            JSONObject _data = JSON.parseObject(args[0].toString());
                            _data.put("access_token", accessToken);
                            Response response = HttpRpc.request(GlobalConfig.baseUrl + "/demo-ucenter-service/sys/getTempTXOSSConfig", "POST", _data.toJSONString());
                            if (response.isSuccessful()) {
                                XXResponse<TXOSSConfigResponse> xxResponse = JSON.parseObject(response.body().string(), new TypeReference<XXResponse<TXOSSConfigResponse>>() {
                                });
                                // The upload goes ahead only when both the HTTP status and the
                                // response body report success; anything else falls through to the
                                // 1502 config error.
                                if (xxResponse.isSuccess()) {
                                    TXOSSConfigResponse config = xxResponse.getData();
                                    buildOSSConfig(txCloudFolderPath, url, config, success, failure);
                                    return;
                                }
                            }
                            response.close();
                            failure.invoke(buildError("1502", "获取上传配置失败"));
                        } catch (IOException e) {
                            e.printStackTrace();
                            failure.invoke(buildError("1502", e.getMessage()));
                        }
                    }
                }, new Callback() {
                    @Override
                    public void invoke(Object... args) {
                        // Forwards buildExtraParams' error arguments unchanged, which is its 1001
                        // JSON error.
                        failure.invoke(args);
                    }
                });
            }
        }, null);
    }

    /**
     * Also callable from JavaScript. It signs data with a timestamp-derived salt and the method
     * name, encrypts data, and returns {timestamp,data,sign} as a JSON string; any exception
     * becomes error 1001.
     */
    @ReactMethod
    public void buildExtraParams(String data, String timestamp, String method, Callback success, Callback failure) {
        try {
            String sign = SignMd5Utils.sign(data, timestamp + "SIGN_SALT_PLACEHOLDER", method);
            String aesData = AESUtils.encrypt(data);
            JSONObject result = new JSONObject();
            result.put("timestamp", timestamp);
            result.put("data", aesData);
            result.put("sign", sign);
            success.invoke(result.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            failure.invoke(buildError("1001", e.getMessage()));
        }
    }

    @ReactMethod
    public void cacheSize(Promise promise) {
        // Resolves null when the size cannot be computed.
        String cacheSize = null;
        try {
            cacheSize = CacheDataManager.getCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        promise.resolve(cacheSize);
    }

    @ReactMethod
    public void clearCache() {
        CacheDataManager.clearCache(context);
    }

    @ReactMethod
    public void saveDatas(ReadableMap data, int type, Callback success, Callback failure) {
        // Every value is stored in its string form, so numbers and booleans come back from getData
        // as strings.
        SharedPreferences defaultPreferences = saveInfoPreference.getSharedPreferences();
        Map<String, Object> arrayMap = data.toHashMap();
        Set<String> keys = arrayMap.keySet();
        for (String key : keys) {
            // Each key gets its own edit and apply; apply writes asynchronously, and the success
            // callback does not wait for it.
            defaultPreferences.edit().putString(key, arrayMap.get(key).toString()).apply();
        }
        success.invoke("");
    }

    @ReactMethod
    public void getData(String key, int type, Callback result, Callback errorCall) {
        SharedPreferences defaultPreferences = saveInfoPreference.getSharedPreferences();
        // A missing key returns an empty string, never an error.
        result.invoke(defaultPreferences.getString(key, ""));
    }

    @ReactMethod
    public void removeCache(String path, Promise promise) {
        File target = new File(path);
        // Only paths that resolve inside the internal or external cache directory are deleted;
        // anything else resolves false and the file is left untouched.
        if (!isInsideCacheDir(target)) {
            promise.resolve(false);
            return;
        }
        promise.resolve(CacheDataManager.deleteDir(target));
    }

    private boolean isInsideCacheDir(File file) {
        try {
            // Canonical paths resolve ".." segments and symlinks, so cache/../files resolves
            // outside the cache and is refused.
            String target = file.getCanonicalPath();
            for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
                // The external cache directory can be null when external storage is unavailable.
                if (dir == null) continue;
                String base = dir.getCanonicalPath();
                // Appending the separator stops a sibling such as cache2 from matching the base
                // cache.
                if (target.equals(base) || target.startsWith(base + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    @ReactMethod
    public void loadJsonPic(String url, Promise promise) {
        // Downloads through Glide's cache and blocks on the calling thread until the file is
        // ready, then reads it as text.
        Future<File> future = Glide.with(context).downloadOnly().load(url).submit();
        try {
            File file = future.get();
            String path = file.getAbsolutePath();
            FileInputStream fileInputStream = new FileInputStream(path);
            InputStreamReader isr = new InputStreamReader(fileInputStream);
            BufferedReader reader = new BufferedReader(isr);
            StringBuffer stringBuffer = new StringBuffer();
            String temp;
            // readLine drops line breaks, so the lines of the returned text are joined with
            // nothing between them.
            while ((temp = reader.readLine()) != null){
                stringBuffer.append(temp);
            }
            reader.close();
            promise.resolve(stringBuffer.toString());
        } catch (Exception e) {
            // Any failure, whether in the download or the read, resolves to an empty string rather
            // than rejecting.
            promise.resolve("");
        }
    }

}
