/*
 * Extends component36 with homepage and privacy URIs, a logo, two setSuccess values, a scope list
 * and a text string. These are stored once at construction. toJsonObject takes the superclass's
 * JSON object and adds each of them that is present.
 */
package o;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class setGeneralMarketing extends component36 {
    private final URI homepageUri;
    private final Button logo;
    private final URI privacyUri;
    private final List<BpruErrorData> scopes;
    private final setSuccess tosAccepted;
    private final setSuccess tosDeclined;
    private final String tosText;

    /**
     * The positional arguments map as follows: uri to homepageUri, button to logo, uri2 to
     * privacyUri, setsuccess to tosAccepted, setsuccess2 to tosDeclined, list to scopes and str2
     * to tosText. The other six arguments, including map and setsuccess3, go to the superclass.
     */
    public setGeneralMarketing(setConsentUpdateOrCreateSuccessful successful, BPmeCreateOrUpdateUserConsent bPmeCreateOrUpdateUserConsent, String str, Set<String> set, URI uri, Button button, URI uri2, setSuccess setsuccess, setSuccess setsuccess2, List<BpruErrorData> list, String str2, Map<String, Object> map, setSuccess setsuccess3) {
        super(successful, bPmeCreateOrUpdateUserConsent, str, set, map, setsuccess3);
        this.homepageUri = uri;
        this.logo = button;
        this.privacyUri = uri2;
        this.tosAccepted = setsuccess;
        this.tosDeclined = setsuccess2;
        if (list != null) {
            // Copies the caller's list and wraps the copy as unmodifiable, so later changes to the
            // passed list do not show up here; a null list stays null.
            this.scopes = Collections.unmodifiableList(new ArrayList<>(list));
        } else {
            this.scopes = null;
        }
        this.tosText = str2;
    }

    @Override // o.component36
    public setExpiration toJsonObject() {
        // Starts from the superclass's object, so its entries come first and these are added on
        // top.
        setExpiration object = super.toJsonObject();
        URI uri = this.homepageUri;
        if (uri != null) {
            // Each null field is skipped rather than written. URIs and setSuccess values are
            // written as their toString output, and the logo as its toJsonValue.
            object.put("", uri.toString());
        }
        Button button = this.logo;
        if (button != null) {
            object.put("", button.toJsonValue());
        }
        URI uri2 = this.privacyUri;
        if (uri2 != null) {
            object.put("", uri2.toString());
        }
        setSuccess setsuccess = this.tosAccepted;
        if (setsuccess != null) {
            object.put("", setsuccess.toString());
        }
        setSuccess setsuccess2 = this.tosDeclined;
        if (setsuccess2 != null) {
            object.put("", setsuccess2.toString());
        }
        List<BpruErrorData> list = this.scopes;
        // An empty scope list is treated like a null one and left out.
        if (list != null && !list.isEmpty()) {
            object.put("", this.scopes);
        }
        String str = this.tosText;
        if (str != null) {
            object.put("", str);
        }
        return object;
    }
}
