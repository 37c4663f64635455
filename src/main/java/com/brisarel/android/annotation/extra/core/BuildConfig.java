package com.brisarel.android.annotation.extra.core;

public final class BuildConfig {
}
