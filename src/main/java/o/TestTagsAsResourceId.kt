/*
 * Declares a Boolean semantics key whose merge policy keeps the first value.
 */
package o

object AndroidSemanticsProperties {
    @JvmStatic
    val TestTagsAsResourceId: SemanticsKey<Boolean> = SemanticsKey(
        name = "TestTagsAsResourceId",
        mergePolicy = BooleanSelectFirst
    )
}
