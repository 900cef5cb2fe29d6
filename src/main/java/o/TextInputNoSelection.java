/*
 * Abstract contract whose subclasses, for a given MessageInfo builder type, report tagging, fetch
 * fields, size and write map entries, and write or read fields between a message and a ByteSink or
 * ReaderContext.
 */
package o;

import java.io.IOException;
import java.util.Map;

abstract class TextInputNoSelection<T extends MessageInfo.Builder<T>> {

	abstract boolean isTagged(TagHolder holder);

	abstract Object getField(FieldInfo field, TagHolder holder, int number);

	abstract void setValue(Object message);

	abstract MessageInfo<T> toMessageInfo(Object message);

	abstract MessageInfo<T> toMessage(Object message);

	abstract int entrySize(Map.Entry<?, ?> entry);

	abstract void writeEntry(MapWriter writer, Map.Entry<?, ?> entry) throws IOException;

	abstract void writeField(ByteSink sink, Object message, FieldInfo field, MessageInfo<T> info) throws IOException;

	abstract void readMessage(ReaderContext reader, Object message, FieldInfo field, MessageInfo<T> info) throws IOException;

	/**
	 * The return type matches unknownFields, so a caller can feed the result into the next read.
	 */
	abstract <UT, UB> UB readField(ReaderContext reader, Object message, FieldInfo field, MessageInfo<T> info, UB unknownFields, UnknownFieldHandler<UT, UB> handler) throws IOException;
}
