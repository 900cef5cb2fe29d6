package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ServiceSpecificExtraArgs {
    // Retained at run time; required defaults to false, and value must be given.
    boolean required() default false;

    String value() default "";

    /** The path placeholder's name, as the API interfaces spell it (o/GooglePassApi.kt); o/RenamedApi.kt reads it. */
    String name() default "";
}
