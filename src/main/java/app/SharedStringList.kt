/*
 * Singleton source that returns the shared StringLists.DEFAULT list.
 */
package app

object SharedStringList : StringListSource() {
    @JvmField
    val strings = StringLists.DEFAULT as List<String>

    override fun strings(): List<String> = strings
}
