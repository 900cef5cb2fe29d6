package o

/** The More tab (MoreFragment's screen), with its presenter. */
class MoreFragmentImpl : MoreFragment<MorePresenter>() {

    override fun getPresenter(): MorePresenter = MorePresenterImpl(requireContext().applicationContext)
}
