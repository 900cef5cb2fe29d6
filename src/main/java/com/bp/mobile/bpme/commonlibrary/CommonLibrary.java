/*
 * Common library module: onCreate registers this instance with ComponentRegistry, and isAvailable
 * records in ServiceLocator that the common library is present, then reports true.
 */
package com.bp.mobile.bpme.commonlibrary;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.LibraryModule;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;

public class CommonLibrary extends BaseLibrary implements LibraryModule {

    private static final String className = CommonLibrary.class.getName();

    @Override
    public boolean isAvailable() {
        // Each call sets the flag again, so the availability check itself is what marks the
        // library present.
        ServiceLocator.getInstance().setCommonLibraryAvailable(true);
        return true;
    }

    @Override
    public String getName() {
        return CommonLibrary.className;
    }

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public void attachContext(Context baseContext) {
    }
}
