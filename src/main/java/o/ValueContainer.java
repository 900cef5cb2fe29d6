/*
 * Container backed by a public items list and a Scope. getAffiliations returns the items list
 * itself, not a copy, so changes through it change items. getClient is the scope's factory, and
 * withOption returns this same container. getCards returns a list held in a static field of
 * another class.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueContainer implements Container {
    public ArrayList<Output> items;
    private long typeId;
    private Scope scope;

    @Override
    public final TypeInfo getTypeInfo() {
        return (TypeInfo) null;
    }

    @Override
    public final Collection<Output> getAffiliations() {
        return (Collection<Output>) items;
    }

    @Override
    public final Factory getClient() {
        return scope.getFactory();
    }

    @Override
    public final Container withOption(Option option) {
        AnalyticsDatabase_Impl.write(option, "");
        return (Container) this;
    }

    @Override
    public final String toString() {
        // With typeId 7 this prints "IntegerValueType(7)".
        StringBuilder sb = new StringBuilder("IntegerValueType(");
        sb.append(typeId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final List<CardClientExtended> getCards() {
        return (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
