/*
 * An abstract interpolator base that requires subclasses to supply one more float-returning
 * method.
 */
package o;

import android.view.animation.Interpolator;

public abstract class onSmoothScrollerStopped implements Interpolator {
    public abstract float getInterpolationValue();
}
