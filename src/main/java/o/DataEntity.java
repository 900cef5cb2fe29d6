/*
 * Holds a string identifier, a timestamp and a data string, with a toString that prints the
 * identifier under the label uniqueIdentifier.
 */
package o;

import java.util.Date;

public final class DataEntity {
    public final String data;
    public final String identifier;
    final Date timeStamp;

    /**
     * The arguments come in the order identifier, date, data, which differs from the order the
     * fields are declared in.
     */
    public DataEntity(String str, Date date, String str2) {
        this.identifier = str;
        this.timeStamp = date;
        this.data = str2;
    }

    @Override
    public final String toString() {
        return "DataEntity{uniqueIdentifier='" + this.identifier + '\'' + ", timeStamp=" + this.timeStamp + ", data=" + this.data + '}';
    }
}
