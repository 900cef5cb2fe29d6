/*
 * Contract for a challenges screen: show the list, show an error with a retry callback, show an
 * empty state, or change the loading state.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge

interface ChallengesView : BaseView {

    fun showChallenges(challenges: List<Challenge>)

    fun showError(retryListener: () -> Unit)

    fun showEmpty()

    fun setLoading(isLoading: Boolean)

    fun hideLoading()
}
