/*
 * Generic interface of conversions between T values, strings and a getGraphQLClient.
 */
package o;

public interface getUnitAmount<T> {
    T asDouble(String str);

    T asFloat(getGraphQLClient client);

    T asInt(T t);

    String asLong(T t);

    T asString();

    T fromString(String str);
}
