/*
 * Contract for a value with visible, enabled and active flags, text and number getters that each
 * take a ValueBuilder, a check that compares two payment results, and mutators for label,
 * position, format, maximum, scale and reset.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentResult;

public interface ValueStore {
  public boolean visible();
  public boolean enabled();
  public boolean active();
  
  public String getLabel(ValueBuilder builder);
  public String format(ValueBuilder builder);
  public String getString(ValueBuilder builder);
  public int getInt(ValueBuilder builder);
  public int getCount(ValueBuilder builder);
  
  public CarWashInfo readInfo(ValueBuilder builder);
  public Integer readValue();
  public boolean matches(PaymentResult primary, PaymentResult secondary);
  
  public void update(String label, float pos, String format);
  public void apply(float max);
  public void reset();

  public void setScale(float scale);  
  public DismissAction getDismiss();
}
