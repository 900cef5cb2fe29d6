/*
 * WebViewClient that drives AttachmentFragment's progress indicator: shown when a page starts,
 * hidden when it finishes or an error is reported. Both shouldOverrideUrlLoading overloads return
 * AttachmentFragment.shouldOverrideNavigation(), which is false, so the WebView loads every
 * navigated URL itself.
 */
package o;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {

        private AttachmentFragment fragment;

        WebPageClient(AttachmentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the indicator again, so a redirect or link click brings it
            // back.
            fragment.showProgressWithBackground();
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            fragment.hideProgress();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fragment.hideProgress();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The parsed Uri is discarded; the decision does not depend on the URL.
            Uri.parse(url);
            return AttachmentFragment.shouldOverrideNavigation();
        }

        /**
         * WebView uses this request-based overload on newer API levels and the string overload on
         * older ones, so both give the same answer.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            request.getUrl();
            return AttachmentFragment.shouldOverrideNavigation();
        }
    }
