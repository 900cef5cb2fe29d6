/*
 * Builds a lookup table from each ErrorKind ordinal to a case number, from 1 for EXCEPTION up to 5
 * for SOCKET_TIMEOUT_EXCEPTION, for use by switch statements over ErrorKind. Kinds not listed keep
 * the default 0. The table is filled once, in the static initializer, when the class is first
 * used.
 */
package o;

final class CountryPrefixSwitchMap {
    static final int[] $SwitchMap$app$ErrorKind;
    private static int stateA = 1;
    private static int stateB = 0;

    // The stateA/stateB updates are counter arithmetic that does not affect the mapping.
    static {
        // Sized from values(), so every current ordinal is a valid index, including kinds that get
        // no case.
        $SwitchMap$app$ErrorKind = new int[ErrorKind.values().length];
        // Each assignment sits in its own try, so a constant missing from ErrorKind at run time
        // raises NoSuchFieldError. That leaves only its own slot at 0, and the other slots still
        // get filled.
        try {
            $SwitchMap$app$ErrorKind[ErrorKind.EXCEPTION.ordinal()] = 1;
            int value = stateB;
            int common = value & 0x31;
            int either = value | 0x31;
            // The % 128 keeps each result within -127 to 127.
            stateA = (((common | either) << 1) - (either ^ common)) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$ErrorKind[ErrorKind.IO_EXCEPTION.ordinal()] = 2;
            int value = stateA;
            int common = value & 0x5b;
            int doubled = (value ^ 0x5b | common) << 1;
            int negated = -((value | 0x5b) & ~common);
            stateB = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$ErrorKind[ErrorKind.PROTOCOL_EXCEPTION.ordinal()] = 3;
            int value = stateA;
            int common = value & 0x77;
            int either = value ^ 0x77 | common;
            stateB = ((common ^ either) + ((either & common) << 1)) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$ErrorKind[ErrorKind.MALFORMED_URL_EXCEPTION.ordinal()] = 4;
            int value = stateA;
            int common = value & 0x25;
            int either = value ^ 0x25 | common;
            stateB = ((common & either) + (either | common)) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$ErrorKind[ErrorKind.SOCKET_TIMEOUT_EXCEPTION.ordinal()] = 5;
            int value = stateA;
            int common = value & 0x55;
            int either = value ^ 0x55 | common;
            int sum = (common ^ either) + ((either & common) << 1);
            stateB = sum % 128;
            if ((sum % 2 != 0 ? 0 : 79) != 79) {
                try {
                    ((CountryPrefixSwitchMap) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (NoSuchFieldError ignored) {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
