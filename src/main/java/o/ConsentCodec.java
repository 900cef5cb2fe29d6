/*
 * Declares the hooks a codec must supply for extension fields. These cover getting or copying a
 * message's extension set, sealing it, parsing or merging fields from input, handling
 * length-prefixed set items, reading extension numbers, and writing entries out.
 */
package o;

import java.io.IOException;
import java.util.Map;

abstract class ConsentCodec<T extends ConsentResponse.Builder<T>> {
    abstract ConsentResponse<T> getBuilder(Object message);

    abstract void seal(Object message);

    abstract ConsentResponse<T> mutableCopy(Object object);

    /**
     * Generic over UT and UB, the types the unknownFieldSetSchema works on; the result has type
     * UB, like the unknownFields argument.
     */
    abstract <UT, UB> UB parseMessage(AppRequest input, Object source, UniqueId extensionRegistry, ConsentResponse<T> extension, UB unknownFields, BiometricTextSelector<UT, UB> unknownFieldSetSchema) throws IOException;

    abstract Object populateBuilderWithField(UniqueId input, Errors extensionRegistryLite, int extension);

    abstract int getExtensionNumber(Map.Entry<?, ?> entry);

    abstract boolean hasExtensions(Errors message);

    abstract void mergeList(AppRequest input, Object source, UniqueId extensionRegistry, ConsentResponse<T> extension) throws IOException;

    abstract void parseLengthPrefixedMessageSetItem(FieldReader input, Object source, UniqueId extensionRegistry, ConsentResponse<T> extension) throws IOException;

    abstract void serializeExtension(GeneratorLabel output, Map.Entry<?, ?> extension) throws IOException;
}
