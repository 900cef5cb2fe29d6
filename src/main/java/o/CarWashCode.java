/*
 * Lombok data holder for a value, label and PersonalMarketing.
 */
package o;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public final class CarWashCode {

    private String value;
    private String label;

    private PersonalMarketing marketing;
}
