package app;

import io.reactivex.functions.BiFunction;

/**
 * Zips a frame index with a timer tick and keeps the index, so each index is emitted on its tick.
 */
public enum IndexZipper implements BiFunction<Integer, Long, Integer> {
    INSTANCE;

    @Override
    public Integer apply(Integer index, Long tick) {
        return index;
    }
}
