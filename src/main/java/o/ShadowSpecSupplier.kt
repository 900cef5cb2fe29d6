/*
 * Default factory for DesignInformation.shadowSupplier, returning the shadowValue built there.
 */
package o

internal object ShadowSpecSupplier : () -> SurrogateOutline {

    override fun invoke(): SurrogateOutline {
        return DesignInformation.shadowValue
    }
}
