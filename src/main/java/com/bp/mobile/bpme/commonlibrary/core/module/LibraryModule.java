package com.bp.mobile.bpme.commonlibrary.core.module;

import android.content.Context;

/** A library that is attached to the application context when it is available. */
public interface LibraryModule {

    default boolean isAvailable() {
        return true;
    }

    default void attachContext(Context baseContext) {
    }
}
