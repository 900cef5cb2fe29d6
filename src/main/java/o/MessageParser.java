/*
 * Generic parser contract that builds a message from either a StreamInput or a BytesInput with
 * OptionsLite, declared to throw InvalidProtocolBufferException.
 */
package o;

import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    public MessageType decodeStream(StreamInput input, OptionsLite options) throws InvalidProtocolBufferException;

    public MessageType decodeBytes(BytesInput input, OptionsLite options) throws InvalidProtocolBufferException;
}
