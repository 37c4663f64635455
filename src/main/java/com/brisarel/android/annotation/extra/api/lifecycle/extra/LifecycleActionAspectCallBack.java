/*
 * Empty callback interface with a nested abstract base class that implementers can extend.
 */
package com.brisarel.android.annotation.extra.api.lifecycle.extra;

public interface LifecycleActionAspectCallBack {

    static abstract class SimpleLifecycleActionAspectCallBack implements LifecycleActionAspectCallBack {
    }
}
