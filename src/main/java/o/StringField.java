/*
 * String-valued JSON field. read and write let the superclass handle its own entries first and
 * then handle "value". The no-argument write reports the kind as "string". equals and hashCode
 * combine the superclass result with a null-aware use of the value.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class StringField extends AddPaypalMockData {
    public String value;

    @Override
    public final void read(JSONObject json) throws JSONException {
        super.read(json);
        // getString throws JSONException when "value" is missing, so an absent key fails the read
        // instead of leaving null.
        this.value = json.getString("value");
    }

    @Override
    public final void write(JSONStringer stringer) throws JSONException {
        super.write(stringer);
        stringer.key("value").value(this.value);
    }

    @Override
    public final String write() {
        return "string";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        String value = this.value;
        String otherValue = ((StringField) obj).value;
        // Two null values are equal, and a null value never equals a non-null one.
        if (value != null) {
            return value.equals(otherValue);
        }
        if (otherValue == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        String value = this.value;
        // A null value adds 0, so the hash is then just the superclass hash times 31.
        return hashCode + (value != null ? value.hashCode() : 0);
    }
}
