package com.sytadex.go.weatherex.systemwidgetskin.conciseblack;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
