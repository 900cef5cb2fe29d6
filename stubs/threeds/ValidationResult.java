// Stand-in for the 3-D Secure SDK's validation result (Cardinal Commerce's SDK, not served): valid until a
// check fails, with the names of the fields that failed.
package threeds;

import java.util.ArrayList;
import java.util.List;

final class ValidationResult {
    boolean valid = true;
    final List<String> invalidFields = new ArrayList<>();

    void addInvalidField(String name) {
        invalidFields.add(name);
    }

    boolean isValid() {
        return valid;
    }
}
