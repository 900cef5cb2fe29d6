/*
 * Marker interface extending AudienceExtension without adding members.
 */
package o;

public interface CampaignClassic
extends AudienceExtension {
}
