/*
 * Registers and attaches each use case in the list that the session does not already hold as
 * attached. If any were newly attached, it refreshes the session's viewport, surfaces and config,
 * then opens or reopens the camera depending on the session's state. A preview use case with a
 * resolution supplies an aspect ratio, which is stored in the state controller's config last. The
 * state controller is released in the finally block, even when the body throws.
 */
package o;

import android.text.TextUtils;
import android.util.Rational;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AttachUseCasesTask implements Runnable
{
    public final Session camera;
    public final List<Session.UseCaseInfo> useCases;
    
    public AttachUseCasesTask(final Session camera, final List<Session.UseCaseInfo> useCases) {
        this.camera = camera;
        this.useCases = useCases;
    }
    
    @Override
    public final void run() {
        final Session camera = this.camera;
        final List<Session.UseCaseInfo> useCases = this.useCases;
        try {
            // This is computed before the loop, so it reflects only attachments made before this
            // batch; when nothing was attached, the controller is activated and its open count
            // raised once.
            final boolean empty = Collections.unmodifiableCollection(camera.registry.getAttached(Origin.ATTACH)).isEmpty();
            final ArrayList list = new ArrayList();
            Rational rational = null;
            for (final Session.UseCaseInfo useCaseInfo : useCases) {
                boolean attached = false;
                final UseCaseRegistry registry = camera.registry;
                final String id = useCaseInfo.id();
                // An id with no registered state counts as not attached.
                if (registry.states.containsKey(id)) {
                    attached = registry.states.get(id).attached;
                }
                if (!attached) {
                    final UseCaseRegistry.BasicState register = camera.registry.register(useCaseInfo.id(), useCaseInfo.config(), useCaseInfo.type());
                    register.attached = true;
                    list.add(useCaseInfo.id());
                    if (useCaseInfo.useCaseClass() == PreviewUseCase.class) {
                        final android.util.Size resolution = useCaseInfo.resolution();
                        if (resolution != null) {
                            // If several preview use cases carry a resolution, the last one wins;
                            // for example, 1920x1080 yields a ratio of 1920/1080.
                            rational = new Rational(resolution.getWidth(), resolution.getHeight());
                        }
                    }
                }
            }
            // When every use case was already attached, nothing below runs, but the finally block
            // still releases the controller.
            if (!list.isEmpty()) {
                // Log text is built but not output.
                final StringBuilder sb = new StringBuilder("Use cases [");
                sb.append(TextUtils.join(", ", (Iterable)list));
                sb.append("] now ATTACHED");
                sb.toString();
                camera.toString();
                if (empty) {
                    camera.stateController.setActive(true);
                    final StateController controller = camera.stateController;
                    synchronized (controller.lock) {
                        controller.openCount++;
                    }
                }
                camera.updateViewport();
                camera.updateSurfaces();
                camera.updateConfig();
                camera.setActive(false);
                if (camera.state == Session.State.OPENED) {
                    camera.openCamera();
                }
                else {
                    final Session.State state = camera.state;
                    switch (state) {
                        // Any other state only builds a log message and leaves the camera as it
                        // is.
                        default: {
                            final StringBuilder sb2 = new StringBuilder("open() ignored due to being in state: ");
                            sb2.append(camera.state);
                            sb2.toString();
                            camera.toString();
                            break;
                        }
                        case CLOSING:
                        case CLOSED: {
                            camera.transition(false);
                            break;
                        }
                        // While reopening, if no close is in progress and the retry count is zero,
                        // a pending session must exist or an IllegalStateException is thrown; the
                        // finally block still runs.
                        case REOPENING: {
                            camera.transition(Session.State.REOPENING, null, true);
                            if (!camera.isClosing()) {
                                if (camera.retries == 0) {
                                    if (camera.pendingSession == null) {
                                        throw new IllegalStateException("Camera Device should be open if session close is not complete");
                                    }
                                    camera.transition(Session.State.OPENED, null, true);
                                    camera.openCamera();
                                }
                            }
                            break;
                        }
                    }
                }
                // The ratio is applied only after the open or reopen attempt, and only if a
                // preview resolution was seen.
                if (rational != null) {
                    camera.stateController.config.aspectRatio = rational;
                }
            }
        }
        finally {
            camera.stateController.release();
        }
    }
}
