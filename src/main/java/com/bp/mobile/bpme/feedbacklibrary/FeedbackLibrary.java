/*
 * Feedback module: isAvailable hands the FeedbackController singleton to ServiceLocator and
 * reports that call's result as availability, attachContext initializes the same singleton, and
 * onCreate registers the module with ComponentRegistry.
 */
package com.bp.mobile.bpme.feedbacklibrary;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.LibraryModule;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;

public class FeedbackLibrary extends BaseLibrary implements LibraryModule {
    private static final String className = FeedbackLibrary.class.getName();

    @Override
    public boolean isAvailable() {
        return ServiceLocator.getInstance().setFeedbackController(FeedbackController.getInstance());
    }

    @Override
    public void attachContext(Context context) {
        // The passed context is not used; only the shared controller is initialized.
        FeedbackController.getInstance().initialize();
    }

    @Override
    public String getName() {
        return className;
    }

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }
}
