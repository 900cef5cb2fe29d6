/*
 * Exposes a boolean flag and an integer pair as observable coroutine flows.
 */
package o;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

public interface FeatureFlagSource {
    Flow<Boolean> observeFlag();

    Flow<Pair<Integer, Integer>> observeRange();
}
