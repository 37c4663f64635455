/*
 * Stand-in for React Native's PermissionAwareActivity: a host that asks for permissions on
 * behalf of a module and hands the answer to its listener.
 */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
