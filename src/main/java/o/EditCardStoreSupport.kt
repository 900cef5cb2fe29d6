package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import java.util.Calendar

/**
 * The card store's edit presenter (o/EditCardPresenterBase.java, o/EditCardPresenterImpl.java: the first commit's
 * o/EditCardPresenter.2.java and o/EditCardView.2.java under their own names, EditCardStorePresenter and
 * EditCardStoreView) as the card edit screen (o/EditCardFragment.kt) takes it: its view calls in the screen's own
 * terms. Written from the presenter's calls.
 */
internal object EditCardStoreViews {
    fun showCard(screen: EditCardContract, card: DismissAction) {
        screen.setCardNumber(CardStatusHelper.getCardNumber(card))
        screen.setNickname(card.nickname.orEmpty())
    }
}

/** What the edit screen's invitation dialog carries (nothing in the tree reads more of it). */
class InviteInfo

/** The card edit screen for one card, opened by the card store's presenter (`showEditCardDialog`). */
class EditCardDialog : Fragment() {
    @JvmField
    var invite: InviteInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.edit_card_dialog_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val index = requireArguments().getInt(KEY_INDEX, -1)
            childFragmentManager.beginTransaction()
                .replace(R.id.edit_card_dialog_container, EditCardFragment.newInstance(index, false, true))
                .commit()
        }
    }

    companion object Companion {
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_INDEX = "card_index_position"

        /** The edit screen of the card at [index] of the wallet's list ([nickname] kept in its arguments). */
        @JvmStatic
        fun create(nickname: String, index: Int): EditCardDialog = EditCardDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_NICKNAME, nickname)
                putInt(KEY_INDEX, index)
            }
        }
    }
}

/** The card the pay-for-fuel flow holds (the wallet's selected method, else its default), as ProfileHolder's cardStore. */
class CachedCardStore {
    fun getCachedCard(context: Context): DismissAction? =
        CrashReporter.getInstance().getSelectedPaymentMethod() ?: CrashReporter.getInstance().getDefaultCard(context)

    fun saveCachedCard(context: Context, card: DismissAction) = CrashReporter.getInstance().selectPaymentMethod(context, card)
}

/** The wallet's cards as the card edit screen (o/WalletFragment.kt) hands them to its presenter: the card store. */
typealias WalletCardRepository = CardStoreLocalImpl

/** The app's io and main-thread schedulers (SchedulerProviders). */
object SchedulerFactory {
    @JvmStatic
    fun create(): BaseSchedulerProvider = SchedulerProviders.get()
}
