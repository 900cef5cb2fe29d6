/*
 * Lets subclasses back a Java and Kotlin mutable list by implementing count and removeAt, to which
 * size and remove(int) are routed. Other mutators keep AbstractList behaviour.
 */
package o;

import java.util.AbstractList;
import java.util.List;

public abstract class ResponseList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {
    @Override
    public final E remove(int location){
        return removeAt(location);
    }

    @Override
    public final int size(){
        return count();
    }


    public abstract int count();
    public abstract E removeAt(int location);
}
