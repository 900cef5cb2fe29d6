/*
 * Contract for parsing a MessageType from an InputStream, a ByteData or a CodedInput; each call
 * takes ParseExtensions and reports malformed input as InvalidProtocolBufferException.
 */
package o;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface ThreadScheduler<MessageType> {
    MessageType parse(InputStream input, ParseExtensions extensions) throws InvalidProtocolBufferException;

    MessageType parseBytes(ByteData data, ParseExtensions extensions) throws InvalidProtocolBufferException;

    MessageType parseInput(CodedInput input, ParseExtensions extensions) throws InvalidProtocolBufferException;

    MessageType parseStream(InputStream input, ParseExtensions extensions) throws InvalidProtocolBufferException;
}
