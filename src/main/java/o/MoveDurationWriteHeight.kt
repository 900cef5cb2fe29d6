/*
 * Ignores its context and always returns HeightSpec.forWriter(HeightSpec.WRITER).
 */
package o

internal final object MoveDurationWriteHeight : Function1<HeightContext, HeightSpec> {
    override fun invoke(item: HeightContext): HeightSpec {
        return HeightSpec.forWriter(HeightSpec.WRITER)
    }
}
