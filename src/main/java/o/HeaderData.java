/*
 * Takes an array of strings and exposes two int results.
 */
package o;

public interface HeaderData {
    void setValues(String[] values);

    int readValue();

    int writeValue();
}
