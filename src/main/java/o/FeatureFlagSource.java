package o;

import kotlin.Pair;

/**
 * Exposes one boolean stream and one stream of integer pairs.
 */
public interface FeatureFlagSource {
    ValueStream<Boolean> observeFlag();

    ValueStream<Pair<Integer, Integer>> observeRange();
}
