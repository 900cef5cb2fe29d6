/*
 * Builds a coroutine body that may first snap the serializer to a boundary engagement score and
 * then, when intent to call is set, animates it. The snap runs only when intent to call and input
 * data are both set and the flag shows the previous run had no intent. The flag keeps that state
 * between runs.
 */
package o

class InteractionPlayback {
    // Coroutine body that optionally resets the serializer and then runs it with the given settings.
    fun playEffect(
        isIntentToCall: Boolean,
        withInputData: Boolean,
        engagementSerializer: EngagementSerializer,
        interactionCodePoint: CodePoint?,
        durationSeconds: Int,
        remoteEngagement: Float,
        engagementRecord: EngagementRecord?,
        interactionData: EventRecord?,
        wereInputsCaptured: Flag<Boolean>,
    ): suspend CoroutineScope.() -> Unit = effect@{
        if (isIntentToCall && !wereInputsCaptured.value && withInputData) {
            val codePoint = engagementSerializer.codePoint()
            val eventData = engagementSerializer.engagementRecord()
            val remoteTime = engagementSerializer.remoteTime()

            // For example, remoteTime -1 with no code point gives 1.0; remoteTime 0 with a code
            // point gives eventData's minimum, or 0 if absent.
            val engagementScore = when {
                remoteTime < 0 && codePoint == null -> 1.0f
                codePoint == null -> 0f
                !(remoteTime < 0) -> eventData?.minValue() ?: 0f
                else -> eventData?.maxValue() ?: 1f
            }
            engagementSerializer.snapTo(
                engagementSerializer.codePoint(),
                engagementScore,
                1,
                engagementScore != engagementSerializer.currentEngagement()
            )
        }

        // remember the current state for the next run
        wereInputsCaptured.value = isIntentToCall
        // The flag is updated before this return, so a run without intent re-arms the snap for the
        // next run with intent.
        if (!isIntentToCall) return@effect

        engagementSerializer.animate(
            interactionCodePoint,
            engagementSerializer.appVisits(),
            durationSeconds,
            remoteEngagement,
            engagementRecord,
            engagementSerializer.currentEngagement(),
            false,
            interactionData
        )
    }
}
