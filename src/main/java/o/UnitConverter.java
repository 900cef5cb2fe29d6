package o;

/**
 * Converts a whole distance in one unit into another unit; {@link MetersToMilesConverter} implements it.
 */
public interface UnitConverter {
    float convert(int value);
}
