package o;

/**
 * The extension that {@link CampaignClassic} extends; it declares no members.
 */
public interface AudienceExtension {
}
