/*
 * Holds the state of one camera binding (use cases, display, surface, value holders and a registry
 * token) and tears it down in unbind. Unbinding must run on the main thread. It removes this
 * binding's use cases from every camera in the repository and deactivates cameras that it emptied.
 * It then clears the per-binding references and releases the token, disabling the registry hook
 * once no tokens remain. Subclasses supply the camera key.
 */
package app;

import android.view.Display;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class LifecycleCameraBinding {
    public ListenerUseCase.Listener listener;
    public boolean enabled;
    public BindableUseCase.Callback callback;
    public Display display;
    public ValueHolder<Integer> rotationHolder;
    public TokenRegistry tokenRegistry;
    private AnalysisUseCase analysis;
    public boolean active;
    public SurfaceInfo surface;
    private ListenerUseCase listenerHolder;
    public ValueHolder<LayoutWrapper> layoutHolder;
    private PreviewUseCase preview;
    private RepositoryHolder repositoryHolder;
    public CameraKey cameraKey;
    public BindableUseCase bindableUseCase;
    /**
     * Entry this binding holds in tokenRegistry; unbind removes it.
     */
    public TokenRegistry.Token token;

    public final void unbind() {
        ThreadChecks.checkMainThread();
        RepositoryHolder repositoryHolder = this.repositoryHolder;
        // Without a repository holder, use-case removal is skipped but the rest of the teardown
        // still runs.
        if (repositoryHolder != null) {
            // Only these four use cases are detached; other use cases bound to the same cameras
            // stay.
            UseCase[] useCaseArr = {this.bindableUseCase, this.preview, this.listenerHolder, this.analysis};
            ThreadChecks.checkMainThread();
            LifecycleCameraRepository lifecycleCameraRepository = repositoryHolder.repository;
            List asList = Arrays.asList(useCaseArr);
            // Remove these use cases from every camera and deactivate cameras left without any
            synchronized (lifecycleCameraRepository.mLock) {
                Iterator<LifecycleCameraRepository.Key> it = lifecycleCameraRepository.mCameraMap.keySet().iterator();
                while (it.hasNext()) {
                    LifecycleCamera lifecycleCamera = lifecycleCameraRepository.mCameraMap.get(it.next());
                    // Emptiness is sampled before removal so only cameras this call emptied are
                    // set inactive, not ones that were already empty.
                    boolean isEmpty = lifecycleCamera.getUseCases().isEmpty();
                    synchronized (lifecycleCamera.mLock) {
                        // A fresh copy per camera keeps asList intact for the next camera, and the
                        // intersection passes removeUseCases only use cases this camera holds.
                        ArrayList arrayList = new ArrayList(asList);
                        arrayList.retainAll(lifecycleCamera.mCameraUseCaseAdapter.getUseCases());
                        lifecycleCamera.mCameraUseCaseAdapter.removeUseCases(arrayList);
                    }
                    if (!isEmpty && lifecycleCamera.getUseCases().isEmpty()) {
                        lifecycleCameraRepository.setInactive(lifecycleCamera.getLifecycleOwner());
                    }
                }
            }
        }
        // bindableUseCase is dereferenced unconditionally, so it must be set before unbind is
        // called.
        this.bindableUseCase.setCallback(null);
        this.cameraKey = null;
        this.callback = null;
        this.surface = null;
        this.display = null;
        TokenRegistry tokenRegistry2 = this.tokenRegistry;
        TokenRegistry.Token token2 = this.token;
        // Release this binding's token and stop listening once none remain
        synchronized (tokenRegistry2.lock) {
            TokenRegistry.Record record = tokenRegistry2.records.get(token2);
            // A token already released has no record, so a second unbind skips the flag reset.
            if (record != null) {
                record.flag.set(false);
                tokenRegistry2.records.remove(token2);
            }
            // Checked even when no record was found, so the hook is disabled whenever the registry
            // ends up empty.
            if (tokenRegistry2.records.isEmpty()) {
                tokenRegistry2.onEmpty.disable();
            }
        }
    }

    /**
     * Subclasses decide how the key for the bound camera is built.
     */
    public abstract CameraKey createCameraKey();
}
