package o;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder with public fields; the static instance is shared by every caller.
 */
public final class ImageRequest {
    public Map<String, String> headers;
    public List<String> names;
    public List<onCreate$lambda_4> listeners;
    public static ImageRequest instance;
    public boolean enabled;
    public Map<String, String> params;
    public List<String> tags;
}
