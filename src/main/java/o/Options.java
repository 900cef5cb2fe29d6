/*
 * Immutable set of seven boolean flags and three nested Options. The public constructor takes a
 * bitmask in which each set bit swaps an argument for its default. DEFAULT is built on a base
 * instance whose fields are all defaults.
 */
package o;

public final class Options {
    public static final Options DEFAULT;
    final boolean flagA;
    final boolean flagB;
    final boolean flagC;
    final boolean flagD;
    final boolean flagE;
    final boolean flagF;
    final boolean flagG;
    final Options itemA;
    final Options itemB;
    final Options itemC;

    private Options(
        final boolean flagA,
        final boolean flagB,
        final boolean flagC,
        final boolean flagD,
        final boolean flagE,
        final Options itemA,
        final boolean flagF,
        final Options itemB,
        final Options itemC,
        final boolean flagG
    ) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.itemA = itemA;
        this.flagF = flagF;
        this.itemB = itemB;
        this.itemC = itemC;
        this.flagG = flagG;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public Options(
        final boolean flagA,
        final boolean flagB,
        final boolean flagC,
        final boolean flagD,
        final boolean flagE,
        final Options itemA,
        final boolean flagF,
        final Options itemB,
        final Options itemC,
        final boolean flagG,
        final int mask
    ) {
        // Defaults are true for flagA, flagB and flagF, false for the other flags and null for
        // itemA. Bits 0x80 and 0x100 make itemB and itemC fall back to the resolved itemA. Mask
        // 1023 sets all ten bits, giving flags A through G as true, true, false, false, false,
        // true, false, with all items null.
        this((mask & 1) != 0 ? true : flagA,
            (mask & 2) != 0 ? true : flagB,
            (mask & 4) != 0 ? false : flagC,
            (mask & 8) != 0 ? false : flagD,
            (mask & 0x10) != 0 ? false : flagE,
            (mask & 0x20) != 0 ? null : itemA,
            (mask & 0x40) != 0 ? true : flagF,
            (mask & 0x80) != 0 ? ((mask & 0x20) != 0 ? null : itemA) : itemB,
            (mask & 0x100) != 0 ? ((mask & 0x20) != 0 ? null : itemA) : itemC,
            (mask & 0x200) != 0 ? false : flagG);
    }

    public Options() {
        this(false, false, false, false, false, null, false, null, null, false, 1023);
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    static {
        new Marker((byte) 0);
        Options base = new Options(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 511 leaves bit 0x200 clear, so this copy of base differs only in having flagG true.
        Options baseFlagged = new Options(false, false, false, false, false, null, false, null, null, true, 511);
        new Options(false, true, false, false, false, null, false, null, null, false, 1021);
        // Mask 988 (0x3DC) keeps the passed flagA, flagB and itemA and defaults the rest. DEFAULT
        // therefore has flagF true, every other flag false, and itemA, itemB and itemC all set to
        // base.
        DEFAULT = new Options(false, false, false, false, false, base, false, null, null, false, 988);
        new Options(false, false, false, false, false, baseFlagged, false, null, null, true, 476);
        new Options(false, true, false, false, false, base, false, null, null, false, 988);
        new Options(false, false, false, true, false, base, false, null, null, false, 983);
        new Options(false, false, false, true, false, base, false, null, null, false, 919);
        new Options(false, false, true, false, false, base, false, null, null, false, 984);
    }

}
