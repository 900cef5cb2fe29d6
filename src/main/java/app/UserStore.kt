package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import o.UserInfo

/** The signed-in user's details: the stored profile and the loyalty card number in use. */
class UserStore {

    /** The loyalty card number last written, for the screens that show the card. */
    var loyaltyCardNumber: String? = null
        private set

    fun getUserInfo(context: Context): BPmeUserInfo? = UserInfo.getUserInfo(context)

    /** The signed-in user's id ("" when nobody is signed in). */
    fun getUserId(): String = o.ProfileState.current().userId.orEmpty()

    fun updateLoyaltyCardNumber(loyaltyCardNumber: String?) {
        this.loyaltyCardNumber = loyaltyCardNumber
    }
}
