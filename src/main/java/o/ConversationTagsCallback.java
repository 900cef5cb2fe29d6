/*
 * Accepts a value through Android's ValueCallback and casts it to String.
 */
package o;

import android.webkit.ValueCallback;

public final class ConversationTagsCallback implements ValueCallback {
    private ScriptHost tags;

    public ConversationTagsCallback(ScriptHost tags) {
        this.tags = tags;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // A value that is not a String throws ClassCastException here, while null passes the cast.
        String str = (String) obj;
    }
}
