/*
 * Pairs a ViewModel class with a function that builds it from CreationExtras; both are handed to
 * AnalyticsDatabase_Impl.write before being stored in package-visible final fields.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory<T extends androidx.lifecycle.ViewModel> {
    final Function1<androidx.lifecycle.viewmodel.CreationExtras, T> initializer;
    final Class<T> clazz;

    public ViewModelFactory(Class<T> clazz, Function1<? super androidx.lifecycle.viewmodel.CreationExtras, ? extends T> initializer) {
        AnalyticsDatabase_Impl.write(clazz, "");
        AnalyticsDatabase_Impl.write(initializer, "");
        this.clazz = clazz;
        this.initializer = (Function1<androidx.lifecycle.viewmodel.CreationExtras, T>) (Function1) initializer;
    }
}
