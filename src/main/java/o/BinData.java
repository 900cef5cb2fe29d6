/*
 * Interface that combines BraintreeApiConfiguration and BaseHttpResponseParser and adds no members
 * of its own.
 */
package o;

public interface BinData extends BraintreeApiConfiguration, BaseHttpResponseParser {
}
