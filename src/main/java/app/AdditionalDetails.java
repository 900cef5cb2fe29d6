/*
 * Mutable holder of public descriptive fields plus a static INSTANCE slot; every field except
 * notes starts as null.
 */
package app;

public final class AdditionalDetails {
    public static AdditionalDetails INSTANCE;
    public CipScope cipScope;
    public String label;
    public Expiration expiration;
    public String summary;
    public String description;
    public BPmeAccessToken accessToken;
    public LastName lastName;
    public String notes = "";
}
