/*
 * Declares a component exposing a Fragment plus context-taking attach, show, update, hide and
 * dismiss steps, and reset.
 */
package o;

import android.content.Context;

public interface FragmentComponent {
    void attach(Context context);

    androidx.fragment.app.Fragment getFragment();

    void hide(Context context);

    void update(Context context);

    void reset();

    void show(Context context);

    void dismiss(Context context);
}
