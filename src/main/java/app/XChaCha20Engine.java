/*
 * A ChaCha variant that takes a 24-byte nonce given as six 32-bit words. createInitialState first
 * runs the base class's setup and shuffle over the key and the first four nonce words. It then
 * builds the working state from eight words of that result, the counter and the last two nonce
 * words.
 */
package app;

import java.security.InvalidKeyException;
import java.util.Arrays;

final class XChaCha20Engine extends ChaChaCipherBase {
    @Override
    final int nonceSizeInBytes() {
        return 24;
    }

    XChaCha20Engine(byte[] keyBytes, int initialCounter) throws InvalidKeyException {
        super(keyBytes, initialCounter);
    }

    @Override
    final int[] createInitialState(int[] nonce, int counter) {
        // The nonce is measured in 32-bit words, so the message reports length << 5 bits; for
        // example, 4 words are reported as 128-bit.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length << 5)));
        }
        int[] state = new int[16];
        int[] keyWords = this.key;
        int[] subkeyState = new int[16];
        // Derive a subkey from the key and the first four nonce words.
        ChaChaCipherBase.initState(subkeyState, keyWords);
        subkeyState[12] = nonce[0];
        subkeyState[13] = nonce[1];
        subkeyState[14] = nonce[2];
        subkeyState[15] = nonce[3];
        ChaChaCipherBase.shuffleState(subkeyState);
        // Copies words 12 to 15 into 4 to 7, so the first eight words, used as the new key below,
        // are shuffled words 0 to 3 and 12 to 15.
        subkeyState[4] = subkeyState[12];
        subkeyState[5] = subkeyState[13];
        subkeyState[6] = subkeyState[14];
        subkeyState[7] = subkeyState[15];
        ChaChaCipherBase.initState(state, Arrays.copyOf(subkeyState, 8));
        state[12] = counter;
        // Word 13 is fixed at zero, so the counter fills only word 12.
        state[13] = 0;
        state[14] = nonce[4];
        state[15] = nonce[5];
        return state;
    }
}
