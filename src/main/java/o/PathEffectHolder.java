/*
 * Mutable PaintEffect that holds one Android PathEffect in a public field.
 */
package o;

import android.graphics.PathEffect;

public final class PathEffectHolder implements PaintEffect {
    public PathEffect pathEffect;
}
