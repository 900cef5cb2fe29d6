package app

class EngagementRecordFragment : BaseFragment() {

    /**
     * Only defers to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
