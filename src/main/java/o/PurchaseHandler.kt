package o

import java.util.Collections

public class PurchaseHandler {
    companion object {
        val contentTitle = InteractionAnswerField.Builder(enumName = "TilesContainerTilesCollection")
            .build()
    }

    class PurchaseValidationCallback {
        companion object {
            /**
             * Built once, on first access. Its single child is AppsFlyerProperties.content.
             */
            val voucherExpiryWarning = InteractionAnswerField.Builder(enumName = "TutorialPage")
                .apply {
                    children = Collections.singletonList(AppsFlyerProperties.content)
                }
                .build()
        }
    }
}
