// Stand-in for Baidu location's result: loc type (61 GPS, 161 network, 62 failure) and coordinates.
package com.baidu.location;

public class BDLocation {
    final int type;
    final double latitude, longitude;

    public BDLocation(int type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int i() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
