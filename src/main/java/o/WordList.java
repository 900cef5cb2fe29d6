/*
 * Holds a list of words under a 64-bit key built from two ints, with a third int passed through to
 * the superclass.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class WordList extends KeyedItem {
    private final int first;
    private final int second;
    public final List<String> words;

    public WordList(int i, int i2, int i3) {
        // The XOR sits in the high 32 bits and the low 32 bits are zero, so swapping i and i2
        // gives the same key; for 3 and 5 the key is 6 << 32.
        super((long) (i2 ^ i) << 32, i3);
        this.first = i;
        this.second = i2;
        this.words = new ArrayList<>(0);
    }

    public WordList(int i, int i2, int i3, List<String> list) {
        super((long) (i2 ^ i) << 32, i3);
        this.first = i;
        this.second = i2;
        // The caller's list is stored by reference, so later changes to it show through words.
        this.words = list;
    }

    public final List<String> getWords() {
        return this.words;
    }
}
