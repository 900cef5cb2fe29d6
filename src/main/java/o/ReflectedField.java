/*
 * Adapts a java.lang.reflect.Field to the field element abstraction. It exposes the field as its
 * member, reports whether the field is an enum constant, and builds its type from the generic
 * type.
 */
package o;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

public final class ReflectedField extends MemberElement implements FieldElement {
    public final Field field;

    @Override
    public final TypeElement getType() {
        ReflectedType.Factory factory = ReflectedType.factory;
        Type genericType = this.field.getGenericType();
        // getGenericType keeps type arguments, giving List<String> rather than the raw List,
        // before the factory wraps it.
        NullChecks.checkExpression(genericType, "");
        return (TypeElement) ReflectedType.Factory.create(genericType);
    }

    @Override
    public final Member getMember() {
        return this.field;
    }

    @Override
    public final boolean isEnumEntry() {
        return this.field.isEnumConstant();
    }

    public ReflectedField(Field field) {
        NullChecks.checkParameter(field, "");
        this.field = field;
    }
}
