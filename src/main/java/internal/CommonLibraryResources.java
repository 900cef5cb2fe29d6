package internal;

import com.bp.mobile.bpme.aus.R;

/** The commonlibrary widgets' view attribute sets, as `utils/DrawableAlignedButton` reads them. */
public final class CommonLibraryResources {
    private CommonLibraryResources() {
    }

    public static final class Styleable {
        private Styleable() {
        }

        /** DrawableAlignedButton: its text (shown upper-cased) and the colour it is drawn in. */
        public static final int[] DrawableAlignedButton = R.styleable.DrawableAlignedButton;
        public static final int DrawableAlignedButton_text = R.styleable.DrawableAlignedButton_android_text;
        public static final int DrawableAlignedButton_textColor = R.styleable.DrawableAlignedButton_android_textColor;
    }
}
