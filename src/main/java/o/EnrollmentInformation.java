/*
 * Maps an id, an optional name and a list of PaymentAccount frames to and from org.json, with
 * equality and hashing over all three fields.
 */
package o;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * JSON model with an id, an optional name and a list of frames.
 */
public final class EnrollmentInformation implements JsonSerializable {

    public long id;

    public String name;

    public List<PaymentAccount> frames;

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // getLong throws JSONException when id is missing or not numeric, so parsing fails instead
        // of defaulting.
        id = json.getLong("id");
        // An absent name yields the null fallback rather than an empty string.
        name = json.optString("name", null);
        frames = JsonHelper.parseList(json, "frames", PaymentAccountCreator.creator());
    }

    @Override
    public void toJson(JSONStringer out) throws JSONException {
        out.key("id").value(id);
        // A null name is left out, so fromJson reads it back as null.
        if (name != null) {
            out.key("name").value(name);
        }
        JsonHelper.writeList(out, "frames", frames);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        EnrollmentInformation that = (EnrollmentInformation) obj;

        if (id != that.id) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return frames != null ? frames.equals(that.frames) : that.frames == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits: for id 0x100000005 the shift gives 1, the XOR gives
        // 0x100000004, and the cast keeps 4.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (frames != null ? frames.hashCode() : 0);
        return result;
    }
}
