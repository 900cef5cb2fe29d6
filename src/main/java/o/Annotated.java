/*
 * Exposes the annotations attached to an element as a list.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Annotated {

    List<Annotation> getAnnotations();
}
