package app;

/** One opening span, "HH:mm:ss" to "HH:mm:ss". */
public class OpeningHoursEntry {
    private String from;
    private String to;

    public String getFrom() { return from; }
    public String getTo() { return to; }
}
