/*
 * Holds seven optional strings, all null by default, compared and copied by value.
 */
package o

data class FreezableUtils(
    val first: String? = null,
    val second: String? = null,
    val third: String? = null,
    val fourth: String? = null,
    val fifth: String? = null,
    val sixth: String? = null,
    val seventh: String? = null,
)
