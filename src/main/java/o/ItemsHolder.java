/*
 * Static holder for a payload type and an update version, both null until assigned.
 */
package o;

public final class ItemsHolder {
    static PayloadType payloadType;
    public static UpdateVersion updateVersion;
}
