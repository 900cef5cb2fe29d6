/*
 * Declares a seven-type-parameter function interface extending IDmeScopesDataClass of its result
 * type.
 */
package o;

public interface ParamFunction<P1, P2, P3, P4, P5, P6, R> extends IDmeScopesDataClass<R> {
}
