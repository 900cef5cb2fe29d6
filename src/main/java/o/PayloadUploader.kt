/*
 * Returns a greeting picked by score from the "home_screen" fetch, paired with payloadData's
 * string form.
 */
package o

class PayloadUploader(private val payloadData: PayloadData,
                      private val serializer: MessageSerializer,
                      val exception: PlatformException = PlatformErrors.create()) {

    suspend fun fetchMessage(score: Int): Pair<String, String> {
        val payload = (serializer.fetch("home_screen").awaitIgnoreError() as? ImageBannerQuery.Wrapper)?.payload
        val message = findTextInRange(payload?.messages, score)

        return Pair(message, payloadData.asString())
    }

    private companion object {
        /**
         * The first message whose min..max range contains score wins, and a missing bound counts
         * as 0; e.g. 5 matches 3..7, and no match gives "".
         */
        private fun findTextInRange(messages: List<ImageBannerQuery.GreetingMessage?>?, score: Int) =
                messages?.find { score in ((it?.min?.toInt() ?: 0))..((it?.max?.toInt() ?: 0)) }?.text ?: ""
    }

}
