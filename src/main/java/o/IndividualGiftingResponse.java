/*
 * Supplies request headers as a map, with DEFAULT built once by createDefault when the interface
 * is initialized.
 */
package o;

import java.util.Collections;
import java.util.Map;

public interface IndividualGiftingResponse {
    IndividualGiftingResponse DEFAULT = createDefault();

    static IndividualGiftingResponse createDefault() {
        new IndividualGiftingResponse() {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }
        };
        // The default actually returned is a getVirtualCardNumber built from a Builder's headers
        // after its read flag is set.
        getVirtualCardNumber.Builder builder = new getVirtualCardNumber.Builder();
        builder.read = true;
        return new getVirtualCardNumber(builder.headers);
    }

    Map<String, String> getHeaders();
}
