package com.bradalor.ane.speech;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
