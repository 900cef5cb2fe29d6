/*
 * Declares a callback that takes a view and a Result and returns a boolean; the empty nested
 * subclasses of Result tell outcomes apart by their type alone.
 */
package o;

import android.view.View;

public interface ActionListener {
    boolean perform(View view, Result result);

    public abstract class Result {
    }

    public final class Unknown extends Result {
    }

    public final class Cancelled extends Result {
    }

    public final class Failed extends Result {
    }

    public final class Timeout extends Result {
    }

    public final class Accepted extends Result {
    }

    public final class Rejected extends Result {
    }

    public final class Ignored extends Result {
    }
}
