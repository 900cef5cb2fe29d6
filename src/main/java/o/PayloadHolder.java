/*
 * Holds one PersonPayload, handing it to AnalyticsDatabase_Impl.write before it is stored.
 */
package o;

public final class PayloadHolder {
  public final PersonPayload payload;

  public PayloadHolder(PersonPayload payload) {
    AnalyticsDatabase_Impl.write(payload, "");
    this.payload = payload;
  }
}
