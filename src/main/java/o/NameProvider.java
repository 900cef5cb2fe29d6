package o;

/**
 * Gives a name to show; {@link PayloadSendException$Companion} gives the signed-in user's first name.
 */
public interface NameProvider {
    String getName();
}
