/*
 * Function object that, when invoked, makes sure ServiceLocator exists and then refreshes its
 * refresher.
 */
package o

internal object HelpFragmentRefresher : () -> Unit {
    override fun  invoke() = refresh()

    fun refresh() {
        ServiceLocator.instance =
            ServiceLocator.instance ?: ServiceLocator()

        ServiceLocator.instance!!.refresher.refresh()
    }
}
