/*
 * Shared stateless singleton whose every click calls ActionScreen.onRetryClicked, ignoring which
 * view was clicked.
 */
package o;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public static final RetryClickListener INSTANCE = new RetryClickListener();

    private RetryClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ActionScreen.onRetryClicked();
    }
}
