/*
 * Wraps a replaceable function held in block and calls it with zero to three extra arguments. Each
 * invoke takes the same path: c.write(index) yields the object passed to block, track records a
 * scope, a dirty bit from RemoteActionCompatParcelizer(this) is ORed into changed, and any scope
 * returned afterwards gets a function that repeats the call. write swaps block and, after the
 * first assignment, calls read() on every recorded scope and forgets them. write must run before
 * any invoke, because casting a null block to a function type throws.
 */
package o

class createNodeForChild(private val index: Int, private val tracked: Boolean) : createEvent {
    /**
     * Holds the recorded scopes that were not taken by head.
     */
    private var list: MutableList<getObbDirs>? = null
    /**
     * A new scope replaces head when the predicate accepts head against it.
     */
    private var head: getObbDirs? = null
    private var block: Any? = null

    override fun invoke(c: onStopNestedScroll, changed: Int): Any? {
        val composer = c.write(index)
        track(composer)
        // Flags whether this lambda instance differs from the one seen last time
        val dirty = if (composer.RemoteActionCompatParcelizer(this)) 4 else 2
        val block = this.block
        val result = (block as (onStopNestedScroll, Int) -> Any?)(composer, changed or dirty)
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            // With no extra arguments, this object itself is the repeat function, so the repeated
            // call keeps whatever changed its caller supplies.
            scope.RemoteActionCompatParcelizer(this as (onStopNestedScroll, Int) -> Unit)
        }
        return result
    }

    // Remembers the current scope so it can be invalidated once the block is replaced
    private fun track(composer: onStopNestedScroll) {
        // When tracked is false, nothing is recorded and write never invalidates anything.
        if (tracked) {
            val scope = composer.`MediaSessionCompat$ResultReceiverWrapper`()
            if (scope != null) {
                composer.RemoteActionCompatParcelizer(scope)
                if (createEventForHost.`MediaBrowserCompat$CustomActionResultReceiver`(head, scope)) {
                    head = scope
                    return
                }
                val scopes = list
                if (scopes == null) {
                    list = arrayListOf(scope)
                    return
                }
                var found = -1
                // The linear scan replaces the first entry the predicate accepts, so each match
                // occupies one slot rather than piling up.
                for (i in 0 until scopes.size) {
                    if (createEventForHost.`MediaBrowserCompat$CustomActionResultReceiver`(scopes[i], scope)) {
                        found = i
                        break
                    }
                }
                if (found >= 0) {
                    scopes[found] = scope
                } else {
                    scopes.add(scope)
                }
            }
        }
    }

    fun write(block: Any) {
        // Comparison uses equals, so passing an equal block changes nothing.
        if (this.block != block) {
            val isFirst = this.block == null
            this.block = block
            // The first assignment skips invalidation because no scope has yet run the earlier
            // block.
            if (!isFirst && tracked) {
                val scope = head
                if (scope != null) {
                    scope.read()
                    head = null
                }
                val scopes = list
                if (scopes != null) {
                    for (i in 0 until scopes.size) {
                        scopes[i].read()
                    }
                    // Clearing keeps the list object for reuse by later calls to track.
                    scopes.clear()
                }
            }
        }
    }

    override fun invoke(p1: Any?, c: onStopNestedScroll, changed: Int): Any? {
        val composer = c.write(index)
        track(composer)
        val dirty = if (composer.RemoteActionCompatParcelizer(this)) 32 else 16
        val block = this.block
        val result = (block as (Any?, onStopNestedScroll, Int) -> Any?)(p1, composer, dirty or changed)
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            // The repeat ignores its Int, reuses the captured argument with the new object and
            // sets the lowest bit of changed.
            scope.RemoteActionCompatParcelizer { nc: onStopNestedScroll, _: Int ->
                invoke(p1, nc, changed or 1)
            }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, c: onStopNestedScroll, changed: Int): Any? {
        val composer = c.write(index)
        track(composer)
        val dirty = if (composer.RemoteActionCompatParcelizer(this)) 256 else 128
        val block = this.block
        val result = (block as (Any?, Any?, onStopNestedScroll, Int) -> Any?)(p1, p2, composer, dirty or changed)
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            scope.RemoteActionCompatParcelizer { nc: onStopNestedScroll, _: Int ->
                invoke(p1, p2, nc, changed or 1)
            }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: onStopNestedScroll, changed: Int): Any? {
        val composer = c.write(index)
        track(composer)
        val dirty = if (composer.RemoteActionCompatParcelizer(this)) 2048 else 1024
        val block = this.block
        val result = (block as (Any?, Any?, Any?, onStopNestedScroll, Int) -> Any?)(p1, p2, p3, composer, dirty or changed)
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            scope.RemoteActionCompatParcelizer { nc: onStopNestedScroll, _: Int ->
                invoke(p1, p2, p3, nc, changed or 1)
            }
        }
        return result
    }
}
