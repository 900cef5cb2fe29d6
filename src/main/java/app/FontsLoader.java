/*
 * Loads downloadable fonts. fetchFonts asks the font provider for the matches to a query,
 * getFontTypeface turns a query into a Typeface either synchronously or asynchronously, and
 * createFromFontInfo builds a Typeface from font entries already fetched. Provider results come
 * back as a FontFamilyResult pairing a status code with FontInfo entries, while getFontTypeface
 * reports through the caller's FontRequestCallback, which is wrapped together with the given
 * Handler.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import java.util.Objects;

public class FontsLoader {
    public static FontFamilyResult fetchFonts(Context context, CancellationSignal cancellationSignal, FontQuery fontQuery) throws PackageManager.NameNotFoundException {
        return FontProvider.getFontFamilyResult(context, fontQuery, cancellationSignal);
    }

    /**
     * When shouldRequireFontMatch is true, the request runs through requestFontSync, which
     * receives the timeout. Otherwise requestFontAsync starts it without the timeout and supplies
     * the returned Typeface.
     */
    public static Typeface getFontTypeface(Context context, FontQuery fontQuery, int textAppearanceId, boolean shouldRequireFontMatch, int timeout, Handler handler, FontRequestCallback fontRequestCallback) {
        HandlerFontCallback handlerFontCallback = new HandlerFontCallback(fontRequestCallback, handler);
        return shouldRequireFontMatch ? FontRequestRunner.requestFontSync(context, fontQuery, handlerFontCallback, textAppearanceId, timeout) : FontRequestRunner.requestFontAsync(context, fontQuery, textAppearanceId, null, handlerFontCallback);
    }

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo[] fontInfoArr) {
        return TypefaceLoader.createFromFontInfo(context, cancellationSignal, fontInfoArr, 0);
    }

    /**
     * An immutable pair of a status code and font entries; the array is stored and returned as
     * given, without copying.
     */
    public static class FontFamilyResult {
        private final FontInfo[] mFonts;
        private final int mStatusCode;

        static FontFamilyResult create(int statusCode, FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        @Deprecated
        public FontFamilyResult(int statusCode, FontInfo[] fontInfos) {
            this.mStatusCode = statusCode;
            this.mFonts = fontInfos;
        }

        public int getStatusCode() {
            return this.mStatusCode;
        }

        public FontInfo[] getFontInfos() {
            return this.mFonts;
        }
    }

    /**
     * Both methods do nothing by default, so subclasses override only the ones they need.
     */
    public static class FontRequestCallback {
        public void onTypefaceRetrieved(Typeface typeface) {
        }

        public void onTypefaceRequestFailed(int reason) {
        }
    }

    public static class FontInfo {
        private final boolean mItalic;
        private final int mResultCode;
        private final int mTtcIndex;
        private final Uri mUri;
        private final int mWeight;

        static FontInfo create(Uri uri, int resultCode, int weight, boolean italic, int resultCode2) {
            return new FontInfo(uri, resultCode, weight, italic, resultCode2);
        }

        /**
         * Throws NullPointerException for a null uri. The second argument is stored as the TTC
         * index and the fifth as the result code; create passes its arguments through in the same
         * order.
         */
        @Deprecated
        public FontInfo(Uri uri, int resultCode, int weight, boolean italic, int resultCode2) {
            Objects.requireNonNull(uri);
            this.mUri = uri;
            this.mTtcIndex = resultCode;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mResultCode = resultCode2;
        }

        public Uri getUri() {
            return this.mUri;
        }

        public int getTtcIndex() {
            return this.mTtcIndex;
        }

        public int getWeight() {
            return this.mWeight;
        }

        public boolean isItalic() {
            return this.mItalic;
        }

        public int getResultCode() {
            return this.mResultCode;
        }
    }
}
