/*
 * Groups converters under string tags and looks them up by input and output class. getEntries
 * creates a tag's list on first request and returns that live list, so callers register converters
 * by adding to it. Lookups walk tags in first-request order. Every method locks on the instance,
 * but the returned lists are plain unsynchronized ArrayLists.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConverterRegistry {
  private final Map<String, List<ConverterEntry<?, ?>>> entriesByTag = new HashMap<>();
  /**
   * Fixes tag order; both lookups iterate this list rather than the map, so a tag's converters are
   * found only once getEntries has added the tag.
   */
  public final List<String> tags = new ArrayList<>();

  public final <T, R> List<Converter<T, R>> getConverters(Class<T> input, Class<R> output) {
    synchronized (this) {
      final List<Converter<T, R>> result = new ArrayList<>();
      for (final String tag : tags) {
        final List<ConverterEntry<?, ?>> entries = entriesByTag.get(tag);
        if (entries != null) {
          for (ConverterEntry<?, ?> entry : entries) {
            // An entry matches if it accepts a supertype of input and yields a subtype of output,
            // e.g. an Object-to-String entry matches a request from Integer to CharSequence.
            if (entry.matches(input, output)) {
              @SuppressWarnings("unchecked") final Converter<T, R> typedConverter = (Converter<T, R>) entry.converter;
              result.add(typedConverter);
            }
          }
        }
      }
      return result;
    }
  }

  public final <T, R> List<Class<R>> getOutputTypes(Class<T> input, Class<R> output) {
    synchronized (this) {
      final List<Class<R>> result = new ArrayList<>();
      for (final String tag : tags) {
        final List<ConverterEntry<?, ?>> entries = entriesByTag.get(tag);
        if (entries != null) {
          for (ConverterEntry<?, ?> entry : entries) {
            if (entry.matches(input, output)) {
              @SuppressWarnings("unchecked") final Class<R> rOut = (Class<R>) entry.outputType;
              // Output types are de-duplicated here, though getConverters keeps duplicate
              // converters.
              if (!result.contains(rOut)) {
                result.add(rOut);
              }
            }
          }
        }
      }
      return result;
    }
  }

  public List<ConverterEntry<?, ?>> getEntries(String tag) {
    synchronized (this) {
      if (!tags.contains(tag)) {
        tags.add(tag);
      }
      List<ConverterEntry<?, ?>> entries = entriesByTag.get(tag);
      if (entries == null) {
        entries = new ArrayList<>();
        entriesByTag.put(tag, entries);
      }
      return entries;
    }
  }

  public static final class ConverterEntry<T, R> {
    final Converter<T, R> converter;
    final Class<R> outputType;
    private final Class<T> inputType;

    public ConverterEntry(Class<T> tClass, Class<R> rClass, Converter<T, R> converter) {
      this.inputType = tClass;
      this.outputType = rClass;
      this.converter = converter;
    }

    public final boolean matches(Class<?> input, Class<?> output) {
      return this.inputType.isAssignableFrom(input) && output.isAssignableFrom(this.outputType);
    }
  }
}
