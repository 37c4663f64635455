/*
 * Fragment that hosts a React Native app inside the fragment stack through a ReactDelegate. Its
 * view is the delegate's root view, created from the component name and launch options arguments.
 * The fragment forwards pause, resume, destroy, activity results and back handling to that
 * delegate. It also acts as a permission-aware host, keeping one permission listener until that
 * listener reports it is done.
 */
package com.ixtaza.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.ixtaza.MainApplication;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class SVCReactFragment extends SVCFragment implements PermissionAwareActivity {

    @FragmentArg
    public String mainComponentName = "ixtaza";

    @FragmentArg
    public Bundle launchOptions;

    public ReactDelegate reactDelegate;
    @Nullable
    public PermissionListener permissionListener;
    @App
    public MainApplication mainApplication;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only the latest listener is kept; an earlier pending one is replaced.
        this.permissionListener = listener;
        this.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean c() {
        // Returns the delegate's back-press answer.
        return reactDelegate.onBackPressed();
    }

    public ReactNativeHost getReactNativeHost() {
        // The host comes from the injected application object, which the generated subclass sets
        // before onCreate.
        return mainApplication.getReactNativeHost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactDelegate.onActivityResult(requestCode, resultCode, data, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Host callbacks follow the fragment's own lifecycle, each one after the base call.
        reactDelegate.onHostPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate is created and the app loaded once per fragment instance; a rebuilt view
        // gets the same root view back.
        if (reactDelegate == null) {
            reactDelegate = new ReactDelegate(getActivity(), getReactNativeHost(), mainComponentName, launchOptions);
            reactDelegate.loadApp();
        }
        return reactDelegate.getReactRootView();
    }

    @Override
    public void onResume() {
        super.onResume();

        reactDelegate.onHostResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        reactDelegate.onHostDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is dropped only when it returns true; a false result keeps it for later
        // results.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

}
