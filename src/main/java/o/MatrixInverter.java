package o;

/**
 * Inverts a matrix in 4 dimensions.
 */
public final class MatrixInverter {

    /**
     * Invert a 4x4 matrix into an alternate matrix. source and destination
     * can be the same
     *
     * @param src the source 4x4 matrix to invert
     * @param dst the location where the resulting matrix should be stored
     * @return Returns true if dst was set to the inverse of src or false if
     * src could not be inverted
     */
    public static final boolean invert(float[] src, float[] dst) {
        ParameterChecks.checkNotNull(src, "");
        ParameterChecks.checkNotNull(dst, "");
        // All sixteen inputs are copied to locals before dst is written, which is why src and dst
        // may be the same array. Arrays shorter than 16 throw here.
        final float a = src[0], b = src[1], c = src[2], d = src[3], e = src[4],
                f = src[5], g = src[6], h = src[7], i = src[8], j = src[9],
                k = src[10], l = src[11], m = src[12], n = src[13], o = src[14],
                p = src[15];

        // A..F are 2x2 minors of the first two rows and G..L of the last two rows. The determinant
        // is expanded from these pairs. Inversion commutes with transposition, so row- and
        // column-major layouts both work.
        final float A = a * f - b * e;
        final float B = a * g - c * e;
        final float C = a * h - d * e;
        final float D = b * g - c * f;
        final float E = b * h - d * f;
        final float F = c * h - d * g;
        final float G = i * n - j * m;
        final float H = i * o - k * m;
        final float I = i * p - l * m;
        final float J = j * o - k * n;
        final float K = j * p - l * n;
        final float L = k * p - l * o;

        float det = A * L - B * K + C * J + D * I - E * H + F * G;

        // Only an exact zero is rejected. A nearly singular matrix yields very large entries, and
        // a NaN determinant passes this test.
        if (det == 0) {
            return false;
        } else {
            det = 1.0f / det;
        }

        // Each entry is a cofactor times 1/det. For the identity matrix, A = L = 1 and every other
        // minor is 0, so det = 1 and dst becomes the identity.
        dst[0] = (f * L - g * K + h * J) * det;
        dst[1] = (-b * L + c * K - d * J) * det;
        dst[2] = (n * F - o * E + p * D) * det;
        dst[3] = (-j * F + k * E - l * D) * det;
        dst[4] = (-e * L + g * I - h * H) * det;
        dst[5] = (a * L - c * I + d * H) * det;
        dst[6] = (-m * F + o * C - p * B) * det;
        dst[7] = (i * F - k * C + l * B) * det;
        dst[8] = (e * K - f * I + h * G) * det;
        dst[9] = (-a * K + b * I - d * G) * det;
        dst[10] = (m * E - n * C + p * A) * det;
        dst[11] = (-i * E + j * C - l * A) * det;
        dst[12] = (-e * J + f * H - g * G) * det;
        dst[13] = (a * J - b * H + c * G) * det;
        dst[14] = (-m * D + n * B - o * A) * det;
        dst[15] = (i * D - j * B + k * A) * det;
        return true;
    }
}
