package app

/** The activity a sign-in or registration step is shown in, as the "check your inbox" screen uses it. */
interface FlowHost {

    fun showToolbar()

    /** The toolbar shows [title], the [navigationIcon] and the [background] drawable. */
    fun setupToolbar(title: String, navigationIcon: Int, background: Int)

    /** [onClick] runs when the toolbar's navigation icon is tapped. */
    fun setOnNavigationClicked(onClick: () -> Unit)

    fun hideLoading()

    /** The e-mail address of the settings flow is confirmed: that flow's screen closes. */
    fun onEmailConfirmed()
}
