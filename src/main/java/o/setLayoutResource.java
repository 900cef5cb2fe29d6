/*
 * A Runnable that tidies up a showOverflowMenu. It clears the menu's ItemReceiver and MediaItem
 * pair only while that pair still points at the target captured when the Runnable was built. It
 * then runs any pending MediaDescriptionCompat task and drops it.
 */
package o;

public final class setLayoutResource implements Runnable {
    public final showOverflowMenu owner;
    public final setLastBaselineToBottomHeight target;

    public setLayoutResource(showOverflowMenu owner, setLastBaselineToBottomHeight target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        showOverflowMenu menu = this.owner;
        setLastBaselineToBottomHeight expected = this.target;
        setLastBaselineToBottomHeight current = menu.MediaBrowserCompat$ItemReceiver;
        // Only clear the state if it still refers to the same target.
        if (current != null && current == expected) {
            menu.MediaBrowserCompat$ItemReceiver = null;
            menu.MediaBrowserCompat$MediaItem = null;
        }
        // The pending task runs whether or not the target matched.
        setSubtitleTextAppearance.IconCompatParcelizer task = menu.MediaDescriptionCompat;
        if (task != null) {
            task.write();
            // Setting this to null means a second run() finds no task and does not repeat it.
            menu.MediaDescriptionCompat = null;
        }
    }
}
