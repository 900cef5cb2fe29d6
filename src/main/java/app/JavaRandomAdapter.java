/*
 * Adapts a java.util.Random, supplied by subclasses, to the BaseRandom operations.
 */
package app;

import java.util.Random;

public abstract class JavaRandomAdapter extends BaseRandom {
    public abstract Random getRandom();

    @Override
    public final double nextDouble() {
       return this.getRandom().nextDouble();
    }

    @Override
    public final int nextBits(int bits) {
       // Keeps the top `bits` bits of a random int. For example, bits 8 gives nextInt() >>> 24, a
       // value in 0..255. For bits 0, the mask -0 >> 31 is zero, so the result is 0.
       return -bits >> 31 & this.getRandom().nextInt() >>> 32 - bits;
    }

    @Override
    public final int nextInt() {
       return this.getRandom().nextInt();
    }
}
