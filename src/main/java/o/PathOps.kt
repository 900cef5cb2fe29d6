/*
 * Path-building contract: absolute and r-prefixed relative move, line, quad and cubic commands,
 * added rectangles and paths, a two-path op, and bounds, emptiness and convexity queries.
 */
package o

interface PathOps {
    fun set(path: RectBounds)
    fun op(path1: PathOps, path2: PathOps, operator: Int): Boolean
    fun reset()
    fun setFillType(fillType: Int)
    fun moveTo(x: Float, y: Float)
    fun rMoveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun rLineTo(x: Float, y: Float)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun rQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun rCubicTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float)
    fun addRect(rect: RoundedBounds)
    fun isEmpty(): Boolean
    fun isConvex(): Boolean
    fun getBounds(): RectBounds
    fun translate(offset: PathOffset)
    /**
     * Default offset is PathOffset.Zero, so callers may append a path without passing one.
     */
    fun addPath(src: PathOps, offset: PathOffset = PathOffset.Zero)
    fun close()

    companion object
}
