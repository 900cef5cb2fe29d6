/*
 * Color math on packed ARGB ints: alpha compositing, alpha replacement, and conversion between
 * sRGB and CIE XYZ. calculateLuminance and xyzToColor use the standard sRGB transfer curve and
 * matrices in opposite directions, so they pair as inverses up to rounding and clamping.
 */
package o;

import android.graphics.Color;

public final class ColorUtils {
    /**
     * Per-thread scratch array for the X, Y, Z values, so calculateLuminance allocates only on a
     * thread's first call and threads never share it.
     */
    private static final ThreadLocal<double[]> XYZ_BUFFER = new ThreadLocal();

    /**
     * Composites foreground i over background i2. Example: an opaque foreground gives i3 = 0 and
     * compositeAlpha = 255, and each channel reduces to the foreground's; a fully transparent
     * foreground gives compositeAlpha equal to the background alpha and the background's channels.
     */
    public static int compositeColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        int i3 = 255 - alpha2;
        int compositeAlpha = 255 - ((255 - alpha) * i3) / 255;
        int i4 = 0;
        // When both alphas are 0 the result alpha is 0, and the channels are forced to 0 to avoid
        // dividing by zero.
        int blendComponent = compositeAlpha == 0 ? 0 : (((Color.red(i) * 255) * alpha2) + ((Color.red(i2) * alpha) * i3)) / (compositeAlpha * 255);
        int blendComponent2 = compositeAlpha == 0 ? 0 : (((Color.green(i) * 255) * alpha2) + ((Color.green(i2) * alpha) * i3)) / (compositeAlpha * 255);
        if (compositeAlpha != 0) {
            i4 = (((Color.blue(i) * 255) * alpha2) + ((Color.blue(i2) * alpha) * i3)) / (compositeAlpha * 255);
        }
        return Color.argb(compositeAlpha, blendComponent, blendComponent2, i4);
    }

    public static double calculateLuminance(int i) {
        ThreadLocal threadLocal = XYZ_BUFFER;
        double[] dArr = (double[]) threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        if (dArr.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Linearizes each sRGB channel: small values use the linear segment, larger ones the 2.4
        // power curve.
        double d = ((double) red) / 255.0d;
        d = d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
        double d2 = ((double) green) / 255.0d;
        d2 = d2 < 0.04045d ? d2 / 12.92d : Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
        double d3 = ((double) blue) / 255.0d;
        d3 = d3 < 0.04045d ? d3 / 12.92d : Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
        dArr[0] = (((0.4124d * d) + (0.3576d * d2)) + (0.1805d * d3)) * 100.0d;
        dArr[1] = (((0.2126d * d) + (0.7152d * d2)) + (0.0722d * d3)) * 100.0d;
        dArr[2] = (((0.0193d * d) + (0.1192d * d2)) + (0.9505d * d3)) * 100.0d;
        // Returns Y scaled to 0..1, so white gives 1.0 and black 0.0.
        return dArr[1] / 100.0d;
    }

    public static int setAlphaComponent(int i, int i2) {
        // Keeps the RGB bits and overwrites the top byte; 0xFF112233 with 0x80 gives 0x80112233.
        if (i2 >= 0 && i2 <= 255) {
            return (i & 0xffffff) | (i2 << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }

    public static int xyzToColor(double x, double y, double z) {
        double d = ((3.2406d * x) + (-1.5372d * y) + (-0.4986d * z)) / 100.0d;
        double d2 = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double d3 = ((0.0557d * x) + (-0.204d * y) + (1.057d * z)) / 100.0d;
        // Gamma-encodes with exponent 1/2.4; out-of-gamut inputs can fall below 0 or rise above 1,
        // hence the clamps to 0..255 below.
        d = d > 0.0031308d ? (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d : d * 12.92d;
        d2 = d2 > 0.0031308d ? (Math.pow(d2, 0.4166666666666667d) * 1.055d) - 0.055d : d2 * 12.92d;
        d3 = d3 > 0.0031308d ? (Math.pow(d3, 0.4166666666666667d) * 1.055d) - 0.055d : d3 * 12.92d;
        int round = (int) Math.round(d * 255.0d);
        round = round >= 0 ? Math.min(round, 255) : 0;
        int round2 = (int) Math.round(d2 * 255.0d);
        round2 = round2 >= 0 ? Math.min(round2, 255) : 0;
        int round3 = (int) Math.round(d3 * 255.0d);
        round3 = round3 >= 0 ? Math.min(round3, 255) : 0;
        return Color.rgb(round, round2, round3);
    }
}
