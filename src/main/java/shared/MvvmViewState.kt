package shared

/** A custom view's saved view-model state, as cmslibrary's TutorialState names it: common.MvvmState. */
typealias MvvmViewState = common.MvvmState

/** The same saved state as cmslibrary's ImageBannerState names its base. */
typealias ParcelableState = common.MvvmState
