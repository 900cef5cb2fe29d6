package o

import java.util.Collections

class TileFields {
    companion object {
        /**
         * Built once with the companion; singletonList gives a fixed one-item list.
         */
        val LargeTile: InteractionAnswerField = InteractionAnswerField.Builder("LargeTile").apply {
            items = Collections.singletonList(TileEntry.Default)
        }.build()
    }
}
