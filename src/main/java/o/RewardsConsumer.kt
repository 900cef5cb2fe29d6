/*
 * Ignores the delivered value, then hides progress and reports the request finished.
 */
package o

class RewardsConsumer(private val owner: RewardsViewPresenter) : ResultConsumer {

    override fun accept(value: Any?) {
        owner.run {
            view.hideProgress()
            view.onRequestFinished()
        }
    }

}
