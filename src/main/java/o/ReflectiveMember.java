/*
 * Joins three interfaces and adds a name, a description and an object acceptance test.
 */
package o;

import kotlin.reflect.KDeclarationContainer;

public interface ReflectiveMember<T> extends KDeclarationContainer, Annotated, Classifier {

    boolean accepts(Object file);

    String getDescription();

    String getName();
}
