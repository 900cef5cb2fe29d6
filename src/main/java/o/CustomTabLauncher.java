/*
 * Opens a URI in a Chrome Custom Tab styled with the app's colors, animations and close icon, and
 * falls back to BrowserHelper.openFallback when no Custom Tabs browser exists or launching throws.
 * The URI is recorded first on every path. When the current screen, reached through the weak
 * reference in ApiHolder, implements BaseCommunicationApi and has a browser session, the tab is
 * attached to that session. Otherwise a builder without a session is used.
 */
package o;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi;

import java.lang.ref.Reference;

public final class CustomTabLauncher {
    public static final void openInCustomTab(Uri uri, Context context) {
        BrowserHelper helper = BrowserHelper.INSTANCE;
        // Recorded before any branch, so the fallback paths also store the URL.
        BrowserHelper.recordLastUrl(uri.toString());
        BrowserHelper browserHelper = BrowserHelper.INSTANCE;
        // Custom Tabs are only used when a browser that supports them is installed
        if (!BrowserHelper.getBrowsers(context).isEmpty()) {
            // Creates the holder on first use so the field read below never sees a null instance.
            if (ApiHolder.instance == null) {
                ApiHolder.instance = new ApiHolder();
            }
            Reference reference = ApiHolder.instance.apiReference;
            BaseCommunicationApi api = null;
            SurveyHostActivity activity;
            if (reference != null) {
                activity = (SurveyHostActivity) reference.get();
            } else {
                activity = null;
            }
            // A cleared reference or a screen that is not a BaseCommunicationApi leaves api null,
            // which selects the builder without a session.
            if (activity instanceof BaseCommunicationApi) {
                api = (BaseCommunicationApi) activity;
            }
            BrowserSession session;
            CustomTabsIntent.Builder builder;
            // Reuse the browser session of the current screen when it has one
            if (api != null && (session = api.getBrowserSession()) != null) {
                builder = new CustomTabsIntent.Builder(session);
            } else {
                builder = new CustomTabsIntent.Builder();
            }
            ColorSchemeParams.Builder colorBuilder = new ColorSchemeParams.Builder();
            // Colors are forced to be fully opaque
            colorBuilder.toolbarColor = ContextHelper.getColor(context, 2131100764) | 0xFF000000;
            colorBuilder.navigationBarColor = ContextHelper.getColor(context, 2131099710) | 0xFF000000;
            ColorSchemeParams colorScheme = new ColorSchemeParams(colorBuilder.toolbarColor, colorBuilder.secondaryToolbarColor, colorBuilder.navigationBarColor, colorBuilder.navigationBarDividerColor);
            if (builder.write == null) {
                builder.write = new SparseArray<>();
            }
            builder.write.put(1, colorScheme.toBundle());
            // The start animation pairs an app animation with the framework fade_out, and the exit
            // bundle below pairs the framework fade_in with another app animation.
            builder.MediaBrowserCompat$CustomActionResultReceiver = AnimationOptions.create(context, 2130772009, android.R.anim.fade_out).toBundle();
            Bundle bundle = AnimationOptions.create(context, android.R.anim.fade_in, 2130772005).toBundle();
            builder.RemoteActionCompatParcelizer.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", bundle);
            builder.RemoteActionCompatParcelizer.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            builder.RemoteActionCompatParcelizer.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close));
            builder.build();
            builder.build().intent.addFlags(131072);
            // Any exception from building or starting the tab, not only a missing activity, sends
            // the URI to the fallback opener.
            try {
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setData(uri);
                ContextHelper.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                return;
            } catch (Exception unused) {
                BrowserHelper fallbackHelper = BrowserHelper.INSTANCE;
                BrowserHelper.openFallback(context, uri);
                return;
            }
        }
        // Reached when no installed browser supports Custom Tabs.
        BrowserHelper fallbackHelper = BrowserHelper.INSTANCE;
        BrowserHelper.openFallback(context, uri);
    }
}
