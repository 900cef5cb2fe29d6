/*
 * Singleton logger that, when the inherited read flag is on, attaches consent data from a new
 * BPmeUserConsents and the "EMVCoLoggerV1" tag before passing a message to the base logger's error
 * or debug call. read() creates the single instance lazily. Each logging and overriding method
 * first moves the shared slot and cursor counters by a fixed amount modulo 128, and the parity of
 * the result picks an early return or a branch.
 */
package o;

public class ConsentLogger extends BaseLogger {
    /**
     * Volatile so a thread that sees a non-null instance in read() also sees it fully constructed.
     */
    private static volatile ConsentLogger instance = null;

    // Counters updated by every method; their parity selects the branches below.
    private static int slot = 0;

    private static int cursor = 1;

    private ConsentLogger() {
        // Once instance is set, any further construction fails, which leaves read() as the only
        // way to obtain the logger.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
    }

    public static ConsentLogger read() {
        // The unlocked check skips locking after creation; the second check under the lock stops
        // two racing threads from each building one.
        if (instance == null) {
            synchronized (ConsentLogger.class) {
                if (instance == null) {
                    instance = new ConsentLogger();
                }
            }
        }
        return instance;
    }

    public final void log(String str, String str2) {
        int i = slot;
        // Equals (slot + 115) % 128, since ((a | b) << 1) - (a ^ b) is a + b; slot 0 gives cursor
        // 115.
        cursor = (((i | 116) << 1) - (i ^ 116) - 1) % 128;
        // Consent data and tag are stored on the base fields before logError, so that call runs
        // with them already set.
        if (super.read) {
            super.consentData = new BPmeUserConsents().consentData;
            super.write = "EMVCoLoggerV1";
            super.logError(str, str2, null);
            int i2 = cursor;
            int i3 = i2 & 99;
            slot = ((((i2 ^ 99) | i3) << 1) - ~-((i2 | 99) & ~i3) - 1) % 128;
        }
        int i4 = cursor;
        int i5 = i4 & 83;
        int i6 = ((i4 ^ 83) | i5) << 1;
        int i7 = -((i4 | 83) & ~i5);
        // Works out to cursor + 83: with cursor 115 this is 198, slot becomes 70 and, 198 being
        // even, the method returns.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        slot = i8 % 128;
        if (i8 % 2 == 0) {
            return;
        }
        try {
            ((ConsentLogger) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void read(String str, String str2) {
        int i = cursor;
        int i2 = i & 55;
        int i3 = i | 55;
        // (a & b) + (a | b) is a + b, so slot becomes (cursor + 55) % 128.
        slot = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        if (super.read) {
            super.consentData = new BPmeUserConsents().consentData;
            super.write = "EMVCoLoggerV1";
            super.logDebug(str, str2, null);
            slot = (cursor + 57) % 128;
        }
        int i4 = cursor;
        // The sum is cursor + 49, so an odd cursor gives an even sum and ends the method here.
        int i5 = (i4 & 49) + (i4 | 49);
        slot = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void read(ConsentRecord consentRecord) {
        int i = slot;
        // -2 - ~x is x - 1, so cursor becomes (slot + 115) % 128, and its parity picks the branch
        // below.
        int i2 = -2 - ~((i & 116) + (i | 116));
        cursor = i2 % 128;
        String str;
        String str2;
        if (i2 % 2 != 0) {
            // A null consentRecord throws NullPointerException here, before the read flag is
            // checked.
            str = String.valueOf(consentRecord.write);
            str2 = consentRecord.description;
            if (!ConsentLogger.read) {
                int i3 = slot;
                // With the flag off nothing is logged; cursor only advances by 117.
                cursor = ((i3 & 117) + (i3 | 117)) % 128;
                return;
            }
        } else {
            str = String.valueOf(consentRecord.write);
            str2 = consentRecord.description;
            boolean enabled = ConsentLogger.read;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (!enabled) {
                int i3 = slot;
                cursor = ((i3 & 117) + (i3 | 117)) % 128;
                return;
            }
        }
        // Reached only with the flag on; the record's text goes to logDebug the same way as in the
        // two-string read.
        super.consentData = new BPmeUserConsents().consentData;
        super.write = "EMVCoLoggerV1";
        super.logDebug(str, str2, null);
        int i3 = slot;
        int i4 = i3 & 99;
        int i5 = (i3 | 99) & ~i4;
        int i6 = i4 << 1;
        cursor = ((i5 & i6) + (i5 | i6)) % 128;
        int i7 = slot;
        // Final cursor is (slot + 117) % 128, for example 117 when slot is 0.
        cursor = ((i7 & 117) + (i7 | 117)) % 128;
    }

    @Override // o.BaseLogger
    public final LoggerConfig getConfig() {
        int i = cursor;
        // The sum is cursor + 75; its parity picks the branch, and each branch calls
        // super.getConfig().
        int i2 = (i ^ 75) + ((i & 75) << 1);
        slot = i2 % 128;
        LoggerConfig config;
        if (i2 % 2 != 0) {
            config = super.getConfig();
            try {
                ((ConsentLogger) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            config = super.getConfig();
        }
        return config;
    }

    @Override // o.BaseLogger
    public final void write() {
        int i = cursor;
        int i2 = i & 101;
        int i3 = i | 101;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        slot = i4 % 128;
        // Parity is fixed before super.write() runs; in the even case slot then moves to (cursor +
        // 97) % 128.
        boolean odd = i4 % 2 != 0;
        super.write();
        if (!odd) {
            int i5 = cursor;
            slot = (((i5 | 97) << 1) - (i5 ^ 97)) % 128;
            return;
        }
        try {
            throw new ArithmeticException();
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
