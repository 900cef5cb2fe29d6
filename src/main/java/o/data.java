/*
 * Supplies value arguments through a stored supplier: the constructor passes data$read.INSTANCE to
 * the intent's storage through lazyValue, and getAllValueArguments returns whatever that
 * supplier's invoke produces, which is the one-entry map built by data$read.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KDeclarationContainer;

public final class data extends join {
   private final setDryRun supplier;
   /**
    * Single-element array of property references; getAllValueArguments reads index 0, so the array
    * must stay non-empty.
    */
   private static getIssuingBank<Object>[] bankGetters = new getIssuingBank[]{(getIssuingBank)tokenizeREST.property((AnalyticsEventDao_Impl$1)(new tokenizeGraphQL((KDeclarationContainer)tokenizeREST.classOf(data.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;")))};

   public data(PayPalClient client, setIntent intent) {
      super(intent, client, errorFor.read.deprecated);
      AnalyticsDatabase_Impl.write(intent, "");
      this.supplier = intent.read.storage.lazyValue((Function0)data$read.INSTANCE);
   }

   @Override
   public final Map<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1, GeneratedAppGlideModule<?>> getAllValueArguments() {
      setDryRun run = this.supplier;
      getIssuingBank<Object> property = bankGetters[0];
      AnalyticsDatabase_Impl.write(run, "");
      AnalyticsDatabase_Impl.write(property, "");
      // The unchecked cast to Map relies on the supplier returning the Map that data$read builds.
      return (Map)run.invoke();
   }
}
