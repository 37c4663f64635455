// Stand-in for Baidu location's client options; the values are kept as set.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public LocationMode mode;
    public String coorType;
    public int scanSpan, timeout;
    public boolean flagA, flagB, flagC, flagD, flagE, flagF, flagG;

    public void a(LocationMode mode) { this.mode = mode; }
    public void a(String coorType) { this.coorType = coorType; }
    public void a(int scanSpan) { this.scanSpan = scanSpan; }
    public void b(int timeout) { this.timeout = timeout; }
    public void a(boolean v) { flagA = v; }
    public void b(boolean v) { flagB = v; }
    public void c(boolean v) { flagC = v; }
    public void d(boolean v) { flagD = v; }
    public void e(boolean v) { flagE = v; }
    public void f(boolean v) { flagF = v; }
    public void g(boolean v) { flagG = v; }
}
