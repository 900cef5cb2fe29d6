/*
 * Clickable text span that opens a stored URL using the context of the fragment it holds.
 */
package o;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class PrivacyPolicyLinkSpan extends ClickableSpan {
    private DeepLinkService captureListener;
    private String url;

    PrivacyPolicyLinkSpan(DeepLinkService listener, String url2) {
        this.captureListener = listener;
        this.url = url2;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.captureListener;
        // requireContext throws if the fragment is no longer attached when the span is tapped.
        LinkUtils.openUri(Uri.parse(this.url), fragment.requireContext());
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Removes the span's default underline; in DeepLinkService a separate UnderlineSpan on the
        // text draws it instead.
        ds.setUnderlineText(false);
    }
}
