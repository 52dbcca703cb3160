package com.mibetix.jelly.wdj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
