package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.Single

/** The profile's rewards section presenter's calls (o/RewardsPresenter.java). */
interface RewardsContract : BasePresenter {
    fun checkSectionVisibility()
    fun loadSectionItems()
    fun loadUserInfo()
    fun onViewClosed()
    fun onMoreSectionClicked()
    fun loadSectionHeader()
    /** [onComplete] when the update is done, else [onPending] with the new e-mail and whether it is an e-mail update. */
    fun updateEmailOrPhoneNumber(onComplete: () -> Unit, onPending: (String, Boolean) -> Unit, onError: (Throwable) -> Unit)
    fun showActiveItemText()
    fun onViewReady()
}

/** What the rewards section presenter reads (o/RewardsPresenter.java). */
interface RewardsInteractor {
    fun isSectionHidden(): Boolean
    fun getSectionItems(): List<Any>
    fun isUserLoggedIn(): Boolean
    fun getUserInfo(): Single<BPmeUserInfo>
    fun getRewardsSectionDowntime(): RewardsSectionDowntime
    fun getSectionHeader(): Any?
    fun getUpdatedUserInfo(): Observable<BPmeUserInfo>
    fun isUpdateComplete(userInfo: BPmeUserInfo): Boolean
    fun isEmailUpdate(userInfo: BPmeUserInfo): Boolean
}

/** An item the rewards section can hold open (ActiveItemHolder). */
interface HeldItem

/** A held item with a text the section shows. */
interface TextItem : HeldItem {
    val text: String?
}
