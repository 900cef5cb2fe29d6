/*
 * A callback with a single no-argument method for reacting to an action.
 */
package app

interface ActionCallback {
    fun onAction()
}
