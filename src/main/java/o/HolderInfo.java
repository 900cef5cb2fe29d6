package o;

/**
 * The item holder that {@link AnimationFinishedListener#getHolder()} hands out; nothing reads members of it.
 */
public interface HolderInfo {
}
