/*
 * Builds a fixed set of text styles once, in the static initializer, and hands them out through
 * static getters. Eight styles are kept in their own fields. Five more are built as locals and
 * placed only into the shared Typography held in ALL. Each style combines a font family (the
 * system family or the one from AppFonts), a weight, and sizes packed as text units. Six of the
 * eight field styles also take a color read from AppColors. Nothing is reassigned after class
 * initialization, so every getter returns the same instance each time.
 */
package app;

public final class AppTypography {
    /**
     * Holds the five local styles built at the end of the static block; none of the eight numbered
     * fields is part of it.
     */
    private static final Typography ALL;
    private static final TextStyle EIGHTH;
    private static final TextStyle FIFTH;
    private static final TextStyle FIRST;
    private static final TextStyle FOURTH;
    private static final TextStyle SECOND;
    private static final TextStyle SEVENTH;
    private static final TextStyle SIXTH;
    private static final TextStyle THIRD;

    static {
        // These locals are reused for every style, so each block must set every value it reads.
        // Color is first assigned in the THIRD block, and the compiler rejects any read of it
        // before that.
        FontFamily family;
        FontWeight weight;
        long color;
        long fontSize;
        long lineHeight;
        long letterSpacing;
        // Text units are packed with a unit flag in the high word and the float bits of the value in the low word.
        family = (FontFamily) FontFamily.Companion.getSystemFamily();
        weight = FontWeight.Companion.getNormal();
        // For 16.0F, floatToIntBits gives 0x41800000. Masking with 0xffffffffL keeps those 32 bits
        // without sign extension, and OR-ing in 0x100000000L sets bit 32, giving 0x141800000L.
        // Without the mask, a negative value's sign bit would spread into the high word and
        // overwrite the flag.
        fontSize = TextUnit.of(Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(28.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.15F) & 0xffffffffL | 0x100000000L);
        // FIRST passes 0L as its color, while the styles from THIRD onward take a color from
        // AppColors.
        FIRST = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        // From here the family comes from AppFonts, so AppFonts is initialized during this class's
        // initialization. An exception there fails this class too: ExceptionInInitializerError
        // first, then NoClassDefFoundError on later use.
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        fontSize = TextUnit.of(Float.floatToIntBits(13.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(23.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.15F) & 0xffffffffL | 0x100000000L);
        SECOND = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        family = (FontFamily) FontFamily.Companion.getSystemFamily();
        weight = FontWeight.Companion.getBold();
        fontSize = TextUnit.of(Float.floatToIntBits(32.0F) & 0xffffffffL | 0x100000000L);
        // AppColors is read once here and the long is stored in each style, so later changes in
        // what it returns do not reach these styles.
        color = AppColors.getDisplayColor();
        lineHeight = TextUnit.of(Float.floatToIntBits(48.0F) & 0xffffffffL | 0x100000000L);
        // A spacing of 0.0F still carries the unit flag, packing to 0x100000000L rather than 0L.
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.0F) & 0xffffffffL | 0x100000000L);
        THIRD = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        color = AppColors.getTextColor();
        fontSize = TextUnit.of(Float.floatToIntBits(13.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(23.0F) & 0xffffffffL | 0x100000000L);
        // FOURTH has the same size and line height as SECOND, but with wider spacing (0.2 against
        // 0.15) and a color.
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.2F) & 0xffffffffL | 0x100000000L);
        FOURTH = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getBold();
        color = AppColors.getTextColor();
        fontSize = TextUnit.of(Float.floatToIntBits(13.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(19.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.0F) & 0xffffffffL | 0x100000000L);
        FIFTH = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        color = AppColors.getTextColor();
        fontSize = TextUnit.of(Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(28.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.15F) & 0xffffffffL | 0x100000000L);
        // SIXTH matches FIRST in size, line height and spacing, but differs in family and color.
        SIXTH = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getBold();
        color = AppColors.getTextColor();
        fontSize = TextUnit.of(Float.floatToIntBits(15.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(20.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.0F) & 0xffffffffL | 0x100000000L);
        SEVENTH = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        color = AppColors.getHighlightColor();
        fontSize = TextUnit.of(Float.floatToIntBits(18.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(32.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.2F) & 0xffffffffL | 0x100000000L);
        EIGHTH = new TextStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196440, null);
        family = (FontFamily) FontFamily.Companion.getSystemFamily();
        weight = FontWeight.Companion.getBold();
        fontSize = TextUnit.of(Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(28.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.5F) & 0xffffffffL | 0x100000000L);
        // The next five styles stay local and can only be reached through ALL.
        TextStyle boldBodyStyle = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        fontSize = TextUnit.of(Float.floatToIntBits(18.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(32.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.5F) & 0xffffffffL | 0x100000000L);
        TextStyle largeBodyStyle = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        family = AppFonts.appFontFamily(FontFamily.Companion);
        weight = FontWeight.Companion.getNormal();
        fontSize = TextUnit.of(Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(20.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.15F) & 0xffffffffL | 0x100000000L);
        TextStyle compactBodyStyle = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        family = (FontFamily) FontFamily.Companion.getSystemFamily();
        weight = FontWeight.Companion.getBold();
        fontSize = TextUnit.of(Float.floatToIntBits(14.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(18.0F) & 0xffffffffL | 0x100000000L);
        // Unlike the other styles, letterSpacing is passed as the literal 0L rather than a packed
        // value. The letterSpacing local still holds the value set for the style above.
        TextStyle smallLabelStyle = new TextStyle(0L, fontSize, weight, null, null, family, null, 0L, null, null, null, 0L, null, null, null, null, lineHeight, null, 196569, null);
        family = (FontFamily) FontFamily.Companion.getSystemFamily();
        weight = FontWeight.Companion.getBold();
        fontSize = TextUnit.of(Float.floatToIntBits(22.0F) & 0xffffffffL | 0x100000000L);
        lineHeight = TextUnit.of(Float.floatToIntBits(28.0F) & 0xffffffffL | 0x100000000L);
        letterSpacing = TextUnit.of(Float.floatToIntBits(0.0F) & 0xffffffffL | 0x100000000L);
        TextStyle headingStyle = new TextStyle(0L, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
        // Only five style slots are filled, in this order: heading, large body, bold body, compact
        // body, small label; the rest are null.
        ALL = new Typography(null, null, null, null, null, null, headingStyle, largeBodyStyle, null, boldBodyStyle, compactBodyStyle, null, null, smallLabelStyle, null, 22847, null);
    }

    /**
     * Returns the single Typography built during class initialization, which all callers share.
     */
    public static final Typography getAll() {
        return ALL;
    }

    /**
     * Like the other getters, returns the stored field directly.
     */
    public static final TextStyle getEighth() {
        return EIGHTH;
    }

    public static final TextStyle getFifth() {
        return FIFTH;
    }

    public static final TextStyle getFirst() {
        return FIRST;
    }

    public static final TextStyle getFourth() {
        return FOURTH;
    }

    public static final TextStyle getSecond() {
        return SECOND;
    }

    public static final TextStyle getSeventh() {
        return SEVENTH;
    }

    public static final TextStyle getSixth() {
        return SIXTH;
    }

    public static final TextStyle getThird() {
        return THIRD;
    }
}
