package o;

/**
 * The marketing entry that {@link CarWashCode} holds; nothing reads members of it.
 */
public interface PersonalMarketing {
}
