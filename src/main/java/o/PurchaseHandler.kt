/*
 * Defines two Apollo ObjectType descriptors as companion constants, each built once when its
 * companion is first initialized.
 */
package o

import com.apollographql.apollo3.api.ObjectType
import java.util.Collections

public class PurchaseHandler {
    companion object {
        /**
         * Built with a name only and no interfaces.
         */
        val contentTitle = ObjectType.Builder(name = "TilesContainerTilesCollection")
            .build()
    }

    class PurchaseValidationCallback {
        companion object {
            /**
             * Built once, on first access. Its single interface is AppsFlyerProperties.entry.
             */
            val voucherExpiryWarning = ObjectType.Builder(name = "TutorialPage")
                .interfaces(Collections.singletonList(AppsFlyerProperties.entry))
                .build()
        }
    }
}
