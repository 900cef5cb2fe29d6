/*
 * WebView value callback that holds a result callback passed at construction; onReceiveValue does
 * nothing with the string it gets.
 */
package o;

import android.webkit.ValueCallback;

public final class ResultValueCallback implements ValueCallback<String> {
    private ResultCallback callback;

    public ResultValueCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onReceiveValue(String str) {
        // The received value is ignored.
    }
}
