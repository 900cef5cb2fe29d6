package o;

/**
 * A classifier; {@link ReflectiveMember} is one (it adds no member).
 */
public interface Classifier {
}
