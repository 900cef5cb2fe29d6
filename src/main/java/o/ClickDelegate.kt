/*
 * Forwards each click on its view to AutoFilledCardGame.handleClick with the stored game.
 */
package o

import android.view.View

class ClickDelegate(
    private val height: AutoFilledCardGame
) : View.OnClickListener {
    override fun onClick(view: View) {
        AutoFilledCardGame.handleClick(height)
    }
}
