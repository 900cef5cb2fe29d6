/*
 * Non-instantiable holder: the private constructor blocks creating any instance of it.
 */
package app;

public class ActionModeCallbacks {
    private ActionModeCallbacks() {
    }
}
