package o.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a call whose body and answer are JSON (AnnotationRoutingConverterFactory routes them to Gson), beside
 * o.RuntimeMarker for XML. The name o.ProfileView is the rewards profile screen's view.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface ProfileView {
}
