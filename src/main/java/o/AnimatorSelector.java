/*
 * Chooses a row animator by platform level: the API 28 variant from SDK 28 up, otherwise the base
 * one.
 */
package o;

import android.os.Build;

public final class AnimatorSelector implements ItemDecorationProvider {
    final RowAnimator animator = Build.VERSION.SDK_INT >= 28
            ? new RowAnimatorApi28()
            : new RowAnimatorBase();
}
