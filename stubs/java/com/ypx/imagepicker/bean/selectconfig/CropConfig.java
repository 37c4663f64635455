// Stand-in for ImagePicker's crop settings; the values are kept as set.
package com.ypx.imagepicker.bean.selectconfig;

import java.io.Serializable;

public class CropConfig implements Serializable {
    public boolean circle, flagF;
    public int ratioX = 1, ratioY = 1, intB, intC, intD;

    public void g(boolean circle) { this.circle = circle; }
    public void a(int x, int y) { ratioX = x; ratioY = y; }
    public void b(int v) { intB = v; }
    public void c(int v) { intC = v; }
    public void d(int v) { intD = v; }
    public void f(boolean v) { flagF = v; }
}
