/*
 * Abstract base whose subclasses supply a list of isDefault items.
 */
package o;

import java.util.List;

public abstract class getUniqueCardId {
    public abstract List<isDefault> items();
}
