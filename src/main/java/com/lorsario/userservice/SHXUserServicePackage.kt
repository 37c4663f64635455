/*
 * Registers SHXUserService with React Native as this package's only native module, and adds no
 * view managers.
 */
package com.lorsario.userservice

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class SHXUserServicePackage : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Each call builds a new SHXUserService bound to the context that React Native passes in.
        return mutableListOf(SHXUserService(reactContext))
    }
}
