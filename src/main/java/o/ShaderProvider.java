/*
 * Holds one Shader given at construction and returns that same instance from every createShader
 * call.
 */
package o;

import android.graphics.Shader;

public final class ShaderProvider extends onLowMemory {
    final Shader shader;

    public ShaderProvider(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader createShader() {
        return this.shader;
    }
}
