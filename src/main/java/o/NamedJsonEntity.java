/*
 * Adds a required name field to JsonEntity's JSON reading and writing, and folds name into
 * equality and hashing after the superclass's own checks.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class NamedJsonEntity extends JsonEntity {
    public String name;

    public void fromJson(JSONObject jSONObject) throws JSONException {
        super.fromJson(jSONObject);
        // getString throws JSONException when the key is absent, and by then the superclass fields
        // have already been read.
        this.name = jSONObject.getString("name");
    }

    public void toJson(JSONStringer jSONStringer) throws JSONException {
        super.toJson(jSONStringer);
        jSONStringer.key("name").value(this.name);
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        // An exact runtime-class match is required, so an instance of a subclass never equals a
        // parent-class instance.
        if (obj != null && getClass() == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            }
            NamedJsonEntity namedJsonEntity = (NamedJsonEntity) obj;
            String str = this.name;
            String str2 = namedJsonEntity.name;
            if (str != null ? str.equals(str2) : str2 == null) {
                z = true;
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        // Example: a super hash of 7 and a null name give 217.
        int hashCode = super.hashCode() * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
