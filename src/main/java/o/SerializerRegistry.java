/*
 * Registry of value serializers keyed by reflective Type, prefilled in the constructor with Date,
 * primitive and boxed array types, and the JsonWritable family. Both public serializers are built
 * with a reference to this registry. The object serializer is also stored under four writable
 * types, while the collection serializer is kept only in its field.
 */
package o;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class SerializerRegistry {
    public ValueSerializer<JsonWritable> collectionSerializer;
    /**
     * Concurrent map with initial capacity 100, so several threads can look up and add entries.
     */
    private final ConcurrentHashMap<Type, ValueSerializer<?>> typeSerializers = new ConcurrentHashMap<>(100);
    public ValueSerializer<JsonWritable> objectSerializer;

    public SerializerRegistry() {
        this.typeSerializers.put(Date.class, DateSerializers.DATE);
        this.typeSerializers.put(int[].class, ArraySerializers.INT_ARRAY);
        this.typeSerializers.put(Integer[].class, ArraySerializers.INTEGER_OBJECT_ARRAY);
        // short and Short arrays reuse the int and Integer serializers instead of having their
        // own.
        this.typeSerializers.put(short[].class, ArraySerializers.INT_ARRAY);
        this.typeSerializers.put(Short[].class, ArraySerializers.INTEGER_OBJECT_ARRAY);
        this.typeSerializers.put(long[].class, ArraySerializers.LONG_ARRAY);
        this.typeSerializers.put(Long[].class, ArraySerializers.LONG_OBJECT_ARRAY);
        this.typeSerializers.put(byte[].class, ArraySerializers.BYTE_ARRAY);
        this.typeSerializers.put(Byte[].class, ArraySerializers.BYTE_OBJECT_ARRAY);
        this.typeSerializers.put(char[].class, ArraySerializers.CHAR_ARRAY);
        this.typeSerializers.put(Character[].class, ArraySerializers.CHARACTER_ARRAY);
        this.typeSerializers.put(float[].class, ArraySerializers.FLOAT_ARRAY);
        this.typeSerializers.put(Float[].class, ArraySerializers.FLOAT_OBJECT_ARRAY);
        this.typeSerializers.put(double[].class, ArraySerializers.DOUBLE_ARRAY);
        this.typeSerializers.put(Double[].class, ArraySerializers.DOUBLE_OBJECT_ARRAY);
        this.typeSerializers.put(boolean[].class, ArraySerializers.BOOLEAN_ARRAY);
        this.typeSerializers.put(Boolean[].class, ArraySerializers.BOOLEAN_OBJECT_ARRAY);
        // Built after the array entries and before the four writable keys below, so all four keys
        // map to this same instance.
        this.objectSerializer = new JsonWritableSerializer<>(this);
        this.collectionSerializer = new CollectionSerializer(this);
        this.typeSerializers.put(JsonWritable.class, this.objectSerializer);
        this.typeSerializers.put(ExtendedJsonWritable.class, this.objectSerializer);
        this.typeSerializers.put(StreamJsonWritable.class, this.objectSerializer);
        this.typeSerializers.put(ExtendedStreamJsonWritable.class, this.objectSerializer);
    }
}
