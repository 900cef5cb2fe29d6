package o;

/**
 * An item with a key and a label, the base of {@link AttributionFailureInfo}.
 */
public class LabeledItem {
    public final String key;

    public final String label;

    public LabeledItem(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
