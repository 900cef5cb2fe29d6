/*
 * Function callback that moves a ContextThemeWrapper from SESSION_INITIALIZED to
 * ON_CAPTURE_SESSION_STARTED and builds its RequestState, then applies any pending setup and
 * issues any queued request.
 */
package o;

import java.util.Arrays;
import java.util.List;

public final class ActionMenuItemView implements androidx.arch.core.util.Function {
    public final ContextThemeWrapper wrapperRef;

    public ActionMenuItemView(ContextThemeWrapper wrapper) {
        this.wrapperRef = wrapper;
    }

    @Override
    public final Object apply(Object input) {
        ContextThemeWrapper wrapper = this.wrapperRef;
        SessionContext sessionContext = wrapper.sessionContext;
        boolean initialized = wrapper.state == ContextThemeWrapper.State.SESSION_INITIALIZED;
        String message = "Invalid state state:" + wrapper.state;
        // Any other state throws before the wrapper changes; after a successful call the state has
        // moved on, so a repeat call also throws.
        if (!initialized) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        SessionSetup sessionSetup = wrapper.sessionSetup;
        wrapper.requestState = new RequestState(sessionContext,
                ContextThemeWrapper.convertOptions(sessionSetup.getOptions()));
        SessionListener listener = wrapper.listener;
        // Set before the pending setup and request are handled, so both run in the started state.
        wrapper.state = ContextThemeWrapper.State.ON_CAPTURE_SESSION_STARTED;
        SessionSetup pendingSetup = wrapper.pendingSetup;
        if (pendingSetup != null) {
            wrapper.applySetup(pendingSetup);
        }
        // A request queued before the session started is issued now.
        if (wrapper.pendingRequest != null) {
            List list = Arrays.asList(new CaptureTask[]{wrapper.pendingRequest});
            // Cleared before issuing, so the wrapper no longer holds the request as pending.
            wrapper.pendingRequest = null;
            wrapper.issueRequests(list);
        }
        return null;
    }
}
