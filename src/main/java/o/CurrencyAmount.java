/*
 * Mutable holder for an amount, a rate and a currency string, all set at construction.
 */
package o;

public final class CurrencyAmount implements Cacheable {
    public double amount;
    public double rate;
    public String currency;

    public CurrencyAmount(double amount, double rate, String currency) {
        this.amount = amount;
        this.rate = rate;
        this.currency = currency;
    }
}
