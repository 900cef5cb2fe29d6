/*
 * Holds an Android context and a message store, and turns a dialogue response payload into dialog
 * details. showGenericDialog takes only the first body entry, records a tracking event with that
 * entry's label, and maps the entry to details. With no body or no entries it returns null.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails;

import java.util.List;

public final class MessageJson {

    private final Context context;
    public final MessageStore messages;

    public MessageJson(Context context, MessageStore messageStore) {
        Checks.checkNotNullParameter(context, "");
        Checks.checkNotNullParameter(messageStore, "");
        this.context = context;
        this.messages = messageStore;
    }

    public static GenericDialogueDetails showGenericDialog(MessageJson messageJson, DialogueResponse.Payload payload) {
        DialogueResponse.Entry next;
        String label;
        Checks.checkNotNullParameter(messageJson, "");
        Checks.checkNotNullParameter(payload, "");
        DialogueResponse.Body body = payload.body;
        // A null body and an empty entry list both leave next null, so the method returns null
        // without tracking anything.
        if (body != null) {
            List<DialogueResponse.Entry> list = body.entries;
            Checks.checkNotNullParameter(list, "");
            next = list.isEmpty() ? null : list.get(0);
        } else {
            next = null;
        }
        if (next == null) {
            return null;
        }
        Context context = messageJson.context;
        String contextName = ContextNames.nameOf(context);
        DialogueResponse.Entry entry = next;
        label = entry.label;
        // The label is required here because it goes into the tracking event below.
        Checks.checkNotNull(label);
        EventTracker.track(context, "generic_dialog", contextName, label);
        DialogueMapper.Companion companion = DialogueMapper.Companion;
        return companion.toDetails(entry);
    }
}
