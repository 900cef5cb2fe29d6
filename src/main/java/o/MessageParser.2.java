/*
 * Contract for turning either of two input kinds, together with a registry argument, into a
 * MessageType, reporting bad input as InvalidProtocolBufferException.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(setApplicationConsent source, setUniqueID registry) throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(setAcceptedTime input, setUniqueID registry) throws InvalidProtocolBufferException;
}
