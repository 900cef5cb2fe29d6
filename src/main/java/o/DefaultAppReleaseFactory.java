/*
 * Holds three shared text styles, each being the default style with a fixed font size in sp: 5 for
 * caption, 16 for body and 18 for title. They are built once when the class loads, and the getters
 * always return those same instances.
 */
package o;

public final class DefaultAppReleaseFactory {
    private static final TypographyStyle captionStyle = TypographyStyles.withFontSize((TypographyStyle) TypographyStyle.DEFAULT, FontSizes.sp(5.0f));
    private static final TypographyStyle bodyStyle;
    private static final TypographyStyle titleStyle;

    static {
        TypographyStyles.withFontSize((TypographyStyle) TypographyStyle.DEFAULT, FontSizes.sp(10.0f));
        bodyStyle = TypographyStyles.withFontSize((TypographyStyle) TypographyStyle.DEFAULT, FontSizes.sp(16.0f));
        titleStyle = TypographyStyles.withFontSize((TypographyStyle) TypographyStyle.DEFAULT, FontSizes.sp(18.0f));
    }

    public static final TypographyStyle getCaptionStyle() {
        return captionStyle;
    }

    public static final TypographyStyle getBodyStyle() {
        return bodyStyle;
    }

    public static final TypographyStyle getTitleStyle() {
        return titleStyle;
    }
}
