/*
 * Holds the identifiers and the user's entry value for one challenge request as char arrays,
 * checks entry lengths while it is built, and wipes the arrays afterwards. The constructor fills
 * identifiers from ChallengeParameters, takes at most one entry value from ChallengeInput, and
 * records length failures in a ValidationResult. Each accessor, each package-level reader and
 * run() first recomputes the static counters index and step from each other. Most of them then
 * return the field only for one parity of the new value; otherwise they throw. run() and
 * ChallengeStepRunner.run() wipe different but overlapping sets of fields.
 */
package o;

/**
 * Holds the values of a challenge request as char arrays so they can be wiped
 * once they are no longer needed. {@link #run()} wipes the entry values.
 */
public final class ChallengeProcessor implements Runnable {
    // Counters whose parity decides whether an access goes through or fails.
    static int index = 1;
    /**
     * Starts at 0 while index starts at 1. Both are static, so every instance and every thread
     * shares and overwrites them, and the % 128 reductions keep them between 0 and 127.
     */
    static int step;
    public char[] encodedMessage;
    public char[] extensionData;
    public char[] metadata;
    char[] pendingEntry;
    public char[] ratingData;
    /**
     * The parameters passed to the constructor; isVersionAllowed reads its categoryCode.
     */
    public ChallengeParameters media;
    /**
     * A fresh result that the constructor marks invalid, naming the field, when an entry is over
     * its length limit.
     */
    public ValidationResult validation;
    char[] itemReceiver;
    char[] mediaDescription;
    char[] queueItemKey;
    /**
     * Always set by the constructor to the literal message type "CReq".
     */
    char[] requestType;
    char[] versionKey;
    /**
     * The constructor sets at most one of htmlValue, primaryValue, optionalValue, shortValue and
     * characterContent, in that order of precedence.
     */
    public char[] htmlValue;
    public char[] primaryValue;
    public char[] optionalValue;
    public char[] shortValue;
    private char[] characterContent;
    private char[] queueItemAlt;
    /**
     * Only ever switched on by the constructor, from the input flag; otherwise it stays false.
     */
    public boolean extraBinder;

    /**
     * Package-level reader used by ChallengeStepRunner. The xor, or and negation steps add 0x39 to
     * index, and the sum mod 128 goes into step. With the initial index 1 this gives 1 + 57 = 58,
     * which is even, so the array is returned; an odd sum throws ArithmeticException instead.
     */
    static char[] primaryValueOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i ^ 0x39;
        int i2 = (i & 0x39 | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 & i3) + (i2 | i3);
        step = i4 % 128;
        int i5 = i4 % 2 != 0 ? 34 : 38;
        char[] cArr = challengeProcessor.primaryValue;
        if (i5 == 38) {
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * (a & b) + (a | b) equals a + b, so step becomes index + 33 mod 128. An odd sum makes the
     * call through a null reference throw NullPointerException before the field is returned. On
     * success step is overwritten again with index + 69.
     */
    static char[] queueItemAltOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = (i & 0x21) + (i | 0x21);
        step = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        char[] cArr = challengeProcessor.queueItemAlt;
        if (i2 == 1) {
            try {
                ((ChallengeProcessor) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = index;
        int i4 = i3 & 0x45;
        int i5 = i3 ^ 0x45 | i4;
        step = ((i4 & i5) + (i5 | i4)) % 128;
        return cArr;
    }

    /**
     * Starts from step rather than index: index becomes step + 109 and step becomes that index +
     * 121, both mod 128. With step 0 this gives index 109, then 230 % 128 = 102, which is even, so
     * the field is returned directly.
     */
    static char[] versionKeyOf(ChallengeProcessor challengeProcessor) {
        int s = step;
        int i = s & 0x6d;
        int i1 = (s ^ 0x6d | i) << 1;
        int i2 = -((s | 0x6d) & ~i);
        int i3 = ((i1 & i2) + (i2 | i1)) % 128;
        index = i3;
        char[] cArr = challengeProcessor.versionKey;
        int i4 = i3 & 0x79;
        int i5 = i3 ^ 0x79 | i4;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        step = i6 % 128;
        if ((i6 % 2 != 0 ? 19 : 25) != 19) {
            return cArr;
        }
        try {
            ((ChallengeProcessor) null).baseHashCode();
            return cArr;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Used only by run(). step becomes index + 123 mod 128, and the field comes back only when
     * that sum is even.
     */
    private static char[] extensionDataOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i & 0x7b;
        int i2 = (i | 0x7b) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        step = i4 % 128;
        int i5 = i4 % 2 != 0 ? 63 : 67;
        char[] cArr = challengeProcessor.extensionData;
        if (i5 != 63) {
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * index becomes step + 35 mod 128 (the and/or sum is step + 36, less one). An even result
     * reaches the null array access, so only an odd one returns the field.
     */
    static char[] characterContentOf(ChallengeProcessor challengeProcessor) {
        int s = step;
        int i = (s & 0x24) + (s | 0x24) - 1;
        index = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        char[] cArr = challengeProcessor.characterContent;
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    /**
     * step becomes index + 33, and the field is returned only when that is even. On that path step
     * is recomputed as index + 57 from the index read on entry, replacing the first value.
     */
    private static char[] optionalValueOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i & 0x21;
        int i2 = ~i1 & (i | 0x21);
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        step = i4 % 128;
        int i5 = i4 % 2 != 0 ? 0 : 1;
        char[] cArr = challengeProcessor.optionalValue;
        if (i5 != 0) {
            step = ((i ^ 0x39) + ((i & 0x39) << 1)) % 128;
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * step becomes index + 95 mod 128. An even sum returns the field; an odd one throws
     * ArithmeticException.
     */
    private static char[] pendingEntryOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i & 0x5f;
        int i2 = ((i | 0x5f) & ~i1) - ~(i1 << 1) - 1;
        step = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        char[] cArr = challengeProcessor.pendingEntry;
        if (i3 != 1) {
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Two checks read the same step and add odd constants (117, then 91), so their parities always
     * agree. The field is returned exactly when step is even: with step 0, index becomes 117 and
     * then 91, both odd.
     */
    static char[] htmlValueOf(ChallengeProcessor challengeProcessor) {
        int s = step;
        int i = s ^ 0x75;
        int i1 = ((s & 0x75 | i) << 1) - i;
        index = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        char[] cArr = challengeProcessor.htmlValue;
        if (i2 == 0) {
            try {
                ((ChallengeProcessor) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int s1 = step;
        int i3 = s1 & 0x5b;
        int i4 = s1 ^ 0x5b | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        index = i5 % 128;
        if ((i5 % 2 == 0 ? 10 : 47) != 47) {
            try {
                ((ChallengeProcessor) null).baseHashCode();
                return cArr;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    /**
     * step becomes index + 79 mod 128. The field is returned only for an even sum.
     */
    static char[] ratingDataOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i & 0x4f;
        int i2 = i1 - ~(i ^ 0x4f | i1) - 1;
        step = i2 % 128;
        int i3 = i2 % 2 != 0 ? 71 : 96;
        char[] cArr = challengeProcessor.ratingData;
        if (i3 == 96) {
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * step becomes index + 115 mod 128. An odd sum reaches the null array access, so only an even
     * one returns the field.
     */
    static char[] requestTypeOf(ChallengeProcessor challengeProcessor) {
        int i = index;
        int i1 = i & 0x73;
        int i2 = i1 - ~(i ^ 0x73 | i1) - 1;
        step = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        char[] cArr = challengeProcessor.requestType;
        if (i3 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    public ChallengeProcessor(ChallengeParameters parameters, ChallengeInput input) {
        media = parameters;
        validation = new ValidationResult();
        // The identifier arrays come from the parameters through CharArrays.toCharArray; these are
        // the ones ChallengeStepRunner wipes.
        this.itemReceiver = CharArrays.toCharArray(parameters.itemReceiver);
        this.mediaDescription = CharArrays.toCharArray(parameters.mediaDescription);
        this.queueItemKey = CharArrays.toCharArray(parameters.queueItemKey);
        this.requestType = CharArrays.toCharArray("CReq");
        this.versionKey = CharArrays.toCharArray(parameters.messageVersion);
        // Only the first non-empty entry is kept. The arrays are stored by reference, so wiping
        // these fields later acts on the ChallengeInput's own arrays.
        if (!CharArrays.isEmpty(input.htmlValue)) {
            this.htmlValue = input.htmlValue;
        } else if (!CharArrays.isEmpty(input.primaryValue)) {
            // Up to 45 characters are accepted. A 46-character entry leaves primaryValue null,
            // sets valid to false and records "challengeDataEntry", and no later branch is tried.
            if (input.primaryValue.length <= 45) {
                this.primaryValue = input.primaryValue;
            } else {
                this.validation.valid = false;
                this.validation.addInvalidField("challengeDataEntry");
            }
        } else if (!CharArrays.isEmpty(input.optionalValue)) {
            // The limit here is 256 characters; over that, the failure is recorded under
            // "challengeHTMLDataEntry".
            if (input.optionalValue.length <= 256) {
                this.optionalValue = input.optionalValue;
            } else {
                this.validation.valid = false;
                this.validation.addInvalidField("challengeHTMLDataEntry");
            }
        } else if (!CharArrays.isEmpty(input.shortValue)) {
            this.shortValue = input.shortValue;
        } else if (parameters.messageVersion.equalsIgnoreCase("2.2.0") && isVersionAllowed()) {
            this.characterContent = ChallengeDefaults.defaultContent;
        }
        // Separate from the entry chain above: the alternate value is kept whenever it is non-null
        // and non-empty.
        if (input.queueItemAlt != null && !CharArrays.isEmpty(input.queueItemAlt)) {
            this.queueItemAlt = input.queueItemAlt;
        }
        if (input.extraBinder) {
            this.extraBinder = true;
        }
    }

    /**
     * index becomes step + 21, then step + 29. Both are odd exactly when step is even, and only
     * then is the field returned. With step 0 this gives 21 and 29, so the array comes back;
     * otherwise one of the two exceptions is thrown.
     */
    public final char[] getItemReceiver() {
        int s = step;
        int i = s & 0x15;
        int i1 = i - ~(s ^ 0x15 | i) - 1;
        index = i1 % 128;
        if ((i1 % 2 == 0 ? 30 : 52) == 52) {
            char[] cArr = this.itemReceiver;
            s += 29;
            index = s % 128;
            if ((s % 2 == 0 ? 53 : 88) != 53) {
                return cArr;
            }
            try {
                throw new ArithmeticException();
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * There is no parity test here: index becomes step + 61, step becomes that + 75, and the field
     * is always returned.
     */
    public final char[] getMediaDescription() {
        int s = step;
        int i = index = (((s | 0x3d) << 1) - (s ^ 0x3d)) % 128;
        char[] cArr = this.mediaDescription;
        step = (i + 75) % 128;
        return cArr;
    }

    /**
     * There is no parity test: index becomes step + 85, then step becomes index + 59.
     */
    public final char[] getHtmlValue() {
        int s = step;
        int i = index = ((s ^ 0x55) + ((s & 0x55) << 1)) % 128;
        char[] cArr = this.htmlValue;
        step = (i + 59) % 128;
        return cArr;
    }

    /**
     * The first index value, step + 59, is replaced straight away by step + 31. The field is
     * returned when that is odd, that is, when step is even.
     */
    public final char[] getPrimaryValue() {
        int s = step;
        int i = (s ^ 0x3b | s & 0x3b) << 1;
        int i1 = -(s & ~0x3b | ~s & 0x3b);
        index = (((i | i1) << 1) - (i ^ i1)) % 128;
        char[] cArr = this.primaryValue;
        int i2 = s & 0x1f;
        int i3 = s ^ 0x1f | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        index = i4 % 128;
        if ((i4 % 2 == 0 ? 13 : 82) == 82) {
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * index becomes step + 51. The field is read on both paths, but an even sum reaches the null
     * array access. On success index is replaced by step + 37.
     */
    public final char[] getOptionalValue() {
        int s = step;
        int i = -2 - ~((s ^ 0x34) + ((s & 0x34) << 1));
        index = i % 128;
        char[] cArr;
        if ((i % 2 == 0 ? 26 : 60) != 26) {
            cArr = this.optionalValue;
        } else {
            cArr = this.optionalValue;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        s += 38;
        index = (s - 1) % 128;
        return cArr;
    }

    /**
     * Reads index, not step: step becomes index + 59, and the flag is returned when that is even.
     * With the initial index 1 this gives 60.
     */
    public final boolean isExtraBinder() {
        int i = index + 60 - 1;
        step = i % 128;
        if ((i % 2 != 0 ? 34 : 67) != 34) {
            return this.extraBinder;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The first index value, step + 87, is overwritten by step + 21. The field is returned when
     * that is odd; an even value goes through the null call.
     */
    public final char[] getShortValue() {
        int s = step;
        int i = s | 0x57;
        index = ((i << 1) - ~-(~(s & 0x57) & i) - 1) % 128;
        char[] cArr = this.shortValue;
        int i1 = s & 0x15;
        int i2 = i1 - ~(s ^ 0x15 | i1) - 1;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((ChallengeProcessor) null).baseHashCode();
                return cArr;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    /**
     * step + 112, less one, gives index = step + 111. An odd value returns the field directly, and
     * an even one goes through the null call.
     */
    public final char[] getQueueItemKey() {
        int i = step + 112;
        int i1 = ~i + (i << 1);
        index = i1 % 128;
        char[] cArr;
        if ((i1 % 2 == 0 ? 74 : 7) != 74) {
            cArr = this.queueItemKey;
        } else {
            cArr = this.queueItemKey;
            try {
                ((ChallengeProcessor) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    /**
     * index becomes step + 91, and only an odd value gets in. Adding 125 to an odd index always
     * gives an even step, so the inner null access is not reached on that path. The field is
     * returned exactly when step is even.
     */
    public final char[] getQueueItemAlt() {
        int s = step;
        int i = s & ~0x5b | ~s & 0x5b;
        int i1 = (s & 0x5b) << 1;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        int i3 = i2 % 128;
        index = i3;
        if ((i2 % 2 == 0 ? 44 : 8) == 8) {
            char[] cArr = this.queueItemAlt;
            int i4 = (i3 & 0x7e) + (i3 | 0x7e) - 1;
            step = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return cArr;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return cArr;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * step is set twice, to index + 107 and then index + 113; there is no parity test, and the
     * field is always returned.
     */
    public final char[] getRatingData() {
        int i = index;
        step = (i + 108 - 1) % 128;
        char[] cArr = this.ratingData;
        int i1 = i & ~0x71 | ~i & 0x71;
        int i2 = (i & 0x71) << 1;
        step = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        return cArr;
    }

    /**
     * index becomes step + 1. An even value reaches the null array access, so the field is
     * returned only when step is even.
     */
    public final char[] getCharacterContent() {
        int s = step;
        int i = (s & ~1 | ~s & 1) - ~((s & 1) << 1) - 1;
        index = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        char[] cArr = this.characterContent;
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cArr;
    }

    /**
     * index is set to step + 43 and then to step + 119; there is no parity test.
     */
    public final char[] getMetadata() {
        int s = step;
        int i = s & 0x2b;
        int i1 = s | 0x2b;
        index = (((i | i1) << 1) - (i ^ i1)) % 128;
        char[] cArr = this.metadata;
        index = ((s & 0x77) - ~(s | 0x77) - 1) % 128;
        return cArr;
    }

    /**
     * index becomes step + 125. An even value reaches the null array access, so the field comes
     * back only when step is even.
     */
    public final char[] getExtensionData() {
        int s = step;
        int i = s & 0x7d;
        int i1 = s ^ 0x7d | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        index = i2 % 128;
        char[] cArr;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            cArr = this.extensionData;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cArr = this.extensionData;
        }
        return cArr;
    }

    /**
     * step becomes index + 93 and index becomes that + 59, which has the same parity as the entry
     * index. With index 1: step 94, index (94 + 59) % 128 = 25, odd, so the field is returned.
     */
    public final char[] getEncodedMessage() {
        int i = (index + 94 - 1) % 128;
        step = i;
        char[] cArr = this.encodedMessage;
        int i1 = i & 0x3b;
        int i2 = i ^ 0x3b | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        index = i3 % 128;
        if ((i3 % 2 == 0 ? 3 : 60) != 3) {
            return cArr;
        }
        try {
            ((ChallengeProcessor) null).baseHashCode();
            return cArr;
        } catch (Throwable th) {
            throw th;
        }
    }

    /** Returns false when the category code is "05" or "04", true otherwise. */
    public final boolean isVersionAllowed() {
        int s = step;
        // index becomes step + 16. An even value takes the branch with the null array access, so
        // only an odd one reaches the plain "05" test. equals is called on categoryCode, so it
        // must be non-null.
        int i = (s & 0x10) + (s | 0x10) - 1;
        index = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        rejected: {
            if ((i1 == 0 ? 0 : 1) != 1) {
                boolean equals = this.media.categoryCode.equals("05");
                int i3;
                try {
                    int length = ((Object[]) null).length;
                    i3 = !equals ? 2 : 14;
                } catch (Throwable th) {
                    throw th;
                }
                if (i3 == 14) {
                    break rejected;
                }
            } else if (this.media.categoryCode.equals("05")) {
                break rejected;
            }
            // Second stage: index becomes step + 121. An odd value runs the plain "04" test, where
            // the double negation leaves a plain equals.
            int s1 = step;
            int i3 = s1 & 0x79;
            int i4 = i3 - ~(s1 ^ 0x79 | i3) - 1;
            index = i4 % 128;
            if ((i4 % 2 == 0 ? 47 : 21) != 21) {
                boolean equals = this.media.categoryCode.equals("04");
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (equals) {
                    break rejected;
                }
            } else if (!!this.media.categoryCode.equals("04")) {
                break rejected;
            }
            // Neither code matched: step becomes index + 39, and true is returned when that is
            // even.
            int i5 = index;
            int i6 = (i5 ^ 0x27) + ((i5 & 0x27) << 1);
            step = i6 % 128;
            if ((i6 % 2 != 0 ? 1 : i2) != 1) {
                return true;
            }
            try {
                ((ChallengeProcessor) null).baseHashCode();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Reached by breaking out of the rejected block: index becomes step + 59, and false is
        // returned when that is odd.
        int i3 = step + 60 - 1;
        index = i3 % 128;
        if ((i3 % 2 == 0 ? 13 : 56) != 13) {
            return false;
        }
        try {
            ((ChallengeProcessor) null).baseHashCode();
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void run() {
        // step becomes index + 93 before the first wipe. optionalValue goes through its reader and
        // its parity check; primaryValue and htmlValue are read directly.
        int i = index;
        int i1 = i & 0x5d;
        step = (((i | 0x5d) & ~i1) + (i1 << 1)) % 128;
        CharArrays.clear(optionalValueOf(this));
        CharArrays.clear(this.primaryValue);
        CharArrays.clear(this.htmlValue);
        // step is assigned twice before it is read again, so only index + 35 remains.
        int i2 = index;
        step = ((i2 ^ 0x36) + ((i2 & 0x36) << 1) - 1) % 128;
        char[] shortEntry = this.shortValue;
        int i3 = i2 & 0x23;
        int i4 = (i2 ^ 0x23 | i3) << 1;
        int i5 = -((i2 | 0x23) & ~i3);
        step = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        CharArrays.clear(shortEntry);
        // pendingEntry and extensionData go through their private readers, so a counter value of
        // the wrong parity throws here and leaves the later arrays unwiped.
        CharArrays.clear(pendingEntryOf(this));
        int i6 = index;
        step = ((i6 & 0x76) + (i6 | 0x76) - 1) % 128;
        char[] message = this.encodedMessage;
        step = (((i6 | 0xe) << 1) - (i6 ^ 0xe) - 1) % 128;
        CharArrays.clear(message);
        // index is computed from step twice (step + 73, then step + 107); the second value is what
        // extensionDataOf reads.
        int s = step;
        index = (((s | 0x49) << 1) - (s ^ 0x49)) % 128;
        char[] meta = this.metadata;
        int i7 = s & 0x6b;
        index = (((s | 0x6b) & ~i7) - ~(i7 << 1) - 1) % 128;
        CharArrays.clear(meta);
        CharArrays.clear(extensionDataOf(this));
        // Leaves index at step + 39 mod 128 for the next caller.
        index = (step + 41 - 1 - 1) % 128;
    }

    /**
     * Returns Object's identity hash. Where the counter checks call it on a null reference,
     * NullPointerException is thrown before this body runs.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
