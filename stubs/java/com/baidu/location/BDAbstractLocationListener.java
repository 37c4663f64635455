// Stand-in for Baidu location's listener: receives one BDLocation per result.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void a(BDLocation location);
}
