package app;

/**
 * Marker status type that adds no members to StatusType.
 */
public interface CustomDomain extends StatusType {
}
