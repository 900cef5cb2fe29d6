/*
 * Reads the "ef" array from a JSON object and returns a provider built from the "v" field of an
 * entry whose "ty" is 0. Fields other than "ef" are skipped with their values. Each array element
 * is an object read field by field; "v" is parsed with the parent data only when a "ty" of 0
 * appeared earlier in that same object. When several entries match, each new provider replaces the
 * last, so the last one is returned; with no match the result is null.
 */
package o;

import java.io.IOException;

final class ValueReader {

    /**
     * Name selectors: selectName returns 0 for "ef", and for VALUE 0 for "ty" and 1 for "v".
     */
    private static final JsonStreamReader.CustomActionResultReceiver NAME = JsonStreamReader.CustomActionResultReceiver.read("ef");
    private static final JsonStreamReader.CustomActionResultReceiver VALUE = JsonStreamReader.CustomActionResultReceiver.read("ty", "v");

    static EngagementContextProvider readProvider(JsonStreamReader reader, PersonRequestData$Companion parent) throws IOException {
        EngagementContextProvider provider = null;
        while (reader.hasNext()) {
            if (reader.selectName(NAME) != 0) {
                reader.skipName();
                reader.skipValue();
            } else {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    // Reset for each array element so a "ty" seen in one object does not allow
                    // reading the "v" of the next.
                    boolean assetFound = false;
                    while (reader.hasNext()) {
                        switch (reader.selectName(VALUE)) {
                            case 0:
                                // The value is only read when the type entry is 0.
                                assetFound = reader.nextInt() == 0;
                                break;
                            case 1:
                                // If "v" comes before "ty" in an object, it is skipped even when
                                // "ty" is later 0.
                                if (assetFound) {
                                    provider = new EngagementContextProvider(EffectValueParser.parse(reader, parent));
                                    break;
                                } else {
                                    reader.skipValue();
                                    break;
                                }
                            default:
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                }
                reader.endArray();
            }
        }
        return provider;
    }
}
