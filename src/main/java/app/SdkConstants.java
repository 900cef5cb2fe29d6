/*
 * Static SDK settings: an enabled switch, supported version strings, one-letter and two-digit
 * codes as char arrays, and a version string.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SdkConstants {
    public static final boolean ENABLED;
    public static final char[] EMPTY;
    /**
     * Arrays.asList yields a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<String> SUPPORTED_VERSIONS;
    /**
     * These arrays are shared and mutable, so writing into one changes it for every reader.
     */
    public static final char[] YES;
    public static final char[] ENABLED_FLAG;
    public static final char[] NO;
    public static final char[] CODE_01;
    public static final char[] CODE_06;
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String version;

    static {
        ENABLED = true;
        EMPTY = new char[0];
        new ArrayList<>();
        SUPPORTED_VERSIONS = Arrays.asList(new String[]{"2.1.0", "2.2.0"});
        YES = "Y".toCharArray();
        ENABLED_FLAG = "Y".toCharArray();
        NO = "N".toCharArray();
        CODE_01 = "01".toCharArray();
        CODE_06 = "06".toCharArray();
        version = "2.2.7-3";
    }
}
