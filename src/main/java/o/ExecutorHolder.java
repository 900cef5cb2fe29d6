/*
 * Groups an executor handle with an index and a value provider. The executor and index are fixed
 * at construction, while the provider field can be reassigned later.
 */
package o;

final class ExecutorHolder {
    ValueProvider<Object> provider;
    final int index;
    final ExecutorHandle executor;
    
    public ExecutorHolder(ExecutorHandle executor, int index, ValueProvider<Object> provider) {
        Checks.checkNotNullParameter(executor, "");
        this.executor = executor;
        this.index = index;
        this.provider = provider;
    }
}
