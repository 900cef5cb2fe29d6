package o;

import java.util.List;

/**
 * Declares per-key throttling: read log, check throttling, record interactions, set signature.
 */
public interface RatingThrottle {
    List<String> getLog(String key);

    boolean isThrottled(String key);

    boolean recordInteraction(String key);

    void setSignature(ThrottleSignature signature);
}
