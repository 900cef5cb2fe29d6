package app;

import java.util.List;

/** A station's opening hours for the weekday its place in Station.getHours() names (0 Monday … 6 Sunday). */
public class OpeningHours {
    private List<OpeningHoursEntry> mon;
    private List<OpeningHoursEntry> tue;
    private List<OpeningHoursEntry> wed;
    private List<OpeningHoursEntry> thu;
    private List<OpeningHoursEntry> fri;
    private List<OpeningHoursEntry> sat;
    private List<OpeningHoursEntry> sun;

    public List<OpeningHoursEntry> getMon() { return mon; }
    public List<OpeningHoursEntry> getTue() { return tue; }
    public List<OpeningHoursEntry> getWed() { return wed; }
    public List<OpeningHoursEntry> getThu() { return thu; }
    public List<OpeningHoursEntry> getFri() { return fri; }
    public List<OpeningHoursEntry> getSat() { return sat; }
    public List<OpeningHoursEntry> getSun() { return sun; }

    /** The entries of weekday {@code day} (0 Monday … 6 Sunday); null for another number. */
    public List<OpeningHoursEntry> forDay(int day) {
        switch (day) {
            case 0: return mon;
            case 1: return tue;
            case 2: return wed;
            case 3: return thu;
            case 4: return fri;
            case 5: return sat;
            case 6: return sun;
            default: return null;
        }
    }
}
