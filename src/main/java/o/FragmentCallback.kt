/*
 * Turns any result, whatever its string, into a call to the fragment listener's onAction.
 */
package o

class FragmentCallback(private val fragment: ToolbarFragment) : ResultCallback {
    override fun onResult(str: String?) {
        fragment.listener.onAction()
    }

}
