package o;

public final class MersenneTwisterSeeder
{
    // The first word packs both ints; each further word is derived from the one before it
    static long[] seedState(final int high, final int low) {
        final long[] array = new long[4];
        // Masking stops sign extension. Without it, low = -1 would set all 64 bits.
        array[0] = ((high & 0xFFFFFFFFL) << 32 | (low & 0xFFFFFFFFL));
        for (int i = 1; i < 4; ++i) {
            final long previous = array[i - 1];
            array[i] = i + 1812433253L * (previous ^ previous >> 30);
        }
        return array;
    }
}
