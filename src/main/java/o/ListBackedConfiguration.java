/*
 * Stores name and type pairs as a property configuration, rejecting repeated names at
 * construction.
 */
package o;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ListBackedConfiguration<Type extends TypeMarker>
    extends PropertyRepresentation<Type>
{

    private final List<Pair<PropertyName, Type>> pairs;
    private final Map<PropertyName, Type> typesByName;

    public ListBackedConfiguration(List<? extends Pair<PropertyName, ? extends Type>> list)
    {
        super((byte)0);
        NullChecks.checkNotNull(list, "");
        byte namesUnique = (byte)0;
        // The caller's list is kept, not copied, and is what getProperties returns.
        pairs = (List<Pair<PropertyName, Type>>) (List) list;
        Map map = PairMaps.toMap((Iterable) list);
        // Names count as unique only when the map built from the pairs has as many entries as the
        // list; otherwise construction throws IllegalArgumentException.
        if (map.size() == pairs.size())
        {
            namesUnique = 1;
        }
        if (namesUnique == 0)
        {
            throw new IllegalArgumentException("Some properties have the same names".toString());
        }
        typesByName = map;
    }

    @Override
    public final List<Pair<PropertyName, Type>> getProperties()
    {
        return pairs;
    }
}
