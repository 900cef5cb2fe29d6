/*
 * Maps a curve position through the inherited valueAt and writes the result to one View property.
 * Each nested class targets a different property. TranslationZ and elevation are written only on
 * API 21 or later. Progress goes straight to a MotionLayout; for other views it is looked up and
 * called by reflection, and once the lookup fails, later calls skip it. The no-op variant ignores
 * its input.
 */
package app;

import android.os.Build;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewPropertyCurve extends PropertyCurve {
    public abstract void setProperty(View view, float f);

    public static final class ViewCustomProperty extends ViewPropertyCurve {
        /**
         * A one-element buffer that is refilled and handed to CustomAttributes.applyTo on every
         * call.
         */
        private float[] values = new float[1];
        private CustomAttribute property;

        @Override
        public final void setCustomData(Object obj) {
            // The argument must be a CustomAttribute, or the cast throws ClassCastException.
            // property stays null until this method runs.
            property = (CustomAttribute) obj;
        }

        @Override
        public final void setProperty(View view, float value) {
            values[0] = valueAt(value);
            CustomAttributes.applyTo(property, view, values);
        }
    }

    public static final class ViewRotationY extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setRotationY(valueAt(value));
        }
    }

    public static final class ViewScaleY extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setScaleY(valueAt(value));
        }
    }

    public static final class ViewScaleX extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setScaleX(valueAt(value));
        }
    }

    public static final class ViewRotationX extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setRotationX(valueAt(value));
        }
    }

    public static final class ViewRotation extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setRotation(valueAt(value));
        }
    }

    public static final class ViewTranslationY extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setTranslationY(valueAt(value));
        }
    }

    public static final class ViewTranslationX extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setTranslationX(valueAt(value));
        }
    }

    public static final class ViewTranslationZ extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            // setTranslationZ and setElevation exist only from API 21, so older devices leave the
            // view unchanged.
            if (Build.VERSION.SDK_INT >= 21) {
                view.setTranslationZ(valueAt(value));
            }
        }
    }

    public static final class ViewElevation extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            if (Build.VERSION.SDK_INT >= 21) {
                view.setElevation(valueAt(value));
            }
        }
    }

    public static final class ViewProgress extends ViewPropertyCurve {
        private boolean progressUnsupported = false;

        @Override
        public final void setProperty(View view, float value) {
            // A MotionLayout gets a direct call. Other views go through reflection unless an
            // earlier lookup already failed.
            if (view instanceof androidx.constraintlayout.motion.widget.MotionLayout) {
                ((androidx.constraintlayout.motion.widget.MotionLayout) view).setProgress(valueAt(value));
            } else if (!progressUnsupported) {
                Method setProgress = null;
                try {
                    setProgress = view.getClass().getMethod("setProgress", Float.TYPE);
                } catch (NoSuchMethodException error) {
                    // Set once, and it is never cleared in this class, so later calls on any view
                    // skip the lookup entirely.
                    progressUnsupported = true;
                }

                if (setProgress != null) {
                    try {
                        // Failures during invocation are caught and dropped, so a setter that
                        // throws does not stop the animation.
                        setProgress.invoke(view, Float.valueOf(valueAt(value)));
                    } catch (IllegalAccessException | InvocationTargetException exception) {
                    }
                }
            }
        }
    }

    public static final class ViewNoOp extends ViewPropertyCurve {

        /**
         * Accepts any view and value and changes nothing.
         */
        @Override
        public final void setProperty(View view, float value) {
        }
    }

    public static final class ViewAlpha extends ViewPropertyCurve {

        @Override
        public final void setProperty(View view, float value) {
            view.setAlpha(valueAt(value));
        }
    }
}
