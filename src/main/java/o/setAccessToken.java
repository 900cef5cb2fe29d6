/*
 * Builds a value from a stream of elements in three steps: newCollection creates an empty
 * ArrayList, write appends each element to it in arrival order, and $convert turns the filled list
 * into the result. The base conversion returns the list itself. Each static instance instead
 * copies the list into a primitive or boxed array of one element type, converting Number elements
 * with the matching narrowing method.
 */
package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects values into a list and converts the list into an array of the element type.
 */
public class setAccessToken<T> extends setConsentId<T> {

    public setAccessToken() {
        // Passes null to the setConsentId constructor; every static converter below is built
        // through this constructor.
        super(null);
    }

    @Override
    public final Object newCollection() {
        // Each call returns a fresh empty list, so separate runs never share elements.
        return new ArrayList();
    }

    @Override
    public final void write(Object collection, Object value) {
        ((List)collection).add(value);
    }

    @Override
    public T $convert(Object collection) {
        // This is an unchecked cast, so T must accept the ArrayList itself, or the caller hits a
        // ClassCastException.
        return (T) collection;
    }

    public static setConsentId<int[]> intArray = new setAccessToken<int[]>() {
        @Override
        public final int[] $convert(Object collection) {
            List list = (List) collection;
            int[] array = new int[list.size()];
            int pos = 0;
            for (Number number : (List<Number>)list) {
                // Each element must be a Number; the fraction is dropped, so 3.9 becomes 3, and a
                // null element throws a NullPointerException.
                array[pos++] = number.intValue();
            }

            return array;
        }
    };

    public static setConsentId<Integer[]> integerArray = new setAccessToken<Integer[]>() {
        @Override
        public final Integer[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            // The array is sized by the whole list, but nulls are skipped, so [1, null, 2] becomes
            // [1, 2, null] with the empty slots at the end.
            Integer[] array = new Integer[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // Integer elements are copied as they are, other Numbers go through intValue
                    // (7L becomes 7), and anything else throws a ClassCastException.
                    if (object instanceof Integer)
                        array[pos++] = (Integer) object;
                    else
                        array[pos++] = ((Number) object).intValue();

                }
            }

            return array;
        }
    };

    public static setConsentId<byte[]> byteArray = new setAccessToken<byte[]>() {
        @Override
        public final byte[] $convert(Object collection) {
            List list = (List) collection;
            byte[] array = new byte[list.size()];
            int pos = 0;
            for (Number number : (List<Number>)list) {
                // byteValue keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56.
                array[pos++] = number.byteValue();
            }

            return array;
        }
    };

    public static setConsentId<Byte[]> byteObjectArray = new setAccessToken<Byte[]>() {
        @Override
        public final Byte[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Byte[] array = new Byte[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // The same null-compacting rule applies here; for example, 256 becomes 0
                    // because of the byte narrowing.
                    if (object instanceof Byte)
                        array[pos++] = (Byte) object;
                    else
                        array[pos++] = ((Number) object).byteValue();

                }
            }

            return array;
        }
    };

    public static setConsentId<char[]> charArray = new setAccessToken<char[]>() {
        @Override
        public final char[] $convert(Object collection) {
            List list = (List) collection;
            char[] array = new char[list.size()];
            int pos = 0;
            for (Object object : list) {
                // Takes the first character of each element's text, so "abc" gives 'a' and 5 gives
                // '5'; an empty string throws StringIndexOutOfBoundsException.
                array[pos++] = object.toString().charAt(0);
            }

            return array;
        }
    };

    public static setConsentId<Character[]> characterArray = new setAccessToken<Character[]>() {
        @Override
        public final Character[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Character[] array = new Character[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // Null elements are skipped and their slots stay null at the end of the array.
                    array[pos++] = object.toString().charAt(0);
                }
            }

            return array;
        }
    };

    public static setConsentId<long[]> longArray = new setAccessToken<long[]>() {
        @Override
        public final long[] $convert(Object collection) {
            List list = (List) collection;
            long[] array = new long[list.size()];
            int pos = 0;
            for (Number number : (List<Number>)list) {
                // Any Number widens or truncates to long, so Integer 5 gives 5L and 2.7 gives 2.
                array[pos++] = number.longValue();
            }

            return array;
        }
    };

    public static setConsentId<Long[]> longObjectArray = new setAccessToken<Long[]>() {
        @Override
        public final Long[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Long[] array = new Long[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // Long elements are kept as they are, and other Numbers are converted with
                    // longValue.
                    if (object instanceof Long)
                        array[pos++] = (Long) object;
                    else
                        array[pos++] = ((Number) object).longValue();

                }
            }

            return array;
        }
    };

    public static setConsentId<float[]> floatArray = new setAccessToken<float[]>() {
        @Override
        public final float[] $convert(Object collection) {
            List list = (List) collection;
            float[] array = new float[list.size()];
            int pos = 0;
            for (Number number : (List<Number>)list) {
                // A Double goes through floatValue, so precision can be lost, and values beyond
                // the float range become infinity.
                array[pos++] = number.floatValue();
            }

            return array;
        }
    };

    public static setConsentId<Float[]> floatObjectArray = new setAccessToken<Float[]>() {
        @Override
        public final Float[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Float[] array = new Float[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // Float elements are kept as they are, and other Numbers go through floatValue
                    // after the null skip.
                    if (object instanceof Float)
                        array[pos++] = (Float) object;
                    else
                        array[pos++] = ((Number) object).floatValue();

                }
            }

            return array;
        }
    };

    public static setConsentId<double[]> doubleArray = new setAccessToken<double[]>() {
        @Override
        public final double[] $convert(Object collection) {
            List list = (List) collection;
            double[] array = new double[list.size()];
            int pos = 0;
            for (Number number : (List<Number>)list) {
                // Integer and Long elements convert exactly, while very large longs round to the
                // nearest double.
                array[pos++] = number.doubleValue();
            }

            return array;
        }
    };

    public static setConsentId<Double[]> doubleObjectArray = new setAccessToken<Double[]>() {
        @Override
        public final Double[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Double[] array = new Double[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    // Double elements are kept as they are, and other Numbers go through
                    // doubleValue.
                    if (object instanceof Double)
                        array[pos++] = (Double) object;
                    else
                        array[pos++] = ((Number) object).doubleValue();

                }
            }

            return array;
        }
    };

    public static setConsentId<boolean[]> booleanArray = new setAccessToken<boolean[]>() {
        @Override
        public final boolean[] $convert(Object collection) {
            List list = (List) collection;
            boolean[] array = new boolean[list.size()];
            int pos = 0;
            for (Boolean bool : (List<Boolean>)list) {
                // Every element must already be a Boolean; a Number here fails the cast, and a
                // null throws a NullPointerException on unboxing.
                array[pos++] = bool.booleanValue();
            }

            return array;
        }
    };

    public static setConsentId<Boolean[]> booleanObjectArray = new setAccessToken<Boolean[]>() {
        @Override
        public final Boolean[] $convert(Object collection) {
            List<Object> list = (List<Object>) collection;
            Boolean[] array = new Boolean[list.size()];
            int pos = 0;
            for (Object object : list) {
                if (object != null) {
                    if (object instanceof Boolean)
                        array[pos++] = (Boolean) object;
                    else if (object instanceof Number)
                        array[pos++] = ((Number) object).intValue() != 0;
                    else throw new RuntimeException("can not convert " + object + " to" +
                                "Boolean");
                }
            }

            return array;
        }
    };

}
