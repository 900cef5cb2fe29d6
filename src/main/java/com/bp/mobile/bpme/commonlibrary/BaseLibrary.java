package com.bp.mobile.bpme.commonlibrary;

import android.content.Context;

/**
 * A feature library of the app. ApplicationInitializer creates each one at start: onCreate registers it with
 * the ComponentRegistry, then an enabled library is loaded with the application context.
 */
public abstract class BaseLibrary {

    public abstract String getName();

    public abstract boolean onCreate();

    public boolean isEnabled() {
        return true;
    }

    public void onLoad(Context context) {
    }
}
