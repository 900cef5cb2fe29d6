/*
 * Ignores its context and always returns HeightSpec.forReader(HeightSpec.READER).
 */
package o

internal final object MoveDurationReadHeight : Function1<HeightContext, HeightSpec> {
    override fun invoke(item: HeightContext): HeightSpec {
        return HeightSpec.forReader(HeightSpec.READER)
    }
}
