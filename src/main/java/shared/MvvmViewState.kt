package shared

/** A custom view's saved view-model state, as cmslibrary's TutorialState names it: common.MvvmState. */
typealias MvvmViewState = common.MvvmState
