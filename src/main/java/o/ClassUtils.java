/*
 * Maps each primitive class object, void included, to its wrapper class and returns any other
 * class unchanged.
 */
package o;

public final class ClassUtils {

	/** Finds the boxed class type for the primitive class type. */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> boxedType(Class<T> type) {
		if (type == int.class) {
			return (Class<T>) Integer.class;
		} else if (type == float.class) {
			return (Class<T>) Float.class;
		} else if (type == byte.class) {
			return (Class<T>) Byte.class;
		} else if (type == double.class) {
			return (Class<T>) Double.class;
		} else if (type == long.class) {
			return (Class<T>) Long.class;
		} else if (type == char.class) {
			return (Class<T>) Character.class;
		} else if (type == boolean.class) {
			return (Class<T>) Boolean.class;
		} else if (type == short.class) {
			return (Class<T>) Short.class;
		} else if (type == void.class) {
			return (Class<T>) Void.class;
		}
		// Reference types, arrays and null match no branch, so String.class comes back as
		// String.class and null as null.
		return type;
	}
}
