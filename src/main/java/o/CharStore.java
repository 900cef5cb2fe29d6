/*
 * Returns its held char array, but each getChars call first advances a shared static counter and
 * throws if the new value is odd.
 */
package o;

public final class CharStore {
    private static int counter;
    private char[] chars;
    public String text;

    public final char[] getChars() {
        int seed = (counter + 83) % 128;
        char[] result = this.chars;
        int left = ((seed ^ 97) | (seed & 97)) << 1;
        int right = -((seed & ~97) | (~seed & 97));
        // The bit operations work out to seed + 97, so counter 0 gives seed 83 and mixed 180,
        // stored back as 52.
        int mixed = ((left | right) << 1) - (right ^ left);
        counter = mixed % 128;
        if ((mixed % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        throw new ArithmeticException();
    }
}
