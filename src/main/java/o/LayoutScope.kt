/*
 * Holds the layout description for one item named by id: anchors, size specs, display state and
 * transform values. Every anchor is built with this id and the same callbacks list, which gathers
 * functions that take a LayoutState.
 */
package o

class LayoutScope(val id: Any) {

    /**
     * Declared before the anchors because initializers run in order, and each anchor is handed
     * this list.
     */
    val callbacks = mutableListOf<(LayoutState) -> Unit>()
    /**
     * Built on ReferenceIds.ROOT rather than on this item's id.
     */
    val unregister = LayoutReference(ReferenceIds.ROOT)

    // Anchors bound to this item's id; the index picks the side each one stands for.
    val listenerMinusTwo: LineAnchor = LineAnchorImpl(this.id, -2, callbacks)
    private val listenerZero: LineAnchor = LineAnchorImpl(this.id, 0, callbacks)
    val stateZero: EdgeAnchor = EdgeAnchorImpl(this.id, 0, callbacks)
    val listenerMinusOne: LineAnchor = LineAnchorImpl(this.id, -1, callbacks)
    private val listenerOne: LineAnchor = LineAnchorImpl(this.id, 1, callbacks)
    val stateOne: EdgeAnchor = EdgeAnchorImpl(this.id, 1, callbacks)
    private val adapterDataObservable: SingleAnchor = SingleAnchorImpl(this.id, callbacks)
    var dispatcher: SizeSpec = SizeSpec.defaultSpec()
    private var defaultDispatcher: SizeSpec = SizeSpec.defaultSpec()
    private var layoutInfo: DisplayState = DisplayState.defaultState()
    private var scaleX = 1f
    private var scaleY = 1f
    private var scaleZ = 1f
    private var offsetX = Distance.of(0f)
    private var offsetY = Distance.of(0f)
    private var offsetZ = Distance.of(0f)
    private var pivotX = 0.5f
    private var pivotY = 0.5f
    private var lastX = Float.NaN
    private var lastY = Float.NaN
}
