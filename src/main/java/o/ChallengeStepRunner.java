/*
 * Wipes the identifiers and the remaining entry arrays of one ChallengeProcessor, adding to what
 * ChallengeProcessor.run() wipes. Most fields are read through ChallengeProcessor's package-level
 * readers, so their parity checks on the shared counters apply. itemReceiver, mediaDescription and
 * queueItemKey are read directly, and this class then advances ChallengeProcessor.index and step
 * itself.
 */
package o;

/** Wipes the identifier and entry arrays held by a {@link ChallengeProcessor}. */
public final class ChallengeStepRunner implements Runnable {
    /**
     * Separate from ChallengeProcessor's counters; only the first and last steps of run() use
     * them.
     */
    private static int index = 0;
    private static int step = 1;
    private ChallengeProcessor processor;

    public ChallengeStepRunner(ChallengeProcessor challengeProcessor) {
        this.processor = challengeProcessor;
    }

    @Override
    public final void run() {
        // The wipes run in a fixed order. If a reader throws, the arrays after it stay unwiped;
        // primaryValue and htmlValue are wiped here as well as in ChallengeProcessor.run().
        int i = index;
        int i1 = i | 0x63;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x63) & i1);
        step = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        CharArrays.clear(ChallengeProcessor.queueItemAltOf(this.processor));
        CharArrays.clear(ChallengeProcessor.characterContentOf(this.processor));
        CharArrays.clear(ChallengeProcessor.primaryValueOf(this.processor));
        CharArrays.clear(ChallengeProcessor.htmlValueOf(this.processor));
        ChallengeProcessor scope = this.processor;
        // Reading the field directly skips the reader's check, but the shared index is still
        // advanced, to step + 111 and then step + 45.
        int s = ChallengeProcessor.step;
        ChallengeProcessor.index = (s + 111) % 128;
        char[] itemReceiver = scope.itemReceiver;
        int i4 = s & 0x2d;
        int i5 = s | 0x2d;
        ChallengeProcessor.index = ((i4 & i5) + (i5 | i4)) % 128;
        CharArrays.clear(itemReceiver);
        CharArrays.clear(ChallengeProcessor.ratingDataOf(this.processor));
        ChallengeProcessor scope1 = this.processor;
        int s1 = ChallengeProcessor.step;
        ChallengeProcessor.index = (((s1 | 0x33) << 1) - (s1 ^ 0x33)) % 128;
        char[] mediaDescription = scope1.mediaDescription;
        int i6 = s1 + 79 - 1;
        ChallengeProcessor.index = (~i6 + (i6 << 1)) % 128;
        CharArrays.clear(mediaDescription);
        ChallengeProcessor scope2 = this.processor;
        int i7 = ChallengeProcessor.index;
        int i8 = i7 ^ 0x57;
        int i9 = (i7 & 0x57 | i8) << 1;
        int i10 = -i8;
        int i11 = ((i9 & i10) + (i9 | i10)) % 128;
        ChallengeProcessor.step = i11;
        char[] queueItemKey = scope2.queueItemKey;
        ChallengeProcessor.index = (((i11 | 0x13) << 1) - (i11 ^ 0x13)) % 128;
        CharArrays.clear(queueItemKey);
        CharArrays.clear(ChallengeProcessor.requestTypeOf(this.processor));
        CharArrays.clear(ChallengeProcessor.versionKeyOf(this.processor));
        // Ends by setting this class's own index to its step + 13.
        int s2 = step;
        int i12 = (s2 ^ 0xe) + ((s2 & 0xe) << 1);
        index = (~i12 + (i12 << 1)) % 128;
    }
}
