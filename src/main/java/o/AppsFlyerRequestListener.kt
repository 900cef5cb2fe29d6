/*
 * Exposes one shared InteractionLastInvokedAtField named TilesContainerTilesItem, built once from
 * three other classes' type values and returned by the companion getter.
 */
package o

public class AppsFlyerRequestListener {

    public companion object {

        public fun getLastInvokedAtField(): InteractionLastInvokedAtField {
            return AppsFlyerRequestListener.lastInvokedAt
        }

        private val lastInvokedAt: InteractionLastInvokedAtField =
            InteractionLastInvokedAtField(
                "TilesContainerTilesItem",
                PropertiesLoader.type,
                ReceiveHandler.type,
                MultipleInstallBroadcastReceiver.type
            )
    }
}
