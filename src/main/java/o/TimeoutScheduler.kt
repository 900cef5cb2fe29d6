/*
 * Sealed base type whose subclasses supply IconCompatParcelizer(); its three-argument overload
 * forwards delay, runnable and context unchanged to the object that
 * enableUsingApkIndependentContext.read() returns.
 */
package o

sealed class TimeoutScheduler : `Api$ApiOptions$NoOptions`(), uidHasPackageName {
    abstract fun IconCompatParcelizer(): TimeoutScheduler

    override fun IconCompatParcelizer(
        delay: Long,
        runnable: Runnable,
        context: `OfferDto$1`
    ): isPackageGoogleSigned {
        return enableUsingApkIndependentContext.read().IconCompatParcelizer(delay, runnable, context)
    }
}
