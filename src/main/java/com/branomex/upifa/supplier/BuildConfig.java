package com.branomex.upifa.supplier;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
