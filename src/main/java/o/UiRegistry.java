package o;

import android.app.Activity;
import android.view.View;

/**
 * The app bar of the screen shown now, as the coffee club page (o/CoffeeSubscriptionFragment.kt, another version of
 * the web page screens) sets it up: the current activity's ToolbarHost (o/ToolbarHost.kt).
 */
public final class UiRegistry {
  public static UiRegistry instance;

  public final Toolbar toolbar = new Toolbar();

  public static final class Toolbar {
    /** The title and background with no navigation icon (the page shows its own menu). */
    public void setupToolbar(String title, int backgroundResId) {
      setupToolbarWithBack(title, 0, backgroundResId, null, 0);
    }

    /** The title, background and a navigation icon whose tap runs [onNavigation]. */
    public void setupToolbarWithBack(String title, int iconResId, int backgroundResId, View.OnClickListener onNavigation, int layoutResId) {
      ToolbarHost host = host();
      if (host != null) {
        host.setupToolbar(title, iconResId, backgroundResId, onNavigation, layoutResId);
      }
    }

    private static ToolbarHost host() {
      ActivityHolder holder = ActivityHolder.instance;
      Activity activity = holder == null || holder.getActivityRef() == null ? null : holder.getActivityRef().get();
      return activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
    }
  }
}
