package o;

/**
 * A padding of a text; {@link PaddingCollection} looks its paddings up by class.
 */
public interface TextPadding {
}
