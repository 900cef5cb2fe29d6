package o;

/**
 * A list section heading; {@link LevelViewHolder} shows its title.
 */
public class SectionHeader {
    public String title;
}
