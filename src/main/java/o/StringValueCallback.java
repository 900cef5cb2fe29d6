package o;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {

    private getMessagesWithTags tags;

    public StringValueCallback (getMessagesWithTags tags) {
        this.tags = tags;
    }

    @Override
    public final void onReceiveValue (Object value) {

        // The value is only required to be a string; it is not used further.
        String string = (String) value;

    }
}
