/*
 * Immutable value that holds a report level before a version, that version, and a report level
 * after it, with value-based equals, hashCode and toString. The four-argument constructor fills in
 * defaults from a bit mask, then delegates to the checked three-argument constructor. DEFAULT is
 * built that way.
 */
package o;

public final class NullabilityStatus {
    public static final Companion DEFAULT_MARKER = new Companion((byte) 0);
    /**
     * Mask 6 sets both bits, so DEFAULT is STRICT before, VersionInfo(0) as the version and STRICT
     * after; the two null arguments are never used.
     */
    private static final NullabilityStatus DEFAULT = new NullabilityStatus(NullabilityReportLevel.STRICT, (VersionInfo) null, (NullabilityReportLevel) null, 6);
    final NullabilityReportLevel reportLevelAfter;
    final NullabilityReportLevel reportLevelBefore;
    final VersionInfo sinceVersion;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Both report levels go through ParamChecks.notNull. sinceVersion may be null, which equals
     * and hashCode both allow for.
     */
    public NullabilityStatus(NullabilityReportLevel reportLevelBefore, VersionInfo sinceVersion, NullabilityReportLevel reportLevelAfter) {
        ParamChecks.notNull(reportLevelBefore, "");
        ParamChecks.notNull(reportLevelAfter, "");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    // Bit 2 of the mask defaults sinceVersion, bit 4 defaults reportLevelAfter to reportLevelBefore.
    public NullabilityStatus(NullabilityReportLevel reportLevelBefore, VersionInfo sinceVersion, NullabilityReportLevel reportLevelAfter, int mask) {
        // With mask 4 alone and a null reportLevelAfter, the after level copies reportLevelBefore,
        // so that null never reaches the notNull check.
        this(reportLevelBefore, (mask & 2) != 0 ? new VersionInfo(0) : sinceVersion, (mask & 4) != 0 ? reportLevelBefore : reportLevelAfter);
    }

    public static final NullabilityStatus getDefault() {
        return DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityStatus)) {
            return false;
        }
        NullabilityStatus other = (NullabilityStatus) obj;
        if (this.reportLevelBefore != other.reportLevelBefore) {
            return false;
        }
        if (!ParamChecks.equal(this.sinceVersion, other.sinceVersion)) {
            return false;
        }
        return this.reportLevelAfter == other.reportLevelAfter;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode();
        VersionInfo version = this.sinceVersion;
        // Combines the same three fields that equals compares, using multiplier 31 and 0 for a
        // null sinceVersion, so equal objects hash equally.
        return (((hashCode * 31) + (version == null ? 0 : version.hashCode())) * 31) + this.reportLevelAfter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaNullabilityAnnotationsStatus(reportLevelBefore=");
        sb.append(this.reportLevelBefore);
        sb.append(", sinceVersion=");
        sb.append(this.sinceVersion);
        sb.append(", reportLevelAfter=");
        sb.append(this.reportLevelAfter);
        sb.append(')');
        return sb.toString();
    }
}
