/*
 * Builds a Greeting from a GreetingSource, an untyped extra object and the hosting Fragment.
 */
package o;

import androidx.fragment.app.Fragment;

public interface GreetingFactory {
    Greeting create(GreetingSource source, Object obj, Fragment fragment);
}
