package o;

import java.io.File;

/**
 * FileSink describes an instance of a class that can write an instance of T
 * to a file.
 * @param <T> type of value to be written to a file.
 */
public interface FileSink<T> {
  /**
   * Writes a T to given File.
   * @param value a T to be persisted to disk.
   * @param cacheFile the desired file to write to.
   * @param state State associated with the request to write this item to disk.
   * @return whether or not the T was successfully written to file.
   */
  boolean write(T value, File cacheFile, WriteState state);
}
