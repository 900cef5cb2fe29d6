/*
 * Builds activity launch options with custom enter and exit animations. makeCustomAnimation picks
 * the type by SDK level: on API 16 and up it wraps a platform ActivityOptions, and below that it
 * returns the base class, whose toBundle yields null.
 */
package core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class ActivityOptionsWrapper {
    /**
     * Hands toBundle off to the wrapped platform options.
     */
    static class ActivityOptionsImpl extends ActivityOptionsWrapper {
        private final ActivityOptions options;

        ActivityOptionsImpl(ActivityOptions options) {
            super();
            this.options = options;
        }

        @Override
        public Bundle toBundle() {
            return this.options.toBundle();
        }
    }

    /**
     * Holds the API 16 call, which is reached only after the version check.
     */
    static class Api16Impl {
        static ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId) {
            return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
        }
    }

    protected ActivityOptionsWrapper() {
        super();
    }

    public Bundle toBundle() {
        return null;
    }

    public static ActivityOptionsWrapper makeCustomAnimation(Context context, int enterResId, int exitResId) {
        if(Build.VERSION.SDK_INT >= 16) {
            return new ActivityOptionsImpl(Api16Impl.makeCustomAnimation(context, enterResId, exitResId));
        }

        return new ActivityOptionsWrapper();
    }
}
