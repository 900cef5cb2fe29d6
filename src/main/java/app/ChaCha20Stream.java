/*
 * Supplies the ChaCha20 variant of the base stream: a 16-word initial state built from the key, a
 * counter and a three-word nonce, and a nonce size of 12 bytes. The key and starting counter go
 * straight to the base constructor.
 */
package app;

import java.security.InvalidKeyException;

final class ChaCha20Stream extends ChaChaStreamBase {
    ChaCha20Stream(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    // Word 12 holds the block counter, words 13..15 the 96-bit nonce.
    @Override
    final int[] createInitialState(int[] nonce, int counter) {
        if (nonce.length == 3) {
            int[] state = new int[16];
            ChaChaStreamBase.initState(state, this.key);
            state[12] = counter;
            System.arraycopy(nonce, 0, state, 13, nonce.length);
            return state;
        }
        // Any length other than three words ends here; the shift by 5 multiplies the word count by
        // 32, so a two-word nonce is reported as 64-bit.
        throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length << 5));
    }

    @Override
    final int nonceSizeInBytes() {
        return 12;
    }
}
