/*
 * Defines a work request type. Its builder sets the input merger to OverwritingInputMerger, and
 * the request is built from the builder's id, spec and tags.
 */
package o;

import androidx.work.OverwritingInputMerger;

public final class ApptentiveActivityInfoCallback extends WorkRequestBase {

    public static final class Builder extends WorkRequestBase.Builder {
        @Override
        final WorkRequestBase buildRequest() {
            boolean configured = this.configured;
            return new ApptentiveActivityInfoCallback(this);
        }

        @Override
        final WorkRequestBase.Builder self() {
            return this;
        }

        public Builder(Class cls) {
            super(cls);
            // With this merger, when inputs from several prerequisite works are combined, a later
            // value for a key replaces an earlier one.
            this.spec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }

    ApptentiveActivityInfoCallback(Builder builder) {
        super(builder.id, builder.spec, builder.tags);
    }
}
