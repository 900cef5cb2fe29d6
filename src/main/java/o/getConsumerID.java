/*
 * Holds three URIs set once in the constructor and read through public final fields.
 */
package o;

import java.net.URI;

public final class getConsumerID
{
    public final URI first;
    public final URI second;
    public final URI third;

    public getConsumerID(final URI first, final URI second, final URI third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
