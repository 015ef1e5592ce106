package com.brivalix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
