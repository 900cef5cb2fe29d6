/*
 * Paints with a shader that subclasses create, caching it and rebuilding it only when the draw
 * size changes. Each call then writes color, shader and alpha onto the paint, but only for values
 * that differ from what the paint already holds.
 */
package o;

import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {
    /**
     * Size that cachedShader was built for; it starts unspecified until the first build.
     */
    private long lastKey;
    private Shader cachedShader;

    public ShaderBrush() {
        super(null);
        Size.Companion sizeCompanion = Size.COMPANION;
        this.lastKey = Size.Companion.getUnspecified();
    }

    public abstract Shader createShader();

    @Override
    public final void applyTo(long size, noteStateNotSavedPaint paint, float alpha) {
        // Recreate the shader only when the size it was built for changes
        Shader shader = cachedShader;
        // A null cache forces a build on the first call, whatever lastKey holds.
        if (shader == null || !(Size.areEqual(lastKey, size))) {
            shader = createShader();
            cachedShader = shader;
            lastKey = size;
        }

        long currentColor = paint.getColor();
        Color.Companion colorCompanion = Color.COMPANION;
        if (!(Color.areEqual(currentColor, ((Color.Companion) null).defaultColor()))) {
            Color.Companion colorCompanion2 = Color.COMPANION;
            paint.setColor(((Color.Companion) null).defaultColor());
        }

        if (!(ObjectChecks.areEqual(paint.getShader(), shader))) {
            paint.setShader(shader);
        }

        // Compared exactly, so any float difference in alpha triggers a set.
        if (!(paint.getAlpha() == alpha)) {
            paint.setAlpha(alpha);
        }
    }
}
