/*
 * Caches one load manager per lifecycle. The manager is built through the factory on the first
 * request for that lifecycle and dropped from the map when the lifecycle is destroyed. Every
 * lookup is preceded by a main-thread assertion, and the map is a plain HashMap, so lookups,
 * inserts and the destroy-time removal all depend on that single-thread rule. A newly built
 * manager is started at once only if the parent is visible.
 */
package app;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.LifecycleLifecycle;

import java.util.HashMap;
import java.util.Map;

final class LifecycleManagerRegistry {
    final Map<Lifecycle, LoadManager> requestManagers = new HashMap<>();
    private final LoadManagerRetriever.Factory factory;

    /**
     * Tree node given to each new manager; it holds the fragment manager passed with that request.
     */
    final class FragmentManagerHolder implements ManagerTreeNode {
        public static final int CODE = 157;
        private LifecycleManagerRegistry owner = LifecycleManagerRegistry.this;
        private final FragmentManager fragmentManager;

        FragmentManagerHolder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }
    }

    LifecycleManagerRegistry(LoadManagerRetriever.Factory factory) {
        this.factory = factory;
    }

    final LoadManager getOrCreate(Context context, Glide glide, final Lifecycle lifecycle, FragmentManager fragmentManager, boolean isParentVisible) {
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        LoadManager requestManager = this.requestManagers.get(lifecycle);
        if (requestManager == null) {
            LifecycleLifecycle lifecycleLifecycle = new LifecycleLifecycle(lifecycle);
            requestManager = this.factory.build(glide, lifecycleLifecycle, new FragmentManagerHolder(fragmentManager), context);
            this.requestManagers.put(lifecycle, requestManager);
            // Forget the manager once its lifecycle is destroyed.
            lifecycleLifecycle.MediaBrowserCompat$CustomActionResultReceiver(new LifecycleCallbacks() {
                @Override
                public final void onStart() {
                }

                @Override
                public final void onStop() {
                }

                @Override
                public final void onDestroy() {
                    LifecycleManagerRegistry.this.requestManagers.remove(lifecycle);
                }
            });
            // Only a freshly built manager is started here. For example, a second call with the
            // same lifecycle and a visible parent returns the cached manager without calling
            // onStart again.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }
}
