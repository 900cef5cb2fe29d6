/*
 * Draws a stroke whose paint carries a linear or radial gradient shader, driven by three keyframe
 * animations for the colors, the start point and the end point. Each animation is registered with
 * the layer and reports to this renderer as a listener. On each draw the current animation
 * progress is quantized into a cache key, and a shader is built only when no shader for that key
 * exists yet. The shader then gets the current matrix and is set on the inherited paint before the
 * base stroke drawing runs. An optional gradient-color value callback can replace the keyframed
 * colors.
 */
package o;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeRenderer extends BaseStrokeRenderer {
    /**
     * Null unless a gradient-color callback is installed; when set, its Integer array overrides
     * the keyframed colors in resolveColors.
     */
    private CallbackValueAnimation colorCallbackAnimation;
    /**
     * Shaders are keyed by getGradientHash, with separate caches for linear and radial shaders, so
     * a key is only looked up in the cache for the current gradient type.
     */
    private final LongSparseCache<LinearGradient> linearGradientCache = new LongSparseCache<>();
    private final LongSparseCache<RadialGradient> radialGradientCache = new LongSparseCache<>();
    private final RectF boundsRect = new RectF();
    private final String name;
    private final GradientKind gradientType;
    private final boolean hidden;
    private final int cacheSteps;
    private final KeyframeAnimation<GradientColorData, GradientColorData> colorAnimation;
    private final KeyframeAnimation<PointF, PointF> startPointAnimation;
    private final KeyframeAnimation<PointF, PointF> endPointAnimation;

    public GradientStrokeRenderer(CompositionDrawable drawable, InteractionDataProvider layer, Event event) {
        super(drawable, layer, toCap(event.capType), event.joinType.toPaintJoin(), event.miterLimit, event.opacity, event.width, event.dashPattern, event.dashOffset);
        this.name = event.name;
        this.gradientType = event.gradientType;
        this.hidden = event.hidden;
        AnimationComposition composition = drawable.composition;
        // number of gradient cache steps: animation duration in milliseconds divided by 32
        this.cacheSteps = (int) ((long) ((composition.endFrame - composition.startFrame) / composition.frameRate * 1000.0f) / 32.0f);
        this.colorAnimation = new ColorGradientAnimation(event.gradientColor.keyframes);
        // Each animation gets this renderer as a listener and is also added to the layer's
        // animation list; the same pattern repeats for both point animations.
        this.colorAnimation.listeners.add(this);
        layer.animations.add(this.colorAnimation);
        this.startPointAnimation = new PointAnimation(event.startPoint.keyframes);
        this.startPointAnimation.listeners.add(this);
        layer.animations.add(this.startPointAnimation);
        this.endPointAnimation = new PointAnimation(event.endPoint.keyframes);
        this.endPointAnimation.listeners.add(this);
        layer.animations.add(this.endPointAnimation);
    }

    /**
     * BUTT and ROUND map directly, and every other cap type falls through to Paint.Cap.SQUARE.
     */
    private static Paint.Cap toCap(InteractionEngagement.LineCap lineCap) {
        switch (lineCap) {
            case BUTT:
                return Paint.Cap.BUTT;
            case ROUND:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke returns before the paint's shader is touched, so nothing is drawn.
        if (this.hidden) {
            return;
        }
        getBounds(this.boundsRect, matrix, false);
        Shader shader;
        if (this.gradientType == GradientKind.LINEAR) {
            // Frames whose progress rounds to the same steps share a key, so they reuse one shader
            // instead of allocating a new one.
            long key = getGradientHash();
            LinearGradient linearGradient = this.linearGradientCache.get(key, null);
            // On a cache miss the shader is built from the animations' current values and stored
            // under the key.
            if (linearGradient == null) {
                PointF startPoint = this.startPointAnimation.getValue();
                PointF endPoint = this.endPointAnimation.getValue();
                GradientColorData gradientColor = this.colorAnimation.getValue();
                int[] resolveColors = resolveColors(gradientColor.colors);
                float[] fArr = gradientColor.positions;
                // CLAMP repeats the first and last colors beyond the start and end points.
                linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors, fArr, Shader.TileMode.CLAMP);
                this.linearGradientCache.put(key, linearGradient);
            }
            shader = linearGradient;
        } else {
            long key = getGradientHash();
            RadialGradient radialGradient = this.radialGradientCache.get(key, null);
            if (radialGradient == null) {
                PointF startPoint = this.startPointAnimation.getValue();
                PointF endPoint = this.endPointAnimation.getValue();
                GradientColorData gradientColor = this.colorAnimation.getValue();
                int[] resolveColors = resolveColors(gradientColor.colors);
                float[] fArr = gradientColor.positions;
                float x = startPoint.x;
                float y = startPoint.y;
                // The radius is the distance from the start point to the end point: a start of
                // (0,0) and an end of (3,4) give a radius of 5.
                float radius = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
                radialGradient = new RadialGradient(x, y, radius, resolveColors, fArr, Shader.TileMode.CLAMP);
                this.radialGradientCache.put(key, radialGradient);
            }
            shader = radialGradient;
        }
        // The matrix is applied on every draw, so a cached shader follows the current transform
        // without being rebuilt.
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Rounds each animation's progress to one of cacheSteps buckets and combines the results. For
     * example, with 62 steps and progress 0.5, 0.25 and 0 the rounds are 31, 16 and 0. That gives
     * 527 * 31 = 16337, then 16337 * 31 * 16 = 8103152, and the zero color step leaves the value
     * unchanged. The int result widens to the long cache key.
     */
    private int getGradientHash() {
        int round = Math.round(this.startPointAnimation.getProgress() * this.cacheSteps);
        int round2 = Math.round(this.endPointAnimation.getProgress() * this.cacheSteps);
        int round3 = Math.round(this.colorAnimation.getProgress() * this.cacheSteps);
        int i = round != 0 ? 527 * round : 17;
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    /**
     * With no callback animation, the keyframed colors are returned as is. With one, the
     * callback's values replace them: a same-length array is overwritten in place, which changes
     * the array held by the current GradientColorData, and a different length gets a new array.
     */
    private int[] resolveColors(int[] iArr) {
        CallbackValueAnimation callbackAnimation = this.colorCallbackAnimation;
        if (callbackAnimation != null) {
            Integer[] numArr = (Integer[]) callbackAnimation.getValue();
            if (iArr.length == numArr.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = numArr[i].intValue();
                }
            } else {
                iArr = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    iArr[i2] = numArr[i2].intValue();
                }
            }
        }
        return iArr;
    }

    @Override
    public final <T> void addValueCallback(T t, PropertyValueCallback<T> callback) {
        super.addValueCallback(t, callback);
        // Only the gradient-color property gets extra handling here; other properties are left to
        // the base class.
        if (t == AnimatedProperty.GRADIENT_COLOR) {
            CallbackValueAnimation callbackAnimation = this.colorCallbackAnimation;
            // The previous callback animation is taken out of the layer first, so at most one
            // color callback animation stays registered.
            if (callbackAnimation != null) {
                this.layer.animations.remove(callbackAnimation);
            }
            // A null callback clears the override, and later draws fall back to the keyframed
            // colors.
            if (callback == null) {
                this.colorCallbackAnimation = null;
                return;
            }
            CallbackValueAnimation newCallbackAnimation = new CallbackValueAnimation(callback);
            this.colorCallbackAnimation = newCallbackAnimation;
            newCallbackAnimation.listeners.add(this);
            if (this.colorCallbackAnimation != null) {
                this.layer.animations.add(this.colorCallbackAnimation);
            }
        }
    }
}
