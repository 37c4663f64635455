/*
 * Location contract: a listener receives results and startLocation begins a request, with the
 * listener set separately.
 */
package com.ixtaza.interfaces;

import com.ixtaza.utils.location.LocationListener;

public interface LocationInterface {

    /**
     * 用于注册定位回调
     *
     * @param locationListener 定位回调
     */
    void setLocationListener(LocationListener locationListener);

    /**
     * 用于开启定位
     */
    void startLocation();

}
