/*
 * Serializes and deserializes EnrollmentInformation as a JSON object, using the injected writer
 * and reader to turn field keys into and from integer codes. Writing emits the additional data
 * list only when it is non-null, and always emits the two string fields. Reading walks the
 * object's entries and dispatches on the index the reader returns, skipping keys it does not know.
 * Gson supplies the nested adapter for the list field in both directions.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.EnrollmentInformation;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

// Field names are written and read as numeric ids.
public final class EnrollmentInformationAdapter extends BaseJsonAdapter implements IndexedJsonAdapter {
    private Gson gson;
    private FieldNameReader fieldIndexReader;
    private FieldNameWriter nameWriter;

    @Override
    public final void write(JsonOutput out, Object obj) throws IOException {
        // A null object is written as a JSON null rather than as an empty object.
        if (obj == null) {
            out.nullValue();
            return;
        }
        EnrollmentInformation enrollmentInformation = (EnrollmentInformation) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        out.beginObject();
        // A null list is left out entirely, so a reader finds the key missing instead of a null
        // value.
        if (enrollmentInformation.additionalEnrollmentData != null) {
            nameWriter.write(out, 154);
            AdapterLookup.forValue(gson, new AdditionalEnrollmentDataListType(), enrollmentInformation.additionalEnrollmentData).write(out, enrollmentInformation.additionalEnrollmentData);
        }
        // Both string fields are written whether or not they are null.
        nameWriter.write(out, 52);
        out.value(enrollmentInformation.enrollmentState);
        nameWriter.write(out, 57);
        out.value(enrollmentInformation.paydiantCorrelationId);
        out.endObject();
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        // A top-level JSON null consumes the token and yields a null object.
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }
        EnrollmentInformation enrollmentInformation = new EnrollmentInformation();
        Gson gson = this.gson;
        FieldNameReader fieldIndexReader = this.fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = fieldIndexReader.readIndex(in);
            // Nullness is checked before the switch. A known field holding null takes break and
            // falls through to the nextNull call after the switch, which consumes the null token.
            boolean notNull = in.peek() != JsonTokenKind.NULL;
            switch (fieldIndex) {
                case 18:
                    if (notNull) {
                        enrollmentInformation.additionalEnrollmentData = (List) gson.IconCompatParcelizer(new AdditionalEnrollmentDataListType()).read(in);
                        // continue skips the trailing nextNull, because the nested read has
                        // already consumed the value.
                        continue;
                    } else {
                        enrollmentInformation.additionalEnrollmentData = null;
                        break;
                    }
                case 196:
                    if (notNull) {
                        // A boolean is accepted for a string field and stored as its text, so true
                        // becomes "true".
                        String value = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        enrollmentInformation.enrollmentState = value;
                        continue;
                    }
                    enrollmentInformation.enrollmentState = null;
                    break;
                case 199:
                    if (notNull) {
                        String value = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        enrollmentInformation.paydiantCorrelationId = value;
                        continue;
                    }
                    enrollmentInformation.paydiantCorrelationId = null;
                    break;
                // An unknown index has its value skipped, so extra keys in the input do not cause
                // an error.
                default:
                    in.skipValue();
                    continue;
            }
            // Reached only through the break in the null branches.
            in.nextNull();
        }
        in.endObject();
        return enrollmentInformation;
    }

    public EnrollmentInformationAdapter(Gson gson, FieldNameReader fieldIndexReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.nameWriter = nameWriter;
    }
}
