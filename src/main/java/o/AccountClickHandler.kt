/*
 * Click callback for the account section: it creates AppConfig if none exists yet, then opens the
 * account screen with no transition.
 */
package o

import kotlin.jvm.functions.Function0

internal object AccountClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.accountNavigator.openAccount(TransitionType.NONE)
    }
}
