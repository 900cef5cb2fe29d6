/*
 * Defines the kotlin.suspend name constant. Class initialization also builds a MemberId from
 * errorFor.PARENT and a suspend name created with false, then discards it.
 */
package o;

public final class onStartJob {
    public static final BraintreeClientHolder KOTLIN_SUSPEND = new BraintreeClientHolder("kotlin.suspend");

    static {
        BraintreeClientHolder parent = errorFor.PARENT;
        ClassNameHolder suspendName = new ClassNameHolder("suspend", false);
        AnalyticsDatabase_Impl.checkValue(suspendName, "");
        new MemberId(parent, suspendName);
    }
}
