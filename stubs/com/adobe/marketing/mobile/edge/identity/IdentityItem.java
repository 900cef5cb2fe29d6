// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile.edge.identity;

import java.util.HashMap;
import java.util.Map;

/** One identity: its id, authentication state and whether it is primary. */
public final class IdentityItem {

    private final String id;
    private final AuthenticatedState authenticatedState;
    private final boolean primary;

    public IdentityItem(String id, AuthenticatedState authenticatedState, boolean primary) {
        this.id = id;
        this.authenticatedState = authenticatedState == null ? AuthenticatedState.AMBIGUOUS : authenticatedState;
        this.primary = primary;
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("authenticatedState", authenticatedState.name().toLowerCase());
        map.put("primary", primary);
        return map;
    }
}
