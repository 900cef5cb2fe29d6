/*
 * A Kotlin Flow type that redeclares collect, so implementers supply how values reach the given
 * collector.
 */
package core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface ConnectionFailedListener<T> extends Flow<T> {

    @Override
    Object collect(final FlowCollector<? super T> observer, final Continuation<? super Unit> source);

}
