/*
 * Stateless singleton Function that ignores its argument and returns whatever ResultFactory.create
 * produces.
 */
package o;

import androidx.arch.core.util.Function;

public final class DrawableListMapper implements Function {
    public static final DrawableListMapper INSTANCE = new DrawableListMapper();

    private DrawableListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ResultFactory.create();
    }
}
