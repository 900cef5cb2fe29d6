/*
 * Long-valued JSON field. read and write let the superclass handle its own entries first and then
 * handle "value". The no-argument write reports the kind as "long". Equality and hashing combine
 * the superclass result with the value.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LongField extends AddPaypalMockData {
    public long value;

    @Override
    public final void read(JSONObject json) throws JSONException {
        super.read(json);
        // getLong throws JSONException when "value" is missing, so an absent key fails the whole
        // read instead of leaving a default.
        this.value = json.getLong("value");
    }

    @Override
    public final void write(JSONStringer stringer) throws JSONException {
        super.write(stringer);
        stringer.key("value").value(this.value);
    }

    @Override
    public final String write() {
        return "long";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        if (this.value == ((LongField) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        long value = this.value;
        // Folds the 64-bit value into an int by XORing its high and low halves; for example, value
        // 1L<<32 gives 0x100000001, which casts to 1.
        return hashCode + ((int) (value ^ (value >>> 32)));
    }
}
