/*
 * Checks a challenge response for missing or malformed fields and returns a ValidationResult
 * naming each field that failed. validate first requires challengeCompletionInd. When that value
 * is "N", validate maps the two-character acsUiType to an index through a hash switch. For each
 * index it runs writeFields for the common fields and then checks the text, label, select-list or
 * HTML fields that index needs. On these paths the static ints branchState and parityState are
 * rewritten with constant-offset arithmetic mod 128, and the parity of those sums picks several
 * branches, so the outcome of a call depends on every earlier call in the process.
 */
package threeds;

public final class ChallengeResponseValidator
{
    // Mixed on every path; the parity of the results selects the branches below.
    private static int branchState = 1;
    /**
     * Starts at 0, the Java default for a static int, so together with branchState at 1 the first
     * call begins from a fixed state.
     */
    private static int parityState;

    ChallengeResponseValidator() {}

    // Validates a challenge response; which fields are required depends on the ACS UI type.
    static ValidationResult validate(final ChallengeResponse response) {
        final String uiType = response.acsUiType;
        final ValidationResult result = new ValidationResult();
        // A missing indicator records the failure and skips every other check, so control goes to
        // the parity test at the end of the method.
        if (!ValidationUtils.isNotEmpty(response.challengeCompletionInd)) {
            branchState = (parityState + 116 - 1) % 128;
            result.valid = false;
            result.addInvalidField("ChallengeCompletionInd");
            final int state = parityState;
            // (state ^ 0x15) + ((state & 0x15) << 1) equals state + 0x15: the XOR holds the bits
            // that add without carry and the shifted AND holds the carries, so with parityState 0
            // this is 21.
            branchState = ((state ^ 0x15) + ((state & 0x15) << 1)) % 128;
        }
        // Only a present indicator reaches the UI-type logic; otherwise control falls to the final
        // parity test.
        if (result.isValid()) {
            final int current = parityState;
            // -2 - ~x equals x - 1, so this is (current + 0xa - 1) % 128, which gives 9 for
            // current 0.
            branchState = (-2 - ~((current & 0xa) + (current | 0xa))) % 128;
            // Compared ignoring case, so "n" also selects the UI-type checks; any other present
            // value gets writeFields alone.
            if (response.challengeCompletionInd.equalsIgnoreCase("N")) {
                final int previous = parityState;
                final int common = previous & 0x11;
                // Reduces to previous + 0x11: the masked part is previous ^ 0x11, and a - ~b - 1
                // equals a + b, which adds back twice the common bits.
                branchState = (((previous | 0x11) & ~common) - ~(common << 1) - 1) % 128;
                // 5 is outside the indexes 0 to 4 handled by the dispatch, so a value left at 5
                // ends in the branch that runs writeFields only.
                int uiTypeIndex = 5;
                if (!ValidationUtils.hasLength(uiType, 2)) {
                    final int state = branchState;
                    // 2 * (state | 0x56) - (state ^ 0x56) is state + 0x56, so sum is state + 0x55.
                    // With state 21 the sum is 106, which is even, so valid becomes false and the
                    // AcsUiType failure follows.
                    final int sum = ((state | 0x56) << 1) - (state ^ 0x56) - 1;
                    parityState = sum % 128;
                    if (sum % 2 != 0) {
                        result.valid = true;
                    }
                    else {
                        result.valid = false;
                    }
                    final int next = parityState;
                    final int low = next & 5;
                    final int mixed = next ^ 5 | low;
                    // low | mixed is next | 5 and mixed ^ low is next ^ 5, so this is next + 5.
                    branchState = (((low | mixed) << 1) - (mixed ^ low)) % 128;
                }
                // A false result records AcsUiType. A true one reaches the lookup only when
                // selector is even; an odd selector throws ArithmeticException.
                if (result.isValid()) {
                    final int state = branchState;
                    final int low = state & 5;
                    final int mixed = state ^ 5 | low;
                    // (low & mixed) + (mixed | low) is low + mixed, that is (state & 5) + (state |
                    // 5), which equals state + 5.
                    final int selector = (low & mixed) + (mixed | low);
                    parityState = selector % 128;
                    if (selector % 2 == 0) {
                        // "01" to "05" hash to 1537 to 1541
                        switch (uiType.hashCode()) {
                            // Each case confirms the string with equals because other strings can
                            // share a hash; for "01" the hash is 48 * 31 + 49, and a mismatch in
                            // any case sets -1.
                            case 1537:
                                if (uiType.equals("01")) {
                                    final int value = branchState;
                                    // (value & 0x1f) + (value | 0x1f) is value + 31. An even sum
                                    // picks index 1, the label and info-text checks; an odd sum
                                    // picks 0, the AcsHTML check.
                                    final int sum = (value & 0x1f) + (value | 0x1f);
                                    parityState = sum % 128;
                                    if (sum % 2 == 0) {
                                        uiTypeIndex = 1;
                                        break;
                                    }
                                    uiTypeIndex = 0;
                                    break;
                                }
                                uiTypeIndex = -1;
                                break;
                            case 1538:
                                if (uiType.equals("02")) {
                                    final int value = branchState;
                                    final int sum = ((value & 0x2b) + (value | 0x2b)) % 128;
                                    parityState = sum;
                                    // "02" maps to index 4 regardless of parity; the surrounding
                                    // lines only advance the state, leaving branchState at sum +
                                    // 0x55 mod 128.
                                    uiTypeIndex = 4;
                                    final int shifted = (sum ^ 0x55 | sum & 0x55) << 1;
                                    final int negated = -(sum & ~0x55 | ~sum & 0x55);
                                    branchState = ((shifted & negated) + (shifted | negated)) % 128;
                                    break;
                                }
                                uiTypeIndex = -1;
                                break;
                            case 1539:
                                if (uiType.equals("03")) {
                                    // An even sum picks index 2; an odd sum leaves uiTypeIndex at
                                    // its initial 5, which the dispatch treats like an unknown
                                    // type.
                                    final int sum = branchState + 7;
                                    parityState = sum % 128;
                                    if (sum % 2 == 0) {
                                        uiTypeIndex = 2;
                                    }
                                    break;
                                }
                                uiTypeIndex = -1;
                                break;
                            case 1540:
                                if (uiType.equals("04")) {
                                    final int value = parityState;
                                    final int part = value & 0x6f;
                                    final int merged = value ^ 0x6f | part;
                                    // part ^ merged plus twice their AND is part + merged, which
                                    // equals value + 0x6f. Unlike the other cases this one reads
                                    // parityState, and the parity picks index 2 or 3.
                                    final int sum = (part ^ merged) + ((merged & part) << 1);
                                    final int reduced = sum % 128;
                                    branchState = reduced;
                                    if (sum % 2 == 0) {
                                        uiTypeIndex = 2;
                                    }
                                    else {
                                        uiTypeIndex = 3;
                                    }
                                    final int overlap = reduced & 0x5d;
                                    final int exclusive = (reduced | 0x5d) & ~overlap;
                                    final int carry = overlap << 1;
                                    // exclusive and carry sum to reduced + 0x5d, and 2 * (a | b) -
                                    // (a ^ b) adds them.
                                    parityState = (((exclusive | carry) << 1) - (exclusive ^ carry)) % 128;
                                    break;
                                }
                                uiTypeIndex = -1;
                                break;
                            case 1541:
                                if (uiType.equals("05")) {
                                    final int value = parityState;
                                    // Reduces to value + 0x7b mod 128, and the next update adds 3
                                    // to that; "05" always maps to index 0.
                                    final int reduced = (((value | 0x7b) << 1) - (value ^ 0x7b)) % 128;
                                    branchState = reduced;
                                    final int exclusive = reduced & ~3 | ~reduced & 3;
                                    final int carry = (reduced & 3) << 1;
                                    parityState = ((exclusive ^ carry) + ((exclusive & carry) << 1)) % 128;
                                    uiTypeIndex = 0;
                                    break;
                                }
                                uiTypeIndex = -1;
                                break;
                            default:
                                // Any other hash, such as 1542 for "06", means an unsupported
                                // type.
                                uiTypeIndex = -1;
                                break;
                        }
                        // Index 0 checks AcsHTML. Index 1 checks the label and info text. Index 3
                        // checks info text and OobContinueLabel. Indexes 2 and 4 check info text,
                        // label and the select list. Any other value, -1 or 5, gets only the
                        // common checks. Each branch starts from writeFields so the common
                        // failures are included.
                        if (uiTypeIndex != 0) {
                            if (uiTypeIndex != 1) {
                                if (uiTypeIndex != 2) {
                                    if (uiTypeIndex != 3) {
                                        if (uiTypeIndex != 4) {
                                            final ValidationResult fieldsResult = writeFields(response);
                                            final int value = branchState;
                                            final int sum = ((value | 0xe) << 1) - (value ^ 0xe);
                                            // ~sum + (sum << 1) is sum - 1, so total is value +
                                            // 13. An even total returns; an odd one runs the null
                                            // dereference below.
                                            final int total = ~sum + (sum << 1);
                                            parityState = total % 128;
                                            if (total % 2 == 0) {
                                                return fieldsResult;
                                            }
                                            // Dereferences null on purpose and throws NullPointerException.
                                            final int length = ((Object[]) null).length;
                                            return fieldsResult;
                                        }
                                        final ValidationResult fieldsResult = writeFields(response);
                                        if (!ValidationUtils.hasText(response.challengeInfoText)) {
                                            final int value = branchState;
                                            final int part = value & 0x13;
                                            // The two terms are 2 * (value | 0x13) and value ^
                                            // 0x13, so sum is value + 0x13. Its parity decides
                                            // valid, while the field name is recorded either way.
                                            final int sum = ((value ^ 0x13 | part) << 1) - ((value | 0x13) & ~part);
                                            parityState = sum % 128;
                                            if (sum % 2 != 0) {
                                                fieldsResult.valid = true;
                                            }
                                            else {
                                                fieldsResult.valid = false;
                                            }
                                            fieldsResult.addInvalidField("ChallengeInfoText");
                                        }
                                        // In this branch a missing label always marks the result
                                        // invalid, without a parity test.
                                        if (!ValidationUtils.hasText(response.submitAuthenticationLabel)) {
                                            final int value = parityState;
                                            branchState = ((value & 0x55) + (value | 0x55)) % 128;
                                            fieldsResult.valid = false;
                                            fieldsResult.addInvalidField("SubmitAuthenticationLabel");
                                        }
                                        // size() <= 0 treats an empty list as missing. sum is
                                        // value + 9, and here an even sum sets valid true.
                                        if (response.challengeSelectInfo.size() <= 0) {
                                            final int value = parityState;
                                            final int sum = (value ^ 9) + ((value & 9) << 1);
                                            branchState = sum % 128;
                                            if (sum % 2 == 0) {
                                                fieldsResult.valid = true;
                                            }
                                            else {
                                                fieldsResult.valid = false;
                                            }
                                            fieldsResult.addInvalidField("ChallengeSelectInfo");
                                            final int next = branchState;
                                            final int shifted = (next | 0x27) << 1;
                                            final int negated = -(next ^ 0x27);
                                            // shifted plus negated, combined as XOR plus twice
                                            // AND, is next + 0x27.
                                            parityState = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
                                        }
                                        return fieldsResult;
                                    }
                                    final ValidationResult fieldsResult = writeFields(response);
                                    if (!ValidationUtils.hasText(response.challengeInfoText)) {
                                        final int value = branchState;
                                        final int part = value & 0x41;
                                        // Reduces to value + 0x41; an even sum sets valid false,
                                        // an odd one true.
                                        final int sum = ((value | 0x41) & ~part) - ~(part << 1) - 1;
                                        parityState = sum % 128;
                                        if (sum % 2 == 0) {
                                            fieldsResult.valid = false;
                                        }
                                        else {
                                            fieldsResult.valid = true;
                                        }
                                        fieldsResult.addInvalidField("ChallengeInfoText");
                                    }
                                    // This label is checked with isNotEmpty rather than the
                                    // hasText used for the other labels.
                                    if (!ValidationUtils.isNotEmpty(response.oobContinueLabel)) {
                                        final int value = branchState;
                                        parityState = ((value & 0x29) + (value | 0x29)) % 128;
                                        fieldsResult.valid = false;
                                        fieldsResult.addInvalidField("OobContinueLabel");
                                        final int next = parityState;
                                        final int part = next & 0x49;
                                        branchState = (((next | 0x49) & ~part) - ~(part << 1) - 1) % 128;
                                    }
                                    final int value = parityState;
                                    final int part = value & 0x55;
                                    final int exclusive = (value | 0x55) & ~part;
                                    final int carry = part << 1;
                                    // (exclusive & carry) + (exclusive | carry) is exclusive +
                                    // carry, that is value + 0x55; this branch returns with no
                                    // parity test.
                                    branchState = ((exclusive & carry) + (exclusive | carry)) % 128;
                                    return fieldsResult;
                                }
                                final ValidationResult fieldsResult = writeFields(response);
                                if (!ValidationUtils.hasText(response.challengeInfoText)) {
                                    final int value = parityState;
                                    final int part = value & 0x6d;
                                    final int merged = value ^ 0x6d | part;
                                    // Reduces to value + 0x6d, but the update after recording the
                                    // failure reads parityState again and replaces it.
                                    branchState = ((part & merged) + (merged | part)) % 128;
                                    fieldsResult.valid = false;
                                    fieldsResult.addInvalidField("ChallengeInfoText");
                                    final int next = parityState;
                                    final int overlap = next & 0x19;
                                    // overlap + (next | 0x19) is next + 0x19, so branchState
                                    // leaves this block at parityState + 0x19 mod 128.
                                    branchState = (overlap + (next ^ 0x19 | overlap)) % 128;
                                }
                                if (!ValidationUtils.hasText(response.submitAuthenticationLabel)) {
                                    final int value = branchState;
                                    final int exclusive = value ^ 0x13;
                                    final int shifted = (value & 0x13 | exclusive) << 1;
                                    final int negated = -exclusive;
                                    // shifted is 2 * (value | 0x13) and negated is -(value ^
                                    // 0x13), so the result is value + 0x13.
                                    parityState = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
                                    fieldsResult.valid = false;
                                    fieldsResult.addInvalidField("SubmitAuthenticationLabel");
                                    final int next = parityState;
                                    // ~-x equals x - 1, so the subtraction works out to next +
                                    // 0x2d.
                                    branchState = (((next ^ 0x2d | next & 0x2d) << 1)
                                            - ~-(next & ~0x2d | ~next & 0x2d) - 1) % 128;
                                }
                                if (response.challengeSelectInfo.size() <= 0) {
                                    final int value = branchState;
                                    final int part = value & 0x3f;
                                    final int merged = value ^ 0x3f | part;
                                    // sum is value + 0x3f; even sets valid false, odd sets it
                                    // true, and ChallengeSelectInfo is recorded either way.
                                    final int sum = (part & merged) + (merged | part);
                                    parityState = sum % 128;
                                    if (sum % 2 == 0) {
                                        fieldsResult.valid = false;
                                    }
                                    else {
                                        fieldsResult.valid = true;
                                    }
                                    fieldsResult.addInvalidField("ChallengeSelectInfo");
                                }
                                // parityState + 45: an even sum runs the null dereference, an odd
                                // one returns normally.
                                final int sum = parityState + 45;
                                branchState = sum % 128;
                                if (sum % 2 == 0) {
                                    // Dereferences null on purpose and throws NullPointerException.
                                    final int length = ((Object[]) null).length;
                                    return fieldsResult;
                                }
                                return fieldsResult;
                            }
                            final ValidationResult fieldsResult = writeFields(response);
                            if (!ValidationUtils.hasText(response.submitAuthenticationLabel)) {
                                final int value = branchState;
                                // XOR plus twice AND gives value + 11; an even sum sets valid
                                // false.
                                final int sum = (value & ~0xb | ~value & 0xb) + ((value & 0xb) << 1);
                                parityState = sum % 128;
                                if (sum % 2 == 0) {
                                    fieldsResult.valid = false;
                                }
                                else {
                                    fieldsResult.valid = true;
                                }
                                fieldsResult.addInvalidField("SubmitAuthenticationLabel");
                            }
                            if (!ValidationUtils.hasText(response.challengeInfoText)) {
                                final int value = parityState;
                                final int exclusive = value & ~0x1f | ~value & 0x1f;
                                final int carry = (value & 0x1f) << 1;
                                // exclusive ^ carry plus twice their AND is value + 31; here an
                                // even sum sets valid true.
                                final int sum = (exclusive ^ carry) + ((carry & exclusive) << 1);
                                branchState = sum % 128;
                                if (sum % 2 == 0) {
                                    fieldsResult.valid = true;
                                }
                                else {
                                    fieldsResult.valid = false;
                                }
                                fieldsResult.addInvalidField("ChallengeInfoText");
                            }
                            final int value = parityState;
                            // With ~-x being x - 1, this is value + 0x17 mod 128.
                            branchState = (((value | 0x17) << 1) - ~-(value ^ 0x17) - 1) % 128;
                            return fieldsResult;
                        }
                        final ValidationResult fieldsResult = writeFields(response);
                        // Index 0, reached by "05" or by "01" with an odd sum, needs only a
                        // non-empty acsHtml.
                        if (!ValidationUtils.isNotEmpty(response.acsHtml)) {
                            final int value = parityState;
                            final int part = value & 0x7d;
                            // a - ~b - 1 equals a + b, so this is value + 0x7d.
                            final int sum = ((value | 0x7d) & ~part) - ~(part << 1) - 1;
                            branchState = sum % 128;
                            fieldsResult.valid = false;
                            fieldsResult.addInvalidField("AcsHTML");
                        }
                        final int value = parityState;
                        final int exclusive = value & ~0x35 | ~value & 0x35;
                        final int carry = (value & 0x35) << 1;
                        // The sum is value + 0x35; an even sum runs the null dereference, an odd
                        // one returns.
                        final int sum = (exclusive & carry) + (carry | exclusive);
                        branchState = sum % 128;
                        if (sum % 2 == 0) {
                            // Dereferences null on purpose and throws NullPointerException.
                            final int length = ((Object[]) null).length;
                            return fieldsResult;
                        }
                        return fieldsResult;
                    }
                    // Reached when selector is odd; the hash is computed and dropped, and the
                    // ArithmeticException reaches the caller instead of a result.
                    uiType.hashCode();
                    throw new ArithmeticException();
                }
                // Reached when the length check left the result not valid; the local result is
                // returned with AcsUiType added.
                result.addInvalidField("AcsUiType");
                return result;
            }
            // A present indicator other than "N", ignoring case, gets only the common checks.
            final ValidationResult fieldsResult = writeFields(response);
            final int value = parityState;
            final int exclusive = value & ~0xd | ~value & 0xd;
            final int carry = (value & 0xd) << 1;
            // XOR plus twice AND gives value + 0xd mod 128.
            branchState = ((exclusive ^ carry) + ((carry & exclusive) << 1)) % 128;
            return fieldsResult;
        }
        // Only a missing indicator gets here. parityState + 51 decides the outcome: odd returns
        // the single-failure result, even throws. With parityState 0 the sum is 51, so the result
        // is returned.
        final int sum = parityState + 53 - 1 - 1;
        branchState = sum % 128;
        if (sum % 2 != 0) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Checks the fields every challenge response must carry.
    private static ValidationResult writeFields(final ChallengeResponse response) {
        // Builds its own ValidationResult, so failures recorded in validate's local result are not
        // merged into it.
        final ValidationResult result = new ValidationResult();
        if (!ValidationUtils.isNotEmpty(response.threeDSServerTransID)) {
            final int value = branchState;
            final int part = value & 1;
            final int shifted = (value ^ 1 | part) << 1;
            final int negated = -((value | 1) & ~part);
            // The first combination is 2 * (value | 1) and -(value ^ 1), and the outer form adds
            // them, giving value + 1. With branchState 1 the sum is 2, even, so valid becomes
            // false; the field name is added either way.
            final int sum = ((shifted | negated) << 1) - (negated ^ shifted);
            parityState = sum % 128;
            if (sum % 2 != 0) {
                result.valid = true;
            }
            else {
                result.valid = false;
            }
            result.addInvalidField("ThreeDSServerTransID");
        }
        if (!ValidationUtils.isNotEmpty(response.acsCounterAtoS)) {
            final int value = branchState;
            final int part = value & 0x67;
            final int shifted = (value ^ 0x67 | part) << 1;
            final int negated = -((value | 0x67) & ~part);
            // (shifted & negated) + (negated | shifted) is shifted + negated, which is value +
            // 0x67.
            final int sum = (shifted & negated) + (negated | shifted);
            parityState = sum % 128;
            if (sum % 2 != 0) {
                result.valid = true;
            }
            else {
                result.valid = false;
            }
            result.addInvalidField("AcsCounterAtoS");
            final int next = parityState;
            // 2 * (next | 0x1d) - (next ^ 0x1d) is next + 0x1d.
            branchState = (((next | 0x1d) << 1) - (next ^ 0x1d)) % 128;
        }
        if (!ValidationUtils.isNotEmpty(response.acsTransID)) {
            final int value = parityState;
            // Reduces to value + 0x15; this check always marks the result invalid.
            final int sum = ((value | 0x15) << 1) - (value ^ 0x15);
            branchState = sum % 128;
            result.valid = false;
            result.addInvalidField("AcsTransID");
            final int next = branchState;
            final int part = next & 0xf;
            parityState = (((next | 0xf) & ~part) - ~(part << 1) - 1) % 128;
        }
        // An empty indicator is recorded as ChallengeCompletionInd. A present one is examined
        // further only when it is exactly "Y", case-sensitive, unlike the ignore-case "N" test in
        // validate.
        if (ValidationUtils.isNotEmpty(response.challengeCompletionInd)) {
            if (response.challengeCompletionInd.equals("Y")) {
                final int value = parityState;
                // -2 - ~x is x - 1, so sum is value + 107. With value 0 it is 107, odd, so
                // transStatus is checked with hasLength at 1; an even sum checks hasLength at 0.
                final int sum = -2 - ~((value & 0x6c) + (value | 0x6c));
                branchState = sum % 128;
                if (sum % 2 != 0
                        ? !ValidationUtils.hasLength(response.transStatus, 1)
                        : !ValidationUtils.hasLength(response.transStatus, 0)) {
                    result.valid = false;
                    result.addInvalidField("TransStatus");
                    final int next = branchState;
                    // 2 * (next | 0x6d) minus next ^ 0x6d gives next + 0x6d.
                    parityState = (((next ^ 0x6d | next & 0x6d) << 1)
                            - (next & ~0x6d | ~next & 0x6d)) % 128;
                }
            }
        }
        else {
            final int value = branchState;
            final int part = value & 0x7d;
            // With ~-x being x - 1, this reduces to value + 0x7d.
            final int sum = ((value ^ 0x7d | part) << 1) - ~-((value | 0x7d) & ~part) - 1;
            parityState = sum % 128;
            result.valid = false;
            result.addInvalidField("ChallengeCompletionInd");
        }
        if (!ValidationUtils.isNotEmpty(response.messageVersion)) {
            final int value = branchState;
            final int part = value & 0x69;
            final int merged = value ^ 0x69 | part;
            // part | merged is value | 0x69 and merged ^ part is value ^ 0x69, so this is value +
            // 0x69.
            parityState = (((part | merged) << 1) - (merged ^ part)) % 128;
            result.valid = false;
            result.addInvalidField("MessageVersion");
            final int next = parityState;
            branchState = ((next ^ 0x1f) + ((next & 0x1f) << 1)) % 128;
        }
        if (!ValidationUtils.isNotEmpty(response.sdkTransID)) {
            final int value = branchState;
            // sum is value + 0x1d; odd sets valid true, even false, and SdkTransID is recorded
            // either way.
            final int sum = (value ^ 0x1d) + ((value & 0x1d) << 1);
            parityState = sum % 128;
            if (sum % 2 != 0) {
                result.valid = true;
            }
            else {
                result.valid = false;
            }
            result.addInvalidField("SdkTransID");
            final int next = branchState;
            final int part = next & 0x29;
            // (next & 0x29) + (next | 0x29) is next + 0x29, replacing the parityState set just
            // above.
            parityState = (part + (next ^ 0x29 | part)) % 128;
        }
        final int value = parityState;
        final int part = value & 0x73;
        // Reduces to value + 0x73. An odd sum returns the result and an even one throws
        // ArithmeticException; with parityState 0 the sum is 115 and the result is returned.
        final int sum = ((value | 0x73) & ~part) - ~(part << 1) - 1;
        branchState = sum % 128;
        if (sum % 2 != 0) {
            return result;
        }
        throw new ArithmeticException();
    }
}
