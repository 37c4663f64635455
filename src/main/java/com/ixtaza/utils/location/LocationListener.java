/*
 * Callbacks through which a location request reports its start, a received fix, or failure.
 */
package com.ixtaza.utils.location;

import com.baidu.location.BDLocation;

public interface LocationListener {
    void onLocationStart();
    void onLocationReceived(BDLocation location);
    void onLocationFailed();
}
