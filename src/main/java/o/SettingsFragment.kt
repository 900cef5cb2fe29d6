package o

/** The settings screen (HttpStack), with its presenter, which is handed the screen as it is made. */
class SettingsFragment : HttpStack<SettingsPresenter>() {

    override fun getPresenter(): SettingsPresenter =
        SettingsPresenterImpl(requireContext().applicationContext, SchedulerProvider.getInstance()).also {
            it.initView(this)
        }
}
