package com.lorsario.userservice;

public final class BuildConfig {
}
