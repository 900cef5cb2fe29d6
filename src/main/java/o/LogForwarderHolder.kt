/*
 * On view creation, ensures a shared AppSession exists, refreshes its result wrapper and wires the
 * chatbot icon. The registered stamp-card action runs a login action only when no registry action
 * is active and connectivity is available; openAssistant shows the assistant through the toolbar
 * host.
 */
package o

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bp.mobile.bpme.aus.R

class LogForwarderHolder : BaseScreenFragment(), AssuranceSessionListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session is created lazily here so the non-null assertion on the next line cannot
        // fail.
        if (AppSession.instance == null) AppSession.instance = AppSession()
        AppSession.instance!!.resultWrapper.update(context, true)

        view.findViewById<ImageView>(R.id.iv_chat_bot).setOnClickListener(ChatBotClickListener(this))
    }

    override fun setupActions() {
        super.setupActions()
        ActionRegistry.register(
            ActionRegistry.Action(
                ActionRegistry.Type.STAMP_CARD) {
                if (!ActionRegistry.isActive())
                    doIfHasInternetConnectivity(LoginAction(this))
            }
        )
    }

    companion object {
        fun openAssistant(fragment: LogForwarderHolder) {
            with(fragment) {
                prepareNavigation()
                fragment.toolbarHost.showFragment(VirtualAssistantFragment.create(), true, false)
            }
        }
    }
}
