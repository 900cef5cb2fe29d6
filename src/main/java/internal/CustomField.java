package internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One named value of a feedback request (FeedbackRequest.customFields): the feedback service's column and its value. */
public class CustomField {

    @SerializedName(value = "name")
    @Expose
    private final String name;

    @SerializedName(value = "value")
    @Expose
    private final String value;

    public CustomField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
