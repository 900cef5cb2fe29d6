/*
 * Click handler bound to one challenge; on tap it forwards that challenge through the adapter's
 * static helper to the adapter's listener.
 */
package o

import android.view.View
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge

class ChallengeClickListener(
    private val adapter: ChallengeAdapter,
    private val challenge: Challenge
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ChallengeAdapter.selectChallenge(adapter, challenge)
    }
}
