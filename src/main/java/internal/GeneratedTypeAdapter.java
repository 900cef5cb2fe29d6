package internal;

/**
 * Marks a Gson adapter generated for one model class (fields by numeric id, no reflection).
 */
public interface GeneratedTypeAdapter {
}
