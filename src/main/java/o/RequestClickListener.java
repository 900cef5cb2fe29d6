/*
 * Forwards each view click to HttpRequest.handleClick with the request given at construction,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

public final class RequestClickListener implements View.OnClickListener {
    private HttpRequest request;

    public RequestClickListener(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public final void onClick(View view) {
        HttpRequest.handleClick(this.request);
    }
}
