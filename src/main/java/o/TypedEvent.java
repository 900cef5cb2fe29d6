/*
 * Event carrying a UUID and a list of typed properties, read from and written to org.json. Reading
 * lets BaseEvent parse its own fields first, then builds one property object per array entry,
 * chosen by that entry's type string. Writing follows the same order after BaseEvent's keys.
 * Equality and hash combine BaseEvent's result with id and the property list.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TypedEvent extends BaseEvent {

    public UUID id;
    public List<TypedProperty> typedProperties;

    @Override
    public final void readFromJson(JSONObject json) throws JSONException {
        super.readFromJson(json);

        // getString throws JSONException if id is absent, and UUID.fromString throws
        // IllegalArgumentException on a malformed value.
        id = UUID.fromString(json.getString("id"));

        String typedPropertiesKey = "typedProperties";
        // optJSONArray returns null when the key is missing or not an array, which leaves
        // typedProperties null rather than empty.
        JSONArray jsonArray = json.optJSONArray(typedPropertiesKey);
        List<TypedProperty> typeProperties = null;

        if (jsonArray != null) {
            int length = jsonArray.length();
            typeProperties = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("type");
                TypedProperty typedProperty;

                if ("boolean".equals(type)) {
                    typedProperty = new BooleanProperty();
                } else if ("dateTime".equals(type)) {
                    typedProperty = new DateTimeProperty();
                } else if ("double".equals(type)) {
                    typedProperty = new DoubleProperty();
                } else if ("long".equals(type)) {
                    typedProperty = new LongProperty();
                } else if ("string".equals(type)) {
                    typedProperty = new StringProperty();
                } else {
                    // Any other type, such as "int", aborts the whole read; typedProperties keeps
                    // its previous list because it is assigned only after the loop, though id has
                    // already been replaced.
                    throw new JSONException("Unsupported type: " + type);
                }

                // Each property parses its own fields from the same array element that named its
                // type.
                typedProperty.readFromJson(jsonObject);
                typeProperties.add(typedProperty);
            }
        }

        this.typedProperties = typeProperties;
    }

    @Override
    public final void writeToJson(JSONStringer writer) throws JSONException {
        super.writeToJson(writer);

        writer
            .key("id").value(id);

        JsonHelper.writeList(writer, "typedProperties", typedProperties);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o)) return false;

        TypedEvent that = (TypedEvent) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return typedProperties != null ? typedProperties.equals(that.typedProperties) : that.typedProperties == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (typedProperties != null ? typedProperties.hashCode() : 0);
        return result;
    }

    @Override
    public final String getType() {
        return "event";
    }
}
