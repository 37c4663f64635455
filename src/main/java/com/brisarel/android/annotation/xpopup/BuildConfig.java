package com.brisarel.android.annotation.xpopup;

public final class BuildConfig {

}
