/*
 * Wraps an Android PointerIcon as a PointerIconContainer, deriving equality, hash code and text
 * form from the one public, mutable pointerIcon field.
 */
package o;

import android.view.PointerIcon;

public final class AndroidPointerIcon implements PointerIconContainer {
    public PointerIcon pointerIcon;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Being the same instance makes the result true at once; otherwise the classes and
            // then the wrapped icons go through
            // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer, and false from either gives
            // false.
            if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(getClass(), other != null ? other.getClass() : null)) {
                return false;
            }
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(other);
            if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(this.pointerIcon, ((AndroidPointerIcon) other).pointerIcon)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pointerIcon.hashCode();
    }

    public final String toString() {
        return "AndroidPointerIcon(pointerIcon=" + this.pointerIcon + ')';
    }
}
