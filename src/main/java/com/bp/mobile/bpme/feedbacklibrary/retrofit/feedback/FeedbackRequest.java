/*
 * Gson data holder for a feedback request carrying an email and a list of custom fields,
 * serialized under the names email and customFields; customFields stays null until set.
 */
package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback;

import java.util.List;

import internal.CustomField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {

    @SerializedName(value = "email")
    @Expose
    private String email;
    @SerializedName(value = "customFields")
    @Expose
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
