/*
 * Converts between packed ARGB colors, CIE XYZ on a 0..100 scale and CIE lightness. argbToXyz and
 * argbToLightness linearize each channel and apply rows of SRGB_TO_XYZ. labToColor goes the other
 * way, scaling by WHITE_POINT and handing XYZ to ColorSpaceConverter.xyzToArgb.
 */
package o;

import android.graphics.Color;

final class ColorUtils {

    static final float[][] LMS_MATRIX = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};

    static final float[][] INVERSE_MATRIX = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};

    static final float[] WHITE_POINT = {95.047F, 100.0F, 108.883F}; // D65 reference

    static float computeGamma(float systemLuminance, float ambientLuminance, float maxAmbientLuminance) {
        return 0.69F;
    }

    private static float[][] SRGB_TO_XYZ = {
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}
    };

    /**
     * Values below 1 or above 99 return opaque black or white. Above 8 every XYZ factor is
     * ((L+16)/116)^3, and from 1 to 8 each is L / 903.2963. For L = 50 the factor is about 0.1842,
     * giving X ≈ 17.51, Y ≈ 18.42, Z ≈ 20.06, a neutral gray.
     */
    static int labToColor(float lightness) {
        if (lightness < 1) return Color.BLACK;
        if (lightness > 99) return Color.WHITE;

        float fy = (lightness + 16) / 116;
        float fX = lightness > 8 ? fy * fy * fy : lightness / 903.2963F;
        float fZ = fy * fy * fy;
        boolean rY = fZ > 0.008856452F;
        float fY = rY ? fZ : (fy * 116 - 16) / 903.2963F;
        float fX2 = rY ? fZ : (fy * 116 - 16) / 903.2963F;

        float Y = fX * WHITE_POINT[1];
        float Z = fX2 * WHITE_POINT[2];

        return ColorSpaceConverter.xyzToArgb(fY * WHITE_POINT[0], Y, Z);
    }

    static float[] argbToXyz(int color) {
        float r = linearize(Color.red(color));
        float g = linearize(Color.green(color));
        float b = linearize(Color.blue(color));

        return new float[]{
                SRGB_TO_XYZ[0][0] * r + SRGB_TO_XYZ[0][1] * g + SRGB_TO_XYZ[0][2] * b,
                SRGB_TO_XYZ[1][0] * r + SRGB_TO_XYZ[1][1] * g + SRGB_TO_XYZ[1][2] * b,
                SRGB_TO_XYZ[2][0] * r + SRGB_TO_XYZ[2][1] * g + SRGB_TO_XYZ[2][2] * b
        };
    }

    static float epsilonY(float epsilon) {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100F;
    }

    /**
     * Applies sRGB decoding to one 0..255 channel: a linear segment at the dark end, the 2.4 power
     * curve above it, then a scale of 100, so 255 gives 100.
     */
    private static float linearize(int c) {
        float cf = c / 255f;
        return (cf <= 0.04045f ? cf / 12.92f : (float) Math.pow((cf + 0.055f) / 1.055f, 2.4f)) * 100f;
    }

    static float argbToLightness(int color) {
        float r = linearize(Color.red(color));
        float g = linearize(Color.green(color));
        float b = linearize(Color.blue(color));

        // Only the Y row is needed. White gives Y = 100, so fy = 1 and the result is 116 − 16 =
        // 100.
        float fy = (SRGB_TO_XYZ[1][0] * r + SRGB_TO_XYZ[1][1] * g + SRGB_TO_XYZ[1][2] * b) / 100f;
        return fy <= 0.008856452f ? fy * 903.2963f : (float) Math.cbrt(fy) * 116f - 16f;
    }

}
