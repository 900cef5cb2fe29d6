/*
 * Factory contract that turns a conversation and an interaction provider into an
 * EngagementRecordSerializer; EngagementContextFactory implements it.
 */
package o;

public interface EngagementProvider {
    EngagementRecordSerializer create(Conversation conversation, InteractionDataProvider interactionProvider);
}
