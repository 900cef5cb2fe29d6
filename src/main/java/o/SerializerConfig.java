/*
 * Holds a mutable map of string attributes and an enabled flag that starts true; instances can
 * only be created inside package o.
 */
package o;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;

public class SerializerConfig {
    public final Map<String, String> attributes = new HashMap<>();
    public boolean enabled = true;
    private final LottieAnimationView animationView = null;
    private final ActiveConversation conversation = null;

    SerializerConfig() {
    }
}
