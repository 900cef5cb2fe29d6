package o

import android.content.Intent
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * Contract of the start-up checks run by the launcher (StartupPresenter), apart from o.AvatarPresenter.
 */
interface StartupContract {

    interface Presenter : BasePresenter {

        fun onStart()

        fun onBackPressed()

        fun checkVersionMessage()

        fun checkNetworkAndMaintenance()

        fun isMessageShown(): Boolean

        fun setMessageShown(messageShown: Boolean)

        fun getStoreIntent(): Intent

        fun canOpenStore(): Boolean
    }
}
