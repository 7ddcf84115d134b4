package com.fensaria.burger.maker;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
