package app

/** The unlocking-pump screen: the pump is being unlocked for the transaction just paid. */
class DefaultUnlockingPumpFragment : UnlockingPumpFragment<DefaultUnlockingPumpPresenter>() {
    override fun getPresenter() = DefaultUnlockingPumpPresenter(requireContext(), this)
}
