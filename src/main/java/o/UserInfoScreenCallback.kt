/*
 * Adapts an Int callback by forwarding each event, with the screen, to
 * UserInfoScreen.onValueReceived.
 */
package o

internal class UserInfoScreenCallback(private val screen: UserInfoScreen) : (Int) -> Unit {
    override fun invoke(event: Int) {
        dispatch(event)
    }

    fun dispatch(event: Int) {
        UserInfoScreen.onValueReceived(screen, event)
    }
}
