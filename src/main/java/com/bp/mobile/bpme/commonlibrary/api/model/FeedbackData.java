/*
 * An immutable feedback record that can only be made through FeedbackDataBuilder, because the
 * constructor is private. Each with-method sets one field and returns the same builder for
 * chaining. build() hands the builder to the constructor, which copies all five values.
 */
package com.bp.mobile.bpme.commonlibrary.api.model;

/** One feedback for the feedback service: the user's e-mail, the rating (0 to 5), the text, contact-me, the transaction. */
public final class FeedbackData {
    private final String userEmail;
    private final float feedbackRating;
    private final String feedback;
    private final String contactMe;
    private final String transactionId;

    /**
     * The values are copied when build() runs, so later builder calls don't change an instance
     * that was already built.
     */
    private FeedbackData(FeedbackDataBuilder builder) {
        this.userEmail = builder.userEmail;
        this.feedbackRating = builder.feedbackRating;
        this.feedback = builder.feedback;
        this.contactMe = builder.contactMe;
        this.transactionId = builder.transactionId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public float getFeedbackRating() {
        return feedbackRating;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getContactMe() {
        return contactMe;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public static final class FeedbackDataBuilder {
        /**
         * A field left unset stays null in the built object, or 0 for the rating. Nothing here
         * checks the rating's range.
         */
        private String userEmail;
        private float feedbackRating;
        private String feedback;
        private String contactMe;
        private String transactionId;

        public FeedbackDataBuilder withUserEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public FeedbackDataBuilder withFeedbackRating(float feedbackRating) {
            this.feedbackRating = feedbackRating;
            return this;
        }

        public FeedbackDataBuilder withFeedback(String feedback) {
            this.feedback = feedback;
            return this;
        }

        public FeedbackDataBuilder withContactMe(String contactMe) {
            this.contactMe = contactMe;
            return this;
        }

        public FeedbackDataBuilder withTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * May be called more than once; each call returns a new instance holding the builder's
         * values at that moment.
         */
        public FeedbackData build() {
            return new FeedbackData(this);
        }
    }
}
