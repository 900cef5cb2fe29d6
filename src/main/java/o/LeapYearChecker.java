/*
 * Offers a single shared instance and a static Gregorian leap-year test.
 */
package o;

import java.io.Serializable;

public final class LeapYearChecker extends FNBOPrefilledApplicationResponse implements Serializable {
    public static final LeapYearChecker INSTANCE = new LeapYearChecker();

    private LeapYearChecker() {
        super();
    }

    public static boolean isLeapYear(long year) {
        // (3 & year) == 0 tests divisibility by four, and this holds for negative years too; 1900
        // fails the century rule, while 2000 passes by the 400 rule.
        return (3 & year) == 0 && (year % 100 != 0 || year % 400 == 0);
    }
}
