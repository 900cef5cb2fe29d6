/*
 * Click callback for adding a card: it creates AppConfig if needed, then opens the cards screen
 * with all three flags false.
 */
package o

import kotlin.jvm.functions.Function0

internal object AddCardClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.baseActivity
            .openCards(false, false, false)
    }
}
