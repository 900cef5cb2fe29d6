/*
 * Runtime-retained method annotation carrying an optional label string, plus a nested Param
 * annotation that names a parameter and can mark it optional.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Label
{
   String value() default "";

   @Documented
   @Retention(RetentionPolicy.RUNTIME)
   @Target(ElementType.PARAMETER)
   @interface Param
   {
      String name();
      boolean optional() default false;
   }
}
