package internal;

/** One named value of a feedback request (FeedbackRequest.customFields): the feedback service's column and its value. */
public class CustomField {

    @JsonField(value = "name")
    @Exposed
    private final String name;

    @JsonField(value = "value")
    @Exposed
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
