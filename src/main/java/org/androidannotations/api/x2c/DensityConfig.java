package org.androidannotations.api.x2c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * Scales design-size values to the real screen. The sizes and ratios are cached in the shared
 * static instance.
 */
public final class DensityConfig {

    //单例
    public static DensityConfig instance = new DensityConfig();
    //屏幕宽度
    public int screenWidth;
    //屏幕高度
    public int screenHeight;
    //设计图宽度
    public int designWidth;
    //设计图高度
    public int designHeight;
    //宽度缩放比例
    public double widthScale;
    //高度缩放比例
    public double heightScale;

    public boolean includeSystemBars;

    public static DensityConfig getInstance() {
        return instance;
    }


    /**
     * 检测适配的UI图的宽高尺寸有没有被设置
     */
    public void checkDesignSize() {
        // Both design sizes must be positive. A zero means the manifest values were never loaded.
        if (designHeight <= 0 || designWidth <= 0) {
            throw new RuntimeException("you must set design_width and design_height  in your manifest file.");
        }
    }

    /**
     * 计算宽高的缩放比例
     */
    public void computeScale(Context context) {
        //宽或高的缩放比例为0时才重新计算
        if (heightScale == 0 || widthScale == 0) {
            //从manifest文件中获取设计图的宽高
            loadDesignSize(context);

            // The screen size is read only on the first computation. Once the scales are
            // non-zero, later changes such as rotation keep the old screen size.
            int[] screenSize = ScreenUtils.getScreenSize(context, includeSystemBars);
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];

            BigDecimal bigDecimalScreenWidth = new BigDecimal(screenWidth);
            BigDecimal bigDecimalScreenHeight = new BigDecimal(screenHeight);

            BigDecimal bigDecimalDesignWidth = new BigDecimal(designWidth);
            BigDecimal bigDecimalDesignHeight = new BigDecimal(designHeight);

            // Rounded half-up to 5 decimals, for example 1080 / 750 = 1.44000.
            widthScale = bigDecimalScreenWidth.divide(bigDecimalDesignWidth, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
            heightScale = bigDecimalScreenHeight.divide(bigDecimalDesignHeight, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * 根据设计图的尺寸和实际设备的尺寸获取该dp/sp值在当前设备上换算的px
     */
    public int toPx(Context context, String value) {
        computeScale(context);
        checkDesignSize();
        // Only the screen and design widths are used here, not widthScale. The product is
        // truncated, then rounded up: value 10, screen width 1080, design width 750 gives
        // 10800 / 750 = 14.4, which returns 15.
        BigDecimal bigDecimal = new BigDecimal(value).multiply(new BigDecimal(screenWidth));
        int product = bigDecimal.intValue();
        if (product % designWidth == 0) {
            return product / designWidth;
        }
        return product / designWidth + 1;
    }

    public int toPx(Context context, int value) {
        return toPx(context, String.valueOf(value));
    }

    /**
     * 从manifest文件中加载设计图的尺寸
     */
    public final void loadDesignSize(Context context) {

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // These are unboxing casts. A missing key throws NullPointerException, and a
                    // non-integer value throws ClassCastException. With no metadata at all, the
                    // design sizes keep their old values.
                    designWidth = (Integer) applicationInfo.metaData.get("design_width");
                    designHeight = (Integer) applicationInfo.metaData.get("design_height");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("you must set design_width and design_height  in your manifest file.", e);
        }
    }
}
