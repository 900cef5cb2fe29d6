/*
 * Builds a SettingsMessage by chained setters on a message that starts from
 * SettingsMessage.defaultInstance(); each setter calls zzm() first, then passes its value to a
 * static SettingsMessage accessor on the held zza, and returns this.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class AmountBuilder extends zzdx implements zzfp {
   private AmountBuilder() {
      super(SettingsMessage.defaultInstance());
   }

   /**
    * The byte argument is ignored; it only gives package code a way to reach the private
    * constructor.
    */
   AmountBuilder(byte marker) {
      this();
   }

   /**
    * The float and int overloads share a name but call different accessors, so the argument's
    * static type picks which accessor runs.
    */
   public final AmountBuilder setSpacing(float value) {
      this.zzm();
      SettingsMessage.access$3400((SettingsMessage)this.zza, value);
      return this;
   }

   public final AmountBuilder setSpacing(int value) {
      this.zzm();
      SettingsMessage.access$3600((SettingsMessage)this.zza, value);
      return this;
   }

   public final AmountBuilder setMargin(float value) {
      this.zzm();
      SettingsMessage.access$3300((SettingsMessage)this.zza, value);
      return this;
   }

   public final AmountBuilder setMargin(int value) {
      this.zzm();
      SettingsMessage.access$3500((SettingsMessage)this.zza, value);
      return this;
   }
}
