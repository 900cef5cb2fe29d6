/*
 * Rounds a float half-up to one decimal place and returns it as a string.
 */
package o;

public final class Formatter {
    public static final String format(float value) {
        // This is always 1, so scale is 10.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0d, decimals);
        float scaled = value * scale;
        int truncated = (int) scaled;
        float rounded = (float) truncated;
        // Rounds up when the dropped fraction is at least half: 2.46 scales to 24.6, truncates to
        // 24, bumps to 25, and is returned as "2.5".
        if (scaled - rounded >= 0.5f) {
            truncated++;
            rounded = (float) truncated;
        }
        float result = rounded / scale;
        if (decimals > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            return builder.toString();
        }
        int whole = (int) result;
        StringBuilder wholeBuilder = new StringBuilder();
        wholeBuilder.append(whole);
        return wholeBuilder.toString();
    }
}
