/*
 * Runtime annotation on types and fields that names an adapter class in value; nullSafe defaults
 * to true.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapterAnnotation {
    boolean nullSafe() default true;
    Class<?> value();
}
