/*
 * Holds a requirement level, two long limits, a ValueSet and four boolean flags, and gives value
 * equality over all of them. DEFAULT is built once from a fresh Builder, whose defaults match the
 * field initializers. The private constructor copies builder fields, some of them only on newer
 * Android API levels. The public copy constructor copies another instance field by field.
 */
package app;

import android.os.Build;

public final class Requirements {
    public static final Requirements DEFAULT;
    /**
     * These initializers are what the no-argument constructor leaves in place. The builder
     * constructor also keeps them for limit, maxLimit and values below API 24.
     */
    public RequirementLevel requirement = RequirementLevel.NOT_REQUIRED;
    public long limit = -1L;
    public long maxLimit = -1L;
    public ValueSet values = new ValueSet();
    public boolean primaryRequired;
    public boolean secondaryRequired;
    public boolean tertiaryRequired;
    public boolean quaternaryRequired;

    static {
        final Builder builder = new Builder();
        DEFAULT = new Requirements(builder);
    }

    public Requirements() {
    }

    private Requirements(final Builder builder) {
        this.primaryRequired = builder.primaryRequired;
        if (Build.VERSION.SDK_INT >= 23) {
            // The builder value is read but not applied.
            boolean ignored = builder.secondaryRequired;
        }
        this.secondaryRequired = false;
        this.requirement = builder.requirement;
        this.tertiaryRequired = builder.tertiaryRequired;
        this.quaternaryRequired = builder.quaternaryRequired;
        if (Build.VERSION.SDK_INT >= 24) {
            this.values = builder.values;
            this.limit = builder.limit;
            this.maxLimit = builder.maxLimit;
        }
    }

    /**
     * The ValueSet reference is shared with other, not duplicated, so changes made through either
     * object show in both.
     */
    public Requirements(final Requirements other) {
        this.primaryRequired = other.primaryRequired;
        this.secondaryRequired = other.secondaryRequired;
        this.requirement = other.requirement;
        this.tertiaryRequired = other.tertiaryRequired;
        this.quaternaryRequired = other.quaternaryRequired;
        this.values = other.values;
        this.limit = other.limit;
        this.maxLimit = other.maxLimit;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // An exact class match is required, and values is compared with its own equals only
            // after the primitive checks pass.
            if (this.getClass() == o.getClass()) {
                final Requirements other = (Requirements)o;
                return this.primaryRequired == other.primaryRequired && this.secondaryRequired == other.secondaryRequired && this.tertiaryRequired == other.tertiaryRequired && this.quaternaryRequired == other.quaternaryRequired && this.limit == other.limit && this.maxLimit == other.maxLimit && this.requirement == other.requirement && this.values.equals(other.values);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.requirement.hashCode();
        final int primary = this.primaryRequired ? 1 : 0;
        final int secondary = this.secondaryRequired ? 1 : 0;
        final int tertiary = this.tertiaryRequired ? 1 : 0;
        final int quaternary = this.quaternaryRequired ? 1 : 0;
        final long limit = this.limit;
        final long maxLimit = this.maxLimit;
        // This is a 31-multiplier fold over the same fields that equals compares. Each long is
        // folded by XOR of its two halves, so the default -1 becomes (int)(0xFFFFFFFFFFFFFFFF ^
        // 0x00000000FFFFFFFF) = 0.
        return ((((((hashCode * 31 + primary) * 31 + secondary) * 31 + tertiary) * 31 + quaternary) * 31 + (int)(limit ^ limit >>> 32)) * 31 + (int)(maxLimit ^ maxLimit >>> 32)) * 31 + this.values.hashCode();
    }

    /**
     * Mutable package-visible fields, set to the same defaults as the outer class and read by the
     * private Requirements constructor.
     */
    public static final class Builder {
        boolean primaryRequired;
        boolean secondaryRequired;
        RequirementLevel requirement;
        boolean tertiaryRequired;
        boolean quaternaryRequired;
        long limit;
        long maxLimit;
        ValueSet values;

        public Builder() {
            this.primaryRequired = false;
            this.secondaryRequired = false;
            this.requirement = RequirementLevel.NOT_REQUIRED;
            this.tertiaryRequired = false;
            this.quaternaryRequired = false;
            this.limit = -1L;
            this.maxLimit = -1L;
            this.values = new ValueSet();
        }
    }
}
