package com.ixtaza;

/**
 * App-wide settings. baseUrl and txCloudBasePath come from JS (NativeKit.onLoadComplete);
 * forceUpdate from the last NativeKit.onUpdateApp call.
 */
public class GlobalConfig {

    public static String baseUrl;

    public static String txCloudBasePath;

    public static boolean forceUpdate;

    /**
     * Prompts for every update found, whatever its type and whatever was ignored before.
     */
    public static boolean alwaysShowUpdate = false;

    /** The auth app's credentials for this app */
    public static String authAppId = "YOUR_AUTH_APP_ID";
    public static String authAppKey = "YOUR_AUTH_APP_KEY";

    /** SHX open API credentials */
    public static String shxAppName = "ixtaza";
    public static String shxAppKey = "YOUR_SHX_APP_KEY";
    public static String shxAppSecret = "YOUR_SHX_APP_SECRET";
    public static String shxPartnerId = "YOUR_SHX_PARTNER_ID";
}
