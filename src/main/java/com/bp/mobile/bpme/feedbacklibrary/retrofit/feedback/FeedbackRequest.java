package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback;

import java.util.List;

import internal.CustomField;
import internal.Exposed;
import internal.JsonField;

/**
 * Request body whose fields are written under the JSON keys named in the annotations.
 */
public class FeedbackRequest {

    @JsonField(value = "email")
    @Exposed
    private String email;
    /**
     * Stays null until setCustomFields is called.
     */
    @JsonField(value = "customFields")
    @Exposed
    private List<CustomField> customFields = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

}
