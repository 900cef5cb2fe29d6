/*
 * Shared swipe state keyed by string id, whose collections are wrapped so each single call is
 * synchronized; iterating them still requires holding the collection's own monitor.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.swipe.SwipeRevealLayout;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SwipeRevealState {
    public final Set<String> lockedCardIds = Collections.synchronizedSet(new HashSet());
    public final Object lock = new Object();
    public final Map<String, SwipeRevealLayout> swipeLayouts = Collections.synchronizedMap(new HashMap());
    public Map<String, Integer> swipeStates = Collections.synchronizedMap(new HashMap());
    volatile boolean locked = false;
}
