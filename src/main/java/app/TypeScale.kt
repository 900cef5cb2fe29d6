/*
 * Holds fixed text style values for five numbered groups, each with large, medium and small sizes,
 * and each size with a family, weight, line height, size and letter spacing. Every length is built
 * the same way: the float's raw bits go into the low 32 bits of a Long, a unit type goes in above
 * them, and the result is passed to UnitValues.of. Fields are set in the order they are written,
 * and the init block runs between secondLargeLetterSpacing and secondLargeWeight. No field changes
 * after the object is set up.
 */
package app

/**
 * Text scale values grouped by style: family, line height, size, letter spacing and weight.
 * Each length is a float packed together with its unit type.
 */
object TypeScale {
    /**
     * The first group uses the primary family and primary weight at every size, like the fourth
     * group.
     */
    val firstLargeFont: TypeFamily = Typefaces.primaryFamily
    /**
     * For 24.0f, toBits gives 0x41C00000. The mask keeps only those low 32 bits, and OR with
     * 0x100000000L puts 1 in the type field above them, giving 0x141C00000.
     */
    val firstLargeLineHeight: Long = UnitValues.of(24.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstLargeSize: Long = UnitValues.of(16.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * Packing 0.5f gives 0x13F000000, since its bits are 0x3F000000. Any float, not only whole
     * numbers, packs the same way.
     */
    val firstLargeLetterSpacing: Long = UnitValues.of(0.5f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstLargeWeight: TypeWeight = Typefaces.primaryWeight

    val firstMediumFont: TypeFamily = Typefaces.primaryFamily
    val firstMediumLineHeight: Long = UnitValues.of(20.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstMediumSize: Long = UnitValues.of(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstMediumLetterSpacing: Long = UnitValues.of(0.2f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstMediumWeight: TypeWeight = Typefaces.primaryWeight

    val firstSmallFont: TypeFamily = Typefaces.primaryFamily
    val firstSmallLineHeight: Long = UnitValues.of(16.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstSmallSize: Long = UnitValues.of(12.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstSmallLetterSpacing: Long = UnitValues.of(0.4f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val firstSmallWeight: TypeWeight = Typefaces.primaryWeight

    /**
     * The second and third groups, and fifthLargeFont, take the secondary family. Their weights
     * still come from primaryWeight.
     */
    val secondLargeFont: TypeFamily = Typefaces.secondaryFamily
    val secondLargeLineHeight: Long = UnitValues.of(64.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondLargeSize: Long = UnitValues.of(57.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * Declared without an initializer, so it must be assigned exactly once in the init block that
     * follows. Fields declared below it are still unset while that block runs.
     */
    val secondLargeLetterSpacing: Long

    // Negates a packed value, which needs a specified unit type.
    init {
        // The positive value is packed first, so its type field can be checked and reused.
        val positive = UnitValues.of(0.2f.toBits().toLong() and 0xffffffffL or 0x100000000L)
        // A type field of 0 is rejected before the sign is flipped. Since this runs while the
        // object is being set up, the exception would stop the object from initializing.
        if (UnitValues.type(positive) == 0L) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
        // The type is read back and ORed in unshifted, just as the literal 0x100000000L is
        // elsewhere, so the negated value keeps the same unit type.
        val type = UnitValues.type(positive)
        // Negating flips the float's sign bit. For 0.2f, 0x3E4CCCCD becomes 0xBE4CCCCD, and toLong
        // sign-extends that to 0xFFFFFFFFBE4CCCCD. The 0xffffffffL mask clears the high ones back
        // to 0x00000000BE4CCCCD. Without the mask, those bits would overwrite the type field.
        secondLargeLetterSpacing = UnitValues.of((-UnitValues.value(positive)).toBits().toLong() and 0xffffffffL or type)
    }

    val secondLargeWeight: TypeWeight = Typefaces.primaryWeight

    val secondMediumFont: TypeFamily = Typefaces.secondaryFamily
    val secondMediumLineHeight: Long = UnitValues.of(52.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondMediumSize: Long = UnitValues.of(45.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * A zero spacing is still packed with type 1 rather than left with a zero type field, so the
     * 0L check above would not reject it.
     */
    val secondMediumLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondMediumWeight: TypeWeight = Typefaces.primaryWeight

    val secondSmallFont: TypeFamily = Typefaces.secondaryFamily
    val secondSmallLineHeight: Long = UnitValues.of(44.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondSmallSize: Long = UnitValues.of(36.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondSmallLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val secondSmallWeight: TypeWeight = Typefaces.primaryWeight

    val thirdLargeFont: TypeFamily = Typefaces.secondaryFamily
    val thirdLargeLineHeight: Long = UnitValues.of(40.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdLargeSize: Long = UnitValues.of(32.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdLargeLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdLargeWeight: TypeWeight = Typefaces.primaryWeight

    val thirdMediumFont: TypeFamily = Typefaces.secondaryFamily
    val thirdMediumLineHeight: Long = UnitValues.of(36.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdMediumSize: Long = UnitValues.of(28.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdMediumLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdMediumWeight: TypeWeight = Typefaces.primaryWeight

    val thirdSmallFont: TypeFamily = Typefaces.secondaryFamily
    val thirdSmallLineHeight: Long = UnitValues.of(32.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdSmallSize: Long = UnitValues.of(24.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdSmallLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val thirdSmallWeight: TypeWeight = Typefaces.primaryWeight

    val fourthLargeFont: TypeFamily = Typefaces.primaryFamily
    val fourthLargeLineHeight: Long = UnitValues.of(20.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthLargeSize: Long = UnitValues.of(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthLargeLetterSpacing: Long = UnitValues.of(0.1f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * From here the fourth group uses secondaryWeight, unlike the first three groups.
     */
    val fourthLargeWeight: TypeWeight = Typefaces.secondaryWeight

    val fourthMediumFont: TypeFamily = Typefaces.primaryFamily
    val fourthMediumLineHeight: Long = UnitValues.of(16.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthMediumSize: Long = UnitValues.of(12.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthMediumLetterSpacing: Long = UnitValues.of(0.5f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthMediumWeight: TypeWeight = Typefaces.secondaryWeight

    val fourthSmallFont: TypeFamily = Typefaces.primaryFamily
    val fourthSmallLineHeight: Long = UnitValues.of(16.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * fourthSmall keeps the 16.0f line height of fourthMedium but takes a smaller 11.0f size.
     */
    val fourthSmallSize: Long = UnitValues.of(11.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthSmallLetterSpacing: Long = UnitValues.of(0.5f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fourthSmallWeight: TypeWeight = Typefaces.secondaryWeight

    val fifthLargeFont: TypeFamily = Typefaces.secondaryFamily
    val fifthLargeLineHeight: Long = UnitValues.of(28.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthLargeSize: Long = UnitValues.of(22.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthLargeLetterSpacing: Long = UnitValues.of(0.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthLargeWeight: TypeWeight = Typefaces.primaryWeight

    /**
     * The fifth group mixes its parts: fifthLarge takes the secondary family with primaryWeight,
     * while its medium and small sizes take the primary family with secondaryWeight.
     */
    val fifthMediumFont: TypeFamily = Typefaces.primaryFamily
    val fifthMediumLineHeight: Long = UnitValues.of(24.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthMediumSize: Long = UnitValues.of(16.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthMediumLetterSpacing: Long = UnitValues.of(0.2f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthMediumWeight: TypeWeight = Typefaces.secondaryWeight

    val fifthSmallFont: TypeFamily = Typefaces.primaryFamily
    val fifthSmallLineHeight: Long = UnitValues.of(20.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthSmallSize: Long = UnitValues.of(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    val fifthSmallLetterSpacing: Long = UnitValues.of(0.1f.toBits().toLong() and 0xffffffffL or 0x100000000L)
    /**
     * fifthSmall has the same line height, size, letter spacing, family and weight as fourthLarge.
     */
    val fifthSmallWeight: TypeWeight = Typefaces.secondaryWeight
}
