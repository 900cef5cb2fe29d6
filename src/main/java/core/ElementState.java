/*
 * Element state variants: ElementWrapper and ElementHolder each hold one Element, and Element
 * itself carries no data.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public interface ElementState extends BaseState {
    public static final class ElementWrapper implements ElementState {
        public final ElementState.Element element;

        public ElementWrapper(ElementState.Element element) {
            super();
            // Intrinsics.checkNotNull throws NullPointerException for a null element, so this
            // field is never null.
            Intrinsics.checkNotNull(element, "");
            this.element = element;
        }
    }

    public static final class ElementHolder implements ElementState {
        public final ElementState.Element element;

        public ElementHolder(ElementState.Element element) {
            super();
            Intrinsics.checkNotNull(element, "");
            this.element = element;
        }
    }

    public static final class Element implements ElementState {
    }

}
