package com.brisarel.android.annotation.router;

public final class BuildConfig {

}
