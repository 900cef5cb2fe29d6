/*
 * Prepares a tooltip popup: it inflates the AppCompat tooltip layout, keeps the message TextView,
 * and fills window layout parameters for a wrap-content, translucent panel. read() detaches the
 * view from the window manager only when the view currently has a parent.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.appsflyer.R;

final class setInverseBackgroundForced {
    final WindowManager.LayoutParams read;
    final View IconCompatParcelizer;
    final TextView RemoteActionCompatParcelizer;
    final int[] MediaBrowserCompat$MediaItem;
    final Context write;
    final Rect MediaBrowserCompat$ItemReceiver = new Rect();
    final int[] MediaBrowserCompat$CustomActionResultReceiver = new int[2];

    setInverseBackgroundForced(Context context) {
        this.MediaBrowserCompat$MediaItem = new int[2];
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.read = layoutParams;
        this.write = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.IconCompatParcelizer = inflate;
        this.RemoteActionCompatParcelizer = (TextView) inflate.findViewById(R.id.message);
        layoutParams.setTitle(getClass().getSimpleName());
        layoutParams.packageName = context.getPackageName();
        layoutParams.type = 1002;
        // Width and height of -2 are WRAP_CONTENT, so the window sizes itself to the tooltip text.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the tooltip takes neither
        // focus nor touches.
        layoutParams.flags = 24;
    }

    final void read() {
        // A null parent means the view is not attached, and removeView throws for a view the
        // window manager does not hold.
        if ((this.IconCompatParcelizer.getParent() != null ? 1 : 0) == 0) {
            return;
        }
        ((WindowManager) this.write.getSystemService("window")).removeView(this.IconCompatParcelizer);
    }
}
