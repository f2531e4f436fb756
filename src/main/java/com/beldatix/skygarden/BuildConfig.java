package com.beldatix.skygarden;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
