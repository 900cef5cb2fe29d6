/*
 * Singleton comparing by identity: write is true only for the same instance.
 */
package o

object ReferentialEqualityPolicy : `lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback`<Any?> {

    override fun write(a: Any?, b: Any?): Boolean = a === b

    override fun toString() = "ReferentialEqualityPolicy"
}
