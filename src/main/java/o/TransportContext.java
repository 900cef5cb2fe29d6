/*
 * Value type naming a backend, a priority and optional extra bytes, with a readable toString and a
 * method that copies it under a new priority.
 */
package o;

import android.util.Base64;

public abstract class TransportContext {
    public abstract String backendName();

    public abstract Priority priority();

    public abstract byte[] extras();

    @Override
    public final String toString() {
        Object[] args = new Object[3];
        args[0] = backendName();
        args[1] = priority();
        // Null extras print as an empty string; otherwise they are Base64 with flag 2 (NO_WRAP),
        // so the text has no line breaks.
        args[2] = extras() == null ? "" : Base64.encodeToString(extras(), 2);
        return String.format("TransportContext(%s, %s, %s)", args);
    }

    public final TransportContext withPriority(Priority priority) {
        AutoValue_TransportContext.Builder builder = new AutoValue_TransportContext.Builder();
        // The builder's priority is preset to DEFAULT and then replaced by the argument in
        // setPriority; the backend name and extras are copied from this context.
        Priority defaultPriority = Priority.DEFAULT;
        java.util.Objects.requireNonNull(defaultPriority, "Null priority");
        builder.priority = defaultPriority;
        return builder.setBackendName(backendName()).setPriority(priority).setExtras(extras()).build();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setExtras(byte[] extras);

        public abstract Builder setPriority(Priority priority);

        public abstract TransportContext build();
    }
}
