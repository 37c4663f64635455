package com.ixtaza.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReadableMap;
import com.ixtaza.ContextBean;
import com.ixtaza.GlobalConfig;
import com.ixtaza.base.SVCActivity_;
import com.ixtaza.base.SVCReactFragment_;
import com.ixtaza.fragment.SplashFragment_;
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
import com.ixtaza.react.EventEmitter;
import com.ixtaza.react.EventEmitter_;
import com.ixtaza.utils.DeviceIdPermissionConsumer;
import com.ixtaza.utils.location.LocationListener;
import com.ixtaza.utils.location.LocationService;
import com.ixtaza.utils.location.LocationService_;
import com.ixtaza.utils.photo.PickPhotoUtil;
import com.ixtaza.utils.photo.PickPhotoUtil_;
import com.ixtaza.xpopup.TipKXPopupView;
import com.ixtaza.xpopup.TipKXPopupView_;
import com.ixtaza.xpopup.entity.XPopupEntity;
import com.lorsario.xzf.auth.IOnCallBackInterface;
import com.lorsario.xzf.auth.sdk.AuthInterfaceImp_;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * The launcher: the splash over the React root, and the native side of NativeKit's calls.
 */
public class MainActivity extends SVCActivity_ implements OpenPageInterface, PushInterface, LocationInterface,
        PickPhotoInterface, AuthInterface, NetworkStateInterface, CheckOutSideOpenInterface, UpdateVersionInterface {

    public static final String TAG_SPLASH = "splash";
    public static final String ACTION_JPUSH = "com.ixtaza_action_jpush";

    public boolean isOutSideOpen;
    public boolean jsLoaded;
    public String pendingOpenPage;
    public int pushSequence;
    public EventEmitter eventEmitter;
    public SaveInfoPreference_ saveInfoPreference;
    public LocationService locationService;
    public PickPhotoUtil pickPhotoUtil;
    public IOnCallBackInterface authCallback;
    public UpdateVersionCallbackInterface updateCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventEmitter = EventEmitter_.getInstance(this);
        saveInfoPreference = new SaveInfoPreference_(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SVCReactFragment_.FragmentBuilder_().build())
                    .add(android.R.id.content, SplashFragment_.builder().build(), TAG_SPLASH)
                    .commit();
        }
        DeviceIdPermissionConsumer deviceIdTask = new DeviceIdPermissionConsumer();
        deviceIdTask.context = this;
        deviceIdTask.prefs = saveInfoPreference.getSharedPreferences();
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(deviceIdTask);
        handlePush(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePush(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextBean.getInstance().setActivity(this);
    }

    /**
     * A push opened from its notification goes to JS as openPage (held until JS has loaded) and
     * counts as opened from outside; one arriving while the app is in front goes as didRecvPush
     * and shows a tip whose button sends didClickPushDialog.
     */
    public final void handlePush(Intent intent) {
        if (!ACTION_JPUSH.equals(intent.getStringExtra("action"))) {
            return;
        }
        String dataSource = intent.getStringExtra("dataSource");
        if (intent.getBooleanExtra("isShowDialog", false)) {
            eventEmitter.emitPushReceived(dataSource);
            JSONObject msgInfo = JSON.parseObject(dataSource).getJSONObject("msgInfo");
            XPopupEntity<String, String> entity = new XPopupEntity<>();
            entity.setContent(msgInfo.getString("content"));
            entity.setData(dataSource);
            TipKXPopupView popupView = TipKXPopupView_.build(this);
            popupView.setEntity(entity);
            popupView.setConfirmListener(data -> eventEmitter.emitPushDialogClick(data));
            new XPopup.Builder(this).asCustom(popupView).show();
        } else {
            isOutSideOpen = true;
            if (jsLoaded) {
                eventEmitter.emitOpenPage(dataSource);
            } else {
                pendingOpenPage = dataSource;
            }
        }
    }

    /**
     * Opens the app named by "packageName", or what "url" points at.
     */
    @Override
    public boolean openPage(ReadableMap params) {
        Intent intent = null;
        if (params.hasKey("packageName")) {
            intent = getPackageManager().getLaunchIntentForPackage(params.getString("packageName"));
        } else if (params.hasKey("url")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.getString("url")));
        }
        if (intent == null || intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast("无法打开链接");
        }
    }

    @Override
    public void closePage() {
        runOnUiThread(() -> {
            jsLoaded = true;
            if (pendingOpenPage != null) {
                eventEmitter.emitOpenPage(pendingOpenPage);
                pendingOpenPage = null;
            }
            Fragment splash = getSupportFragmentManager().findFragmentByTag(TAG_SPLASH);
            if (splash != null) {
                getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void setOutSide(boolean outSideOpen) {
        isOutSideOpen = outSideOpen;
    }

    @Override
    public boolean isOutSideOpen() {
        return isOutSideOpen;
    }

    @Override
    public void setAlias(String alias) {
        JPushInterface.setAlias(this, ++pushSequence, alias);
    }

    @Override
    public void setTag(String tag) {
        JPushInterface.setTags(this, ++pushSequence, Collections.singleton(tag));
    }

    @Override
    public void stopPush() {
        JPushInterface.stopPush(this);
    }

    @Override
    public void resumePush() {
        JPushInterface.resumePush(this);
    }

    @Override
    public void setLocationListener(LocationListener locationListener) {
        getLocationService().setListener(locationListener);
    }

    @Override
    public void startLocation() {
        getLocationService().requestLocation();
    }

    public final LocationService getLocationService() {
        if (locationService == null) {
            locationService = LocationService_.createInstance(this, null);
        }
        return locationService;
    }

    @Override
    public void setValueCallback(ValueCallback<Uri> callback) {
        getPickPhotoUtil().setFileCallback(callback);
    }

    @Override
    public void pickPhoto(PickPhotoUtil.PhotoCropType type) {
        getPickPhotoUtil().showPickDialog(type);
    }

    @Override
    public void takePhoto(PickPhotoUtil.PhotoCropType type) {
        getPickPhotoUtil().takePhoto(type);
    }

    @Override
    public void pickFromGallery(PickPhotoUtil.PhotoCropType type) {
        getPickPhotoUtil().pickFromAlbum(type);
    }

    public final PickPhotoUtil getPickPhotoUtil() {
        if (pickPhotoUtil == null) {
            pickPhotoUtil = PickPhotoUtil_.getInstance(this, this);
        }
        return pickPhotoUtil;
    }

    @Override
    public void setAuthCallback(IOnCallBackInterface authCallback) {
        this.authCallback = authCallback;
    }

    /**
     * Signs in through the auth app, for the user JS saved under "userId".
     */
    @Override
    public void startAuth() {
        AuthInterfaceImp_ auth = AuthInterfaceImp_.getInstance_(this);
        auth.setCallback(authCallback);
        auth.init();
        auth.login(GlobalConfig.authAppId, GlobalConfig.authAppKey,
                saveInfoPreference.getSharedPreferences().getString("userId", ""));
        auth.release();
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void setCallback(UpdateVersionCallbackInterface callback) {
        this.updateCallback = callback;
    }

    @Override
    public void onCancel() {
        if (updateCallback != null) {
            updateCallback.onCancel();
        }
    }
}
