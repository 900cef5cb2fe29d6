/*
 * Converter of result wrappers that also maps a DataTable into ObjectUtils.
 */
package o;

public interface ResultMapper<T> extends Converter<ResultWrapper<T>> {
    ObjectUtils mapTable(DataTable dataTable);
}
