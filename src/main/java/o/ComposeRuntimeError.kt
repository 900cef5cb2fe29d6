package o

/**
 * x and y are kept public. Every vector operation is forwarded to a GestureDelegate built over the
 * card wrapper.
 */
public class ComposeRuntimeError<V : PreviewView> private constructor(
    @JvmField public val x: Float,
    @JvmField public val y: Float,
    cardWrapper: CardWrapper
): SimpleArrayMap<V> {
    private val delegate: GestureDelegate<V> = GestureDelegate(cardWrapper)

    // a view-backed wrapper is used when a preview view is given, an empty one otherwise
    public constructor(x: Float, y: Float, previewView: V?) : this(x, y, if (previewView == null) EmptyCardWrapper(x, y) else ViewCardWrapper(previewView, x, y))

    /**
     * This always returns false, whatever the wrapper.
     */
    public override fun IconCompatParcelizer(): Boolean {
        return false
    }

    public override fun resolveVector(first: V, second: V, third: V): V {
        return this.delegate.resolveVector(first, second, third)
    }

    public override fun measure(first: V, second: V, third: V): Long {
        return this.delegate.measure(first, second, third)
    }

    public override fun pick(offset: Long, first: V, second: V, third: V): V {
        return this.delegate.pick(offset, first, second, third)
    }

    public override fun sample(offset: Long, first: V, second: V, third: V): V {
        return this.delegate.sample(offset, first, second, third)
    }
}
