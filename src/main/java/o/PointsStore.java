/*
 * Interface to get a value by class, with or without an int amount, to write a value, and to call
 * read with an int or with nothing.
 */
package o;

public interface PointsStore
{
     <T> T get(final Class<T> type);
    
     <T> T read(final int amount, final Class<T> type);
    
    void read();
    
    void read(final int amount);
    
     <T> void write(final T value);
}
