package org.androidannotations.api.x2c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * Scales design-size values to the real screen. The sizes and ratios are cached in the shared
 * static instance a.
 */
public final class DensityConfig {

    //单例
    public static DensityConfig a = new DensityConfig();
    //屏幕宽度
    public int b;
    //屏幕高度
    public int c;
    //设计图宽度
    public int d;
    //设计图高度
    public int e;
    //宽度缩放比例
    public double f;
    //高度缩放比例
    public double g;

    public boolean h;

    public static DensityConfig b() {
        return a;
    }


    /**
     * 检测适配的UI图的宽高尺寸有没有被设置
     */
    public void a() {
        // Both design sizes must be positive. A zero means the manifest values were never loaded.
        if (e <= 0 || d <= 0) {
            throw new RuntimeException("you must set design_width and design_height  in your manifest file.");
        }
    }

    /**
     * 计算宽高的缩放比例
     */
    public void b(Context context) {
        //宽或高的缩放比例为0时才重新计算
        if (g == 0 || f == 0) {
            //从manifest文件中获取设计图的宽高
            a(context);

            // The screen size is read only on the first computation. Once f and g are non-zero,
            // later changes such as rotation keep the old b and c.
            int[] screenSize = ScreenUtils.a(context, h);
            b = screenSize[0];
            c = screenSize[1];

            BigDecimal bigDecimalScreenWidth = new BigDecimal(b);
            BigDecimal bigDecimalScreenHeight = new BigDecimal(c);

            BigDecimal bigDecimalDesignWidth = new BigDecimal(d);
            BigDecimal bigDecimalDesignHeight = new BigDecimal(e);

            // Rounded half-up to 5 decimals, for example 1080 / 750 = 1.44000.
            f = bigDecimalScreenWidth.divide(bigDecimalDesignWidth, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
            g = bigDecimalScreenHeight.divide(bigDecimalDesignHeight, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * 根据设计图的尺寸和实际设备的尺寸获取该dp/sp值在当前设备上换算的px
     */
    public int a(Context context, String value) {
        b(context);
        a();
        // Only b and d are used here, not f. The product is truncated, then rounded up: value 10,
        // b 1080, d 750 gives 10800 / 750 = 14.4, which returns 15.
        BigDecimal bigDecimal = new BigDecimal(value).multiply(new BigDecimal(b));
        int product = bigDecimal.intValue();
        if (product % d == 0) {
            return product / d;
        }
        return product / d + 1;
    }

    public int a(Context context, int value) {
        return a(context, String.valueOf(value));
    }

    /**
     * 从manifest文件中加载设计图的尺寸
     */
    public final void a(Context context) {

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // These are unboxing casts. A missing key throws NullPointerException, and a
                    // non-integer value throws ClassCastException. With no metadata at all, d and
                    // e keep their old values.
                    d = (Integer) applicationInfo.metaData.get("design_width");
                    e = (Integer) applicationInfo.metaData.get("design_height");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("you must set design_width and design_height  in your manifest file.", e);
        }
    }
}
