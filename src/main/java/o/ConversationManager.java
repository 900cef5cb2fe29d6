/*
 * On any result, calls ConversationLoader.access$3300 with the text and flag captured at
 * construction, so the caller's AtomicBoolean is shared with it.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConversationManager implements ResultCallback {
    private final AtomicBoolean flag;
    private final String text;

    public ConversationManager(String str, AtomicBoolean atomicBoolean) {
        this.text = str;
        this.flag = atomicBoolean;
    }

    @Override // core.ResultCallback
    public final void onResult(Object obj) {
        String str = this.text;
        AtomicBoolean atomicBoolean = this.flag;
        // The cast throws ClassCastException if the result is of another type. The cast value is
        // not passed on.
        PersonRequestData$Companion personRequestData$Companion = (PersonRequestData$Companion) obj;
        ConversationLoader.access$3300(str, atomicBoolean);
    }
}
