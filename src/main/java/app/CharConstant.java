/*
 * Holds a char as an integral constant. It resolves its type from the module's registry by the
 * name of the char primitive kind. It formats the value with its numeric code and, where
 * printable, the character itself.
 */
package app;

import java.util.Arrays;

public final class CharConstant extends IntegralConstant<Character> {
    public CharConstant(char c) {
        super(Character.valueOf(c));
    }

    @Override
    public final ValueType read(TypeModule module) {
        NullGuards.write(module, "");
        // The module is handed to NullGuards.write before its registry is fetched. The char kind's
        // type name then picks the class whose type is returned.
        TypeRegistry registry = module.read();
        PrimitiveKind kind = PrimitiveKind.CHAR;
        if (kind == null) {
            TypeRegistry.write(53);
        }
        if (kind == null) {
            TypeRegistry.write(16);
        }
        String str = kind.typeName.read;
        if (str == null) {
            NullChecks.write(1);
        }
        SimpleValueType type = registry.findClass(str).toType();
        if (type == null) {
            TypeRegistry.write(54);
        }
        if (type == null) {
            TypeRegistry.write(62);
        }
        NullGuards.checkResult(type, "");
        return (ValueType) type;
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[2];
        // Slot 0 holds the code as an Integer, so 'A' gives 65 and slot 1 then holds "A". A tab
        // gives 9 and empty text.
        objArr[0] = Integer.valueOf(getValue().charValue());
        char charValue = getValue().charValue();
        // Control characters and non-printable character types are shown as an empty text.
        objArr[1] = charValue == 8 ? "" : charValue == 9 ? "" : charValue == 10 ? "" : charValue == 12 ? "" : charValue == 13 ? "" : !(Character.getType(charValue) == 0 || Character.getType(charValue) == 13 || Character.getType(charValue) == 14 || Character.getType(charValue) == 15 || Character.getType(charValue) == 16 || Character.getType(charValue) == 18 || Character.getType(charValue) == 19) ? String.valueOf(charValue) : "";
        String format = String.format("", Arrays.copyOf(objArr, 2));
        NullGuards.checkResult(format, "");
        return format;
    }
}
