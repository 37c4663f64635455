package com.ixtaza;

import android.app.Application;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ixtaza.entity.AppVersionResponse;
import com.ixtaza.entity.XXResponse;
import com.ixtaza.react.CustomReactPackage_;
import com.ixtaza.rn.ad.ADReactPackage;
import com.ixtaza.update.UpdateCheckNotifierByUser;
import com.ixtaza.update.UpdateCheckerByUser;
import com.ixtaza.update.UpdateFileCheckerByUser;
import com.ixtaza.update.UpdateStrategyByUser;
import com.lorsario.share.module.SHXShared;
import com.lorsario.userservice.SHXUserServicePackage;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EApplication;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

@EApplication
public class MainApplication extends Application {

    public final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(
                    CustomReactPackage_.getInstance(MainApplication.this),
                    new ADReactPackage(),
                    new SHXUserServicePackage());
        }
    };

    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager.b().a(this);
        UpdateConfig.e()
                .setUpdateParser(new AppVersionParser())
                .setUpdateChecker(new UpdateCheckerByUser())
                .setCheckNotifier(new UpdateCheckNotifierByUser())
                .setFileChecker(new UpdateFileCheckerByUser())
                .setUpdateStrategy(new UpdateStrategyByUser());
        SHXShared.getInstance(this, GlobalConfig.shxAppName, getPackageName(),
                GlobalConfig.shxAppKey, GlobalConfig.shxAppSecret, GlobalConfig.shxPartnerId);
    }

    public void makeToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The update server answers an XXResponse whose data is an AppVersionResponse; the library
     * reads the same version under its own names.
     */
    public static class AppVersionParser extends UpdateParser {
        @Override
        public Update parse(String response) {
            AppVersionResponse version = JSON.parseObject(response, new TypeReference<XXResponse<AppVersionResponse>>() {
            }).getData();
            version.setVersionName(version.getVersion());
            version.setUpdateContent(version.getRemark());
            version.setUpdateUrl(version.getUrl());
            version.setForced(GlobalConfig.forceUpdate);
            return version;
        }
    }
}
