/*
 * Wraps a component read from supplier and applies writes within a remembered scope. Each write
 * passes style, together with values converted from the amount and the packed value, to the
 * component. RemoteActionCompatParcelizer hands the caller's block to the component wrapped in
 * ScopeRecordingBlock. When the wrapper starts, it stores its scope in style before running the
 * block with this delegate, so any writes the block makes use that scope. style keeps the last
 * recorded scope after the block ends.
 */
package o

internal class ScopeTrackingDelegate(
    private val supplier: ParseException<setPaddingLeft>
) : setFirstHorizontalBias, Carousel {
    // Scope of the latest block run; writes are applied within it.
    var style: setHorizontalStyle = setLastHorizontalBias.`MediaBrowserCompat$CustomActionResultReceiver`()

    override fun write(amount: Float, packedValue: Long) {
        // The supplier is read on every call rather than cached.
        val component = supplier.read()
        component.IconCompatParcelizer(
            style,
            component.`MediaBrowserCompat$CustomActionResultReceiver`(amount),
            getAnimatingAway.`MediaBrowserCompat$CustomActionResultReceiver`(packedValue),
            dispatchFragmentsOnCreateView.CustomActionResultReceiver.IconCompatParcelizer()
        )
    }

    override fun RemoteActionCompatParcelizer(
        owner: setSavedStateRegistryOwner,
        block: (Carousel, setExtraLinkedCardNumbers<in Unit>) -> Any?,
        completion: setExtraLinkedCardNumbers<in Unit>,
    ): Any? {
        // The wrapper is built with a null completion and no scope. invoke and read produce the
        // copy that carries the real completion and scope.
        val result = supplier.read().write.write(owner, ScopeRecordingBlock(block, null), completion)
        // A suspended result is passed up unchanged so that the caller also suspends; any other
        // result becomes Unit.
        if (result === setValues.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    // Records the scope it is run in, then runs the block on this delegate.
    @Suppress("UNCHECKED_CAST")
    private inner class ScopeRecordingBlock(
        private val block: (Carousel, setExtraLinkedCardNumbers<in Unit>) -> Any?,
        completion: setExtraLinkedCardNumbers<in ScopeRecordingBlock>?,
    ) : getItemsTotalCount(2, completion as setExtraLinkedCardNumbers<Any?>?), (Any?, Any?) -> Any? {
        /**
         * Set only by read; it stays null on the instance built in RemoteActionCompatParcelizer.
         */
        private var scope: Any? = null
        private var label = 0

        public override fun `MediaBrowserCompat$CustomActionResultReceiver`(result: Any?): Any? {
            val suspended = setValues.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    if (result is setPolicy.CustomActionResultReceiver) {
                        throw result.IconCompatParcelizer
                    }
                    // style is assigned before the block runs, so writes made from inside the
                    // block already use this scope.
                    style = scope as setHorizontalStyle
                    // Setting the label first means that a resumption after the block suspends
                    // goes to state 1 and does not run the block again.
                    label = 1
                    if (block(this@ScopeTrackingDelegate, this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    if (result is setPolicy.CustomActionResultReceiver) {
                        throw result.IconCompatParcelizer
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        /**
         * invoke casts its scope to setHorizontalStyle, so a scope of any other type fails here
         * before the block runs.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? {
            return (read(scope as setHorizontalStyle, completion as setExtraLinkedCardNumbers<*>) as ScopeRecordingBlock)
                .`MediaBrowserCompat$CustomActionResultReceiver`(Unit)
        }

        /**
         * Unlike the animation bodies, this keeps the value argument by storing it as the copy's
         * scope.
         */
        override fun read(value: Any?, completion: setExtraLinkedCardNumbers<*>): setExtraLinkedCardNumbers<Unit> {
            val created = ScopeRecordingBlock(block, completion as setExtraLinkedCardNumbers<in ScopeRecordingBlock>)
            created.scope = value
            return created as setExtraLinkedCardNumbers<Unit>
        }
    }
}
