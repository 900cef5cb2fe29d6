/*
 * Pairs two functions that convert between a value of type T and a PreviewView subtype.
 */
package app;

import kotlin.jvm.functions.Function1;

import o.PreviewView;

public interface ViewConverter<T, V extends PreviewView> {
    Function1<T, V> toView();

    Function1<V, T> fromView();
}
