/*
 * Presenter fragment typed on FuelAmountPresenter that adds nothing beyond its superclass's view
 * teardown.
 */
package o

class HttpJsonRequestBody : PresenterFragment<FuelAmountPresenter>() {

    override fun getPresenter(): FuelAmountPresenter {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
