/*
 * Extends getTranslateY with empty default bodies for its five callbacks that take a
 * LifecycleOwner, so an implementation only overrides the ones it needs and ignores the rest.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

public interface getPathData extends getTranslateY {
    @Override // o.getTranslateY
    default void RemoteActionCompatParcelizer(LifecycleOwner owner) {
    }

    @Override // o.getTranslateY
    default void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override // o.getTranslateY
    default void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override // o.getTranslateY
    default void read(LifecycleOwner owner) {
    }

    @Override // o.getTranslateY
    default void write(LifecycleOwner lifecycleOwner) {
    }
}
