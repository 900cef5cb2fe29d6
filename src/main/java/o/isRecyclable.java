/*
 * Computes one shared set of colour appearance viewing parameters, stored in DEFAULT, from the
 * white point and XYZ-to-RGB matrix in getLayoutPosition. The static block works out the adapting
 * luminance from lightness 50, the white's response in each channel, a clamped adaptation degree,
 * the luminance factor fl and the background factors, then passes them to the private constructor.
 * The constructor is private and is called only from that block, so DEFAULT is the only instance,
 * and its fields are final.
 */
package o;

final class isRecyclable {
    static final isRecyclable DEFAULT;
    final float aw;
    final float c;
    final float fl;
    final float n;
    final float nbb;
    final float nc;
    final float ncb;
    final float[] rgbD;
    final float z;

    static {
        float[] whitePoint = getLayoutPosition.WHITE_POINT;
        float adaptingLuminance = (float) (getLayoutPosition.yFromLightness(50.0f) * 63.66197723675813 / 100.0);
        float[][] matrix = getLayoutPosition.XYZ_TO_RGB;
        // rW, gW and bW are the white point multiplied by each row of the matrix, giving the
        // white's response in each channel. Later steps divide by them.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        float surround = getLayoutPosition.lerp(0.59f, 0.69f, 1.0000002f);
        // The exponential result is clamped into the range 0 to 1 below, so degree can always be
        // used as a blend weight.
        float degree = 1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }
        // Each channel factor blends full adaptation (100 divided by the white response) with none
        // (1) by degree. With degree 1 the red factor is 100/rW; with degree 0 it is exactly 1.
        float[] rgbD = {100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree,
                100.0f / bW * degree + 1.0f - degree};
        // k = 1/(5L + 1), where L is the adapting luminance. A larger L makes k and k⁴ smaller, so
        // the cube-root term of fl outweighs the k⁴·L term.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is the background luminance at lightness 50 relative to the white point's Y. nbb, and
        // through it ncb, aw and z, all depend on it.
        float n = getLayoutPosition.yFromLightness(50.0f) / whitePoint[1];
        double nValue = n;
        float nSqrt = (float) Math.sqrt(nValue);
        float nbb = 0.725f / (float) Math.pow(nValue, 0.2);
        // Each adapted white channel is raised to the power 0.42 and then squashed by x·400/(x +
        // 27.13), giving a response that grows with x but stays below 400.
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float[] rgbA = {rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f),
                rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f), rgbAFactors[2] * 400.0f / (rgbAFactors[2] + 27.13f)};
        float rA = rgbA[0];
        float gA = rgbA[1];
        float bA = rgbA[2];
        // aw is the white's achromatic response: 2 × red + green + 0.05 × blue of the adapted
        // responses, times nbb. z is 1.48 + √n. The constructor receives nbb twice, as nbb and as
        // ncb.
        DEFAULT = new isRecyclable(n, (rA * 2.0f + gA + bA * 0.05f) * nbb, nbb, nbb, surround, 1.0f, rgbD, fl,
                (float) Math.pow(fl, 0.25), nSqrt + 1.48f);
    }

    private isRecyclable(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        // Stores 1.0 whatever value is passed; the only call passes 1.0 as well.
        this.nc = 1.0f;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /**
     * Holds the fourth root of fl, computed in the static block.
     */
    final float flRoot;
}
