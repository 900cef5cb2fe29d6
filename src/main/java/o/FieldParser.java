/*
 * Reads one protobuf field at a time and hands it to abstract builder callbacks, so a subclass
 * decides how field sets of type T are built with builders of type B. parseField splits the tag
 * into field number and wire type and dispatches on the standard wire types, recursing for groups.
 * The other abstract methods cover sizing, writing, building and merging those sets.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

abstract class FieldParser<T, B> {
    /**
     * Parse a single field from {@code reader} and merge it into {@code builder}. If an
     * end-group tag is found, return {@code false}.
     */
    final boolean parseField(B builder, FieldReader reader) throws IOException {
        int tag = reader.getTag();
        int fieldNumber = WireTags.getTagFieldNumber(tag);
        int wireType = WireTags.getTagWireType(tag);
        switch (wireType) {
            case 0:
                putVarint64(builder, fieldNumber, reader.readInt64());
                return true;
            case 1:
                putFixed64(builder, fieldNumber, reader.readFixed64());
                return true;
            case 2:
                addBytes(builder, fieldNumber, reader.readBytes());
                return true;
            case 3:
                // A group gathers its nested fields into a fresh builder. The loop stops at end of
                // input, signalled by Integer.MAX_VALUE, or when the nested call meets an
                // end-group tag and returns false.
                B subBuilder = newBuilder();
                // tag that closes this group
                int endTag = WireTags.makeTag(fieldNumber, 4);
                while (reader.getFieldNumber() != Integer.MAX_VALUE && parseField(subBuilder, reader)) {
                    // Parse each field until we encounter the end group or reach the end of the
                    // input.
                }
                // The closing tag must carry the same field number: a group on field 5 must end
                // with makeTag(5, 4).
                if (endTag != reader.getTag()) {
                    throw InvalidProtocolBufferException.IconCompatParcelizer();
                }
                addMessage(builder, fieldNumber, buildMessage(subBuilder));
                return true;
            case 4:
                return false;
            case 5:
                putVarint32(builder, fieldNumber, reader.readFixed32());
                return true;
            // Any other wire type raises InvalidProtocolBufferException.
            default:
                throw InvalidProtocolBufferException.read();
        }
    }

    abstract int getSerializedSize(T unknownFields);

    abstract void writeMessage(T unknownFields, FieldWriter writer) throws IOException;

    abstract void writeMessageTo(T unknownFields, FieldWriter writer) throws IOException;

    abstract void mergeBuilder(Object target, B source);

    abstract T buildMessage(B builder);

    abstract void setMessage(Object accessor, T value);

    abstract B newBuilder();

    abstract B toBuilder(Object message);

    abstract T toMessage(Object builder);

    abstract T mergeMessages(T message1, T message2);

    abstract void putVarint32(B builder, int number, int value);

    abstract void putVarint64(B builder, int number, long value);

    abstract void putFixed64(B builder, int number, long value);

    abstract void addMessage(B builder, int number, T value);

    abstract void addBytes(B builder, int number, ByteSequence bytes);

    abstract void clear(Object message);

    abstract int getCount(T value);
}
