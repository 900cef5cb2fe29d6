package o

import android.view.View

class NetworkRetryClickListener(private val utils: NetworkUtils) : View.OnClickListener {
    /**
     * Every click calls NetworkUtils.refresh again; repeated taps trigger repeated refreshes.
     */
    override fun onClick(view: View) {
        utils.refresh()
    }
}
