/*
 * Wraps a ClickableSpan so that clicking records the click, looks up the current activity, and
 * opens the wrapped span's URL in it.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.lang.ref.Reference;

public final class EngagementClickSpan extends ClickableSpan {
    private ClickableSpan span;

    public EngagementClickSpan(ClickableSpan clickableSpan) {
        this.span = clickableSpan;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsDatabase_Impl.trackClick(view, "");
        // The shared tracker is created on first use, so the reference lookup below always has an
        // instance.
        if (ActivityTracker.instance == null) {
            ActivityTracker.instance = new ActivityTracker();
        }
        Reference reference = ActivityTracker.instance.activityRef;
        // A missing or cleared weak reference yields null. The click is still recorded, but no
        // link is opened.
        ActivityBase activityBase = reference != null ? (ActivityBase) reference.get() : null;
        if (activityBase != null) {
            // The wrapped span must be a URLSpan, or this cast throws.
            Uri uri = Uri.parse(((URLSpan) this.span).getURL());
            AnalyticsDatabase_Impl.trackUri(uri, "");
            LinkOpener.open(uri, (Context) activityBase);
        }
    }
}
