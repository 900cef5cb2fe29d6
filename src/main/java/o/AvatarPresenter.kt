/*
 * Presenter contract for an avatar view: it reports whether an avatar is available, supplies an
 * Intent, shows and hides loading, and refreshes or clears the avatar.
 */
package o

import android.content.Intent
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface AvatarPresenter : BasePresenter {

    fun isAvatarAvailable(): Boolean

    fun intent(): Intent

    fun startLoading()

    fun isLoadingShown() : Boolean

    fun stopLoading()

    fun refreshAvatar()

    fun clearAvatar()

    fun setAvatarLoading(isLoading: Boolean)

}
