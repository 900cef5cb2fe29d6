/*
 * Converts colors between ARGB ints and CAM16 appearance attributes under a given
 * ViewingConditions, and can also build colors directly from lightness, chroma and hue. fromInt
 * runs the forward model: ARGB to XYZ, XYZ to cone responses, adaptation by rgbD and fl, and then
 * hue, lightness, chroma and the derived attributes. fromJch derives the same attributes from J, C
 * and h without any ARGB input. toInt undoes the forward steps in reverse order from j, chroma and
 * hue, and hands the resulting XYZ to ArgbConverter. Instances are immutable and compute their
 * CAM16-UCS coordinates once, at construction.
 */
package o;

final class Cam16Color {

    // Essential Attributes

    /**
     * hue
     */
    final float hue;

    /**
     * chroma
     */
    final float chroma;

    /**
     * lightness
     */
    final float j;

    /**
     * brightness
     */
    private final float q;

    /**
     * colorfulness
     */
    private final float m;

    /**
     * saturation
     */
    private final float s;

    /**
     * CAM16-UCS lightness
     */
    final float jstar;

    /**
     * CAM16-UCS color dimension, red-greenness
     */
    final float astar;

    /**
     * CAM16-UCS color dimension, yellow-blueness
     */
    final float bstar;

    /**
     * Only stores values. Both factories compute every attribute before calling it, so their
     * argument order must match this one.
     */
    private Cam16Color(float hue, float chroma,
                       float j, float q, float m, float s, float jstar,
                       float astar, float bstar) {

        // Essential Attributes
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.q = q;
        this.m = m;
        this.s = s;

        // CAM16-UCS lightness
        this.jstar = jstar;

        // CAM16-UCS color dimension, a
        this.astar = astar;

        // CAM16-UCS color dimension, b
        this.bstar = bstar;
    }

    // Find CAM16 associated with ARGB int and viewing conditions

    /**
     * @param viewingConditions viewing conditions
     * @return CAM16 color with essential perceptual parameters initialized
     */
    static Cam16Color fromInt(int argb, ViewingConditions viewingConditions) {
        //Matrix converts XYZ -> cone fundamentals for JCh parameters
        float[] xyz = ColorSpaceUtils.xyzFromArgb(argb);
        float[][] matrix = ColorSpaceUtils.XYZ_TO_CAM16RGB;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        //XYZ -> R cone
        float rC = x * matrix[0][0] + y * matrix[0][1] + z * matrix[0][2];

        //XYZ -> G cone
        float gC = x * matrix[1][0] + y * matrix[1][1] + z * matrix[1][2];

        //XYZ -> B cone
        float bC = x * matrix[2][0] + y * matrix[2][1] + z * matrix[2][2];

        //Find CAM16 parameters for each cone fundamental
        //discounting illuminant
        float rD = viewingConditions.rgbD[0] * rC;
        float gD = viewingConditions.rgbD[1] * gC;
        float bD = viewingConditions.rgbD[2] * bC;

        //find JCh parameters of the revised cone fundamentals
        //applying post adaptation non-linearities
        float rAF =
            (float) Math.pow(
                viewingConditions.fl * Math.abs(rD) / 100.0,
                0.42);
        // As with rAF, the value is scaled by fl / 100 and raised to 0.42 on its absolute value,
        // because Math.pow returns NaN for a negative base with a fractional exponent; gD keeps
        // the sign.
        float gAF =
            (float) Math.pow(
                viewingConditions.fl * Math.abs(gD) / 100.0,
                0.42);
        float bAF =
            (float) Math.pow(
                viewingConditions.fl * Math.abs(bD) / 100.0,
                0.42);
        // Restores the sign and compresses the response so its magnitude stays below 400. For
        // example, rAF = 27.13 gives 200.
        float rA =
            (Math.signum(rD)
                * 400.0f
                * rAF
                / (rAF + 27.13f));
        float gA =
            (Math.signum(gD)
                * 400.0f
                * gAF
                / (gAF + 27.13f));
        float bA =
            (Math.signum(bD)
                * 400.0f
                * bAF
                / (bAF + 27.13f));

        // JCh parameters
        //calculate redness-greenness
        float a = (float) (rA * 11.0 + gA * -12.0 + bA) / 11.0f;
        //calculate yellowness-blueness
        float b = ((float) (rA + gA - bA * 2.0)) / 9.0f;

        // auxiliary components
        float u =
            (20.0f * rA
                + 20.0f * gA
                + 21.0f * bA)
                / 20.0f;

        // p2 weights the three responses 40:20:1 and feeds lightness; u is used only as the
        // denominator offset in t.
        float p2 =
            (40.0f * rA
                + 20.0f * gA
                + bA)
                / 20.0f;

        //calculate hue
        float initialHue = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        final float huePrime;
        // atan2 gives degrees in [-180, 180], so a negative result is shifted into [0, 360). For
        // example, a = 0 and b = -1 give -90, which is stored as 270.
        if (initialHue < 0.0f) {
            //-180 <= atan2_result <= 0
            huePrime = initialHue + 360.0f;
        } else if (initialHue >= 360.0f) {
            //360 > atan2_result > 0
            huePrime = initialHue - 360.0f;
        } else {
            huePrime = initialHue;
        }
        final float hue = huePrime;
        final float hueRadians = 3.1415927f * hue / 180.0f;

        //calculate lightness
        final float j = (float) Math.pow(
            p2
                * viewingConditions.nbb
                /
                viewingConditions.aw,
            viewingConditions.c * viewingConditions.z)
            * 100.0f;

        // calculate brightness
        final float q =
            (4.0f
                / viewingConditions.c)
                * (float) Math.sqrt(j / 100.0f)
                * (viewingConditions.aw + 4.0f)
                * viewingConditions.flRoot;

        // hue eccentricity combined with the chromatic induction factors
        final float t =
            (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f
                * 3846.1538f
                * viewingConditions.nc
                * viewingConditions.ncb
                * (float) Math.sqrt(a * a + b * b)
                / (u + 0.305f);

        // alpha folds the factor n into t. Chroma and saturation both depend on it, and toInt
        // recovers t from it.
        final float alpha =
            (float) Math
                .pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73)
                * (float) Math.pow(t, 0.9);

        // calculate chroma
        final float chroma = alpha * (float) Math.sqrt(j / 100.0);

        // calculate colorfulness
        final float m = chroma * viewingConditions.flRoot;

        // calculate saturation
        final float s =
            50.0f
                * (float) Math.sqrt(
                (alpha
                    * viewingConditions.c)
                    / (viewingConditions.aw + 4.0f));

        // CAM16-UCS components
        final float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        // The logarithm makes m = 0 give mstar = 0, so astar = bstar = 0 whatever the hue. jstar
        // maps j = 100 to 100 and j = 50 to about 62.96.
        final float cos = (float) Math.cos(hueRadians);
        final float sin = (float) Math.sin(hueRadians);
        return new Cam16Color(
            hue, chroma, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), mstar * cos, mstar * sin);
    }

    /**
     * Find CAM16 color sharing essential parameters (J, C, h) associated with viewing conditions
     *
     * @return CAM16 color with essential perceptual parameters initialized
     */

    static Cam16Color fromJch(float j, float chroma,
                              float hue, ViewingConditions viewingConditions) {

        //calculate brightness
        final float q =
            (4.0f
                / viewingConditions.c)
                * (float) Math.sqrt(j / 100.0)
                * (viewingConditions.aw + 4.0f)
                * viewingConditions.flRoot;

        //calculate colorfulness
        final float m = viewingConditions.flRoot * chroma;

        //calculate saturation
        final float s =
            50.0f
                * (float) Math.sqrt(
                chroma
                    / (float) Math.sqrt(j / 100.0)
                    * viewingConditions.c
                    / (viewingConditions.aw + 4.0f));

        // CAM16-UCS
        final float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        // The UCS coordinates use the same formulas as fromInt, so J, C and h taken from a fromInt
        // result give back its jstar, astar and bstar, up to float rounding.
        final float hueRadians = 3.1415927f * hue / 180.0f;
        final float cos = (float) Math.cos(hueRadians);
        final float sin = (float) Math.sin(hueRadians);
        // s recovers alpha as chroma / sqrt(j / 100), reversing how fromInt derives chroma from
        // alpha.
        return new Cam16Color(
            hue,
            chroma,
            j,
            q,
            m,
            s,
            (1.7f * j) / (1.0f + (0.007f * j)),
            cos * mstar,
            sin * mstar);
    }

    // Converts this color back to an ARGB int in the given viewing conditions
    final int toInt(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float j = this.j;
        float alpha;
        // A zero chroma or j pins alpha to 0, which avoids dividing by sqrt(0). Then t and gamma
        // are 0, a = b = 0, and rA, gA and bA all equal p2Scaled / 1403, which gives a neutral
        // color.
        if (chroma == 0.0 || j == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = chroma / (float) Math.sqrt(j / 100.0);
        }

        // Undoes the alpha formula of fromInt: it divides by the same factor and raises to
        // 1.1111111111111112, which is 1/0.9.
        final float t =
            (float)
                Math.pow(
                    alpha
                        / Math.pow(
                        1.64
                            - Math.pow(0.29, viewingConditions.n),
                        0.73),
                    1.1111111111111112);
        final float hueRadians = hue * 3.1415927f / 180.0f;
        final float eHue = (float) (Math.cos(hueRadians + 2.0) + 3.8);
        // Inverts the lightness formula of fromInt: j = 100 * (p2 * nbb / aw)^(c * z) gives p2 =
        // aw * (j / 100)^(1 / (c * z)) / nbb.
        final float ac =
            viewingConditions.aw
                * (float)
                Math.pow(j / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        final float p2 = (ac / viewingConditions.nbb);
        final float hSin = (float) Math.sin(hueRadians);
        final float hCos = (float) Math.cos(hueRadians);
        final float gamma =
            (p2 + 0.305f) * 23.0f * t
                / (eHue * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * 23.0f
                + 11.0f * t * hCos
                + t * 108.0f * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // The next three lines solve fromInt's a, b and p2 formulas for rA, gA and bA. For
        // example, 11rA - 12gA + bA collapses to 11a, so fromInt would get a back exactly.
        final float p2Scaled = p2 * 460.0f;
        //rA
        final float rA = (451.0f * a + p2Scaled + 288.0f * b) / 1403.0f;
        //gA
        final float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        //bA
        final float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // Inverts the 400x / (x + 27.13) compression. Math.max clamps the base to 0 when |rA|
        // exceeds 400, the only case where it turns negative.
        final float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        final float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        final float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        // Raising to 1/0.42 and scaling by 100 / fl reverse the adaptation exponent; signum
        // restores the sign that Math.abs dropped.
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) *
            (float) Math.pow(rCBase, 1.0 / 0.42);
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) *
            (float) Math.pow(gCBase, 1.0 / 0.42);
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) *
            (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the multiplication done in fromInt. CAM16RGB_TO_XYZ then
        // replaces XYZ_TO_CAM16RGB.
        final float rF = rC / viewingConditions.rgbD[0];
        final float gF = gC / viewingConditions.rgbD[1];
        final float bF = bC / viewingConditions.rgbD[2];
        final float[][] matrix = ColorSpaceUtils.CAM16RGB_TO_XYZ;
        final float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        final float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        final float z = matrix[2][0] * rF + matrix[2][1] * gF + matrix[2][2] * bF;
        return ArgbConverter.argbFromXyz(x, y, z);
    }
}
