/*
 * Private holder of four nullable state references whose equality, hash code and string form are
 * all built from those same four fields.
 */
package o

private class TransitionStateHolder(private var visible: MenuState? = null,
    private var transition: EnterTransition? = null,
    private var start: StartState? = null,
    var resumed: ResumedState? = null,
) {

    override fun equals(p0: Any?): Boolean {
        if (this === p0) return true
        if (p0 !is TransitionStateHolder) return false
        val observer = p0
        // Each field compares with its own equals, so two holders whose fields are all null are
        // equal.
        if (visible != observer.visible) return false
        if (transition != observer.transition) return false
        if (start != observer.start) return false
        if (resumed != observer.resumed) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; the 31 multiplier folds fields in order, so swapping values
        // between fields usually changes the hash.
        var i = visible?.hashCode() ?: 0
        i = 31 * i + (transition?.hashCode() ?: 0)
        i = 31 * i + (start?.hashCode() ?: 0)
        i = 31 * i + (resumed?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        return "setConfigurationChangeObserver(write=" + visible + ", IconCompatParcelizer=" + transition + ", RemoteActionCompatParcelizer=" + start + ", read=" + resumed + ')'
    }
}
