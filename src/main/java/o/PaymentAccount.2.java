/*
 * Holds a class name, method name, line number and file name, and converts them to and from JSON,
 * with value equality over all four. fromJson leaves a field null when its key is absent. toJson
 * writes only non-null fields, so a null field stays an absent key after a round trip.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class PaymentAccount implements JsonSerializable {
    public String className;
    public Integer lineNumber;
    public String methodName;
    public String fileName;

    @Override
    public final void fromJson(JSONObject object) throws JSONException {
        // The null fallback keeps a missing key as null instead of an empty string.
        className = object.optString("className", null);
        methodName = object.optString("methodName", null);
        // has() keeps a missing key as null rather than 0; getInt throws JSONException if the
        // value is present but not an int.
        lineNumber = object.has("lineNumber") ? Integer.valueOf(object.getInt("lineNumber")) : null;
        fileName = object.optString("fileName", null);
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        if (className != null) {
            stringer.key("className").value(className);
        }
        if (methodName != null) {
            stringer.key("methodName").value(methodName);
        }
        if (lineNumber != null) {
            stringer.key("lineNumber").value(lineNumber);
        }
        if (fileName != null) {
            stringer.key("fileName").value(fileName);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        String value;
        String otherValue;
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rejects any other class outright.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentAccount carouselCardInfo = (PaymentAccount) obj;
        value = className;
        otherValue = carouselCardInfo.className;
        // Two fields match when both are null or equals() holds.
        if (value != null ? !value.equals(otherValue) : otherValue != null) {
            return false;
        }
        value = methodName;
        otherValue = carouselCardInfo.methodName;
        if (value != null ? !value.equals(otherValue) : otherValue != null) {
            return false;
        }
        Integer number = lineNumber;
        Integer otherNumber = carouselCardInfo.lineNumber;
        if (number != null ? !number.equals(otherNumber) : otherNumber != null) {
            return false;
        }
        value = fileName;
        otherValue = carouselCardInfo.fileName;
        if (value != null) {
            result = value.equals(otherValue);
        } else if (otherValue != null) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Follows the 31-multiplier chain ((h(className)*31 + h(methodName))*31 +
        // h(lineNumber))*31 + h(fileName), with null counting as 0; for example, only lineNumber 7
        // set gives 7*31 = 217.
        int hashCode = (className != null ? className.hashCode() : 0) * 31;
        int hashCodeWithMethod = (methodName != null ? methodName.hashCode() : 0) + hashCode;
        hashCode = ((lineNumber != null ? lineNumber.hashCode() : 0) + (hashCodeWithMethod * 31)) * 31;
        if (fileName != null) {
            i = fileName.hashCode();
        }
        return hashCode + i;
    }
}
