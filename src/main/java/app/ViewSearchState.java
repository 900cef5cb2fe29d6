/*
 * Abstract base for state objects that subclasses inflate from XML attributes, hand callbacks and
 * names to, and duplicate. clone delegates to the subclass copy, and copyFrom carries over the
 * ids, tag name, mode and callback map.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewSearchState {
    HashMap<String, CustomAttribute> callbacksByKey;
    protected int mode;
    /**
     * Both ids start at -1 until they are set or copied.
     */
    public int primaryId = -1;
    int secondaryId = -1;
    String tagName = null;

    public abstract ViewSearchState copy();

    public abstract void setCallbacks(HashMap<String, AttributeCurve> hashMap);

    abstract void inflate(Context context, AttributeSet attributeSet);

    abstract void setNames(HashSet<String> hashSet);

    public void setValues(HashMap<String, Integer> hashMap) {
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Uses the subclass copy instead of Object.clone, so no Cloneable is needed and this never
        // throws CloneNotSupportedException itself.
        return copy();
    }

    public ViewSearchState copyFrom(ViewSearchState viewSearchState) {
        this.primaryId = viewSearchState.primaryId;
        this.secondaryId = viewSearchState.secondaryId;
        this.tagName = viewSearchState.tagName;
        this.mode = viewSearchState.mode;
        // The map reference is shared, not copied, so later changes to it show up in both objects.
        this.callbacksByKey = viewSearchState.callbacksByKey;
        return this;
    }
}
