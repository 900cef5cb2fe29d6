/*
 * A LabeledItem built from two strings that also carries an integer code.
 */
package o;

public final class AttributionFailureInfo extends LabeledItem {
    public final int code;

    public AttributionFailureInfo(String str, String str2, int i) {
        super(str, str2);
        this.code = i;
    }
}
