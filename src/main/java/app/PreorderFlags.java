/*
 * Exposes pre-order feature switches read from LaunchDarkly flags and starts the pre-order
 * navigation. Each flag read goes through FlagClient.getInstance(). A LaunchDarklyException falls
 * back to false, or to an empty downtime record. getDowntime evaluates a JSON flag, using the
 * "pre-order" default from DowntimeDefaults, and parses it into a SectionDowntime with Gson.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.model.SectionDowntime;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import java.io.StringReader;

import o.BoxedTypes;

public final class PreorderFlags implements PreorderFeature {
   static PreorderFlags instance;

   PreorderFlags() {
   }

   @Override
   public final void launch(Context context, Boolean flag, NavigationListener listener) {
      // The shared Router is created lazily on the first launch.
      if (Router.instance == null) {
         Router.instance = new Router();
      }

      Router.instance.delegate.navigate(Destinations.build(context, flag), true, false, listener);
   }

   @Override
   public final boolean isPreorderEnabled() {
      boolean enabled;
      // False is both the flag's default value and the result when the client throws.
      try {
         enabled = ((LDValue)FlagClient.getInstance().evaluate("enable_preorder", LDValue.of(false), true).value).booleanValue();
      } catch (LaunchDarklyException e) {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public final boolean isOrderAgainEnabled() {
      boolean enabled;
      try {
         enabled = ((LDValue)FlagClient.getInstance().evaluate("enable-preorder-order-again", LDValue.of(false), true).value).booleanValue();
      } catch (LaunchDarklyException e) {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public final SectionDowntime getDowntime(Context context) {
      try {
         FlagClient client = FlagClient.getInstance();
         DowntimeDefaults defaults = DowntimeDefaults.INSTANCE;
         // The default is the "pre-order" downtime JSON, parsed and normalized so it is a valid
         // LDValue.
         LDValue value = (LDValue)client.evaluate("enable-pre-order-downtime",
               LDValue.normalize(LDValue.parse(DowntimeDefaults.defaultFor("pre-order"))),
               false).value;
         Gson gson = o.JsonFieldNames.gson();
         String json = value.toJsonString();
         TypeToken token = TypeToken.get(SectionDowntime.class);
         // A null JSON string gives a null result instead of a parse call.
         Object parsed = json == null ? null : gson.fromJson(new StringReader(json), token);
         return (SectionDowntime)BoxedTypes.wrap(SectionDowntime.class).cast(parsed);
      } catch (LaunchDarklyException e) {
         // On failure, a downtime with null strings and false is returned instead of null.
         return new SectionDowntime((String)null, false, (String)null);
      }
   }
}
