package o

import androidx.fragment.app.FragmentManager

open class MessageCenterAttachmentThumbnailDialog : addOnContextAvailableListener() {

    // A tagged dialog is shown only if it isn't added or already present under that tag
    override fun show(manager: FragmentManager, tag: String?) {
        // Without a tag there is nothing to look up, so the dialog is always shown and the
        // duplicate check skipped.
        if (tag == null) {
            super.show(manager, tag)
            manager.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
            return
        }
        if (isAdded || manager.findFragmentByTag(tag) != null) {
            return
        }
        super.show(manager, tag)
        manager.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
    }
}
