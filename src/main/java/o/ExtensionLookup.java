/*
 * Reads typed values out of a message's extension set. The first overload returns one extension
 * value. It checks the extension's declared type, looks the descriptor up in the set's map,
 * unwraps a StreamHelper entry and then converts the raw object. The second overload returns one
 * element of a repeated extension after checking the index against the stored element count.
 */
package o;

import java.util.List;

public final class ExtensionLookup {

    /** Returns the value stored for the extension, its default when unset, or null when the message lacks it. */
    public static final <M extends ServiceUnavailableException.RemoteActionCompatParcelizer<M>, T> T write(ServiceUnavailableException.RemoteActionCompatParcelizer<M> message, ServiceUnavailableException.CustomActionResultReceiver<M, T> extension) {
        AnalyticsDatabase_Impl.write(message, "");
        AnalyticsDatabase_Impl.write(extension, "");
        // The comparison is by reference, so an extension declared for another message type is
        // rejected rather than read as the wrong type.
        if (extension.containingType != message.messageType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        } else if (message.extensions.contains(extension.read)) {
            if (extension.containingType != message.messageType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
            ExtensionSet<ServiceUnavailableException.Descriptor> extensionSet = message.extensions;
            ServiceUnavailableException.Descriptor descriptor = extension.read;
            // The raw stored object, keyed by the extension's descriptor; it may still be a
            // StreamHelper wrapper rather than the final value.
            Object obj = extensionSet.read.get(descriptor);
            if (obj instanceof StreamHelper) {
                StreamHelper streamHelper = (StreamHelper) obj;
                // A StreamHelper entry is replaced by what its read returns for its own write
                // field, so the conversion below sees the unwrapped value.
                obj = streamHelper.read(streamHelper.write);
            }
            // A present key holding null falls back to the extension's default; any other value
            // goes through the extension's conversion.
            Object value = obj == null ? extension.defaultValue : extension.read(obj);
            return (T) value;
        } else {
            // An absent extension gives null, not the default value.
            return null;
        }
    }

    /** Returns the element at the given index of a repeated extension, or null when the index is out of range. */
    public static final <M extends ServiceUnavailableException.RemoteActionCompatParcelizer<M>, T> T write(ServiceUnavailableException.RemoteActionCompatParcelizer<M> message, ServiceUnavailableException.CustomActionResultReceiver<M, List<T>> extension, int i) {
        AnalyticsDatabase_Impl.write(message, "");
        AnalyticsDatabase_Impl.write(extension, "");
        if (extension.containingType != message.messageType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        } else if (i >= message.extensions.write(extension.read)) {
            // An index at or past the stored count yields null instead of throwing; with 3
            // elements, index 3 returns null.
            return null;
        } else {
            if (extension.containingType != message.messageType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
            Object element = extension.convertElement(message.extensions.read(extension.read, i));
            return (T) element;
        }
    }
}
