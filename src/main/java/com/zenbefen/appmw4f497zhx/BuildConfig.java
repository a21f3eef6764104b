package com.zenbefen.appmw4f497zhx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
