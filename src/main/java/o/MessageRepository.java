/*
 * Declares the message area's data and navigation contract: counts and readiness flags, fragment
 * and intent creation, composer navigation, and a DistributionVersion that can be set and
 * observed. DefaultImpls supplies the default-argument form of goToMoreFragment.
 */
package o;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

public interface MessageRepository {
    void clear();

    Intent createIntent(Context context, String value);

    int getCount();

    Fragment getFragment(String first, boolean firstFlag, boolean secondFlag, String second);

    String getKey();

    void goToComposer(ComposerHint composerHint);

    void goToMoreFragment(boolean flag, ComposerHint composerHint);

    boolean hasData();

    boolean isLoaded();

    boolean isReady();

    Observable<DistributionVersion> observeVersion();

    void refresh();

    void setVersion(DistributionVersion distributionVersion);

    final class DefaultImpls {
        // Fills in the defaults of goToMoreFragment for the arguments flagged in the mask
        public static void goToMoreFragment$default(MessageRepository repository, boolean flag, ComposerHint hint,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToMoreFragment");
            }
            // Bit 1 of mask replaces flag with false, and bit 2 replaces hint with
            // ComposerHint.NONE. For example, mask 3 calls goToMoreFragment(false, NONE) whatever
            // was passed, while mask 0 passes both arguments through. A non-null handler has
            // already thrown above.
            repository.goToMoreFragment((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? ComposerHint.NONE : hint);
        }
    }
}
