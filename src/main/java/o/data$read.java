/*
 * A singleton Function0 that builds a one-entry map from dispose.messageName() to an isWebp
 * holding the text "Deprecated in Java"; data registers it as the source of its value arguments.
 */
package o;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

final class data$read extends getAllEvents implements Function0 {
   public static final data$read INSTANCE = new data$read();

   @Override
   public final Object invoke() {
      dispose instance = dispose.INSTANCE;
      PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name = dispose.messageName();
      isWebp value = new isWebp("Deprecated in Java");
      Pair pair = new Pair<>(name, value);
      AnalyticsDatabase_Impl.write(pair, "");
      // Collections.singletonMap gives an immutable one-entry map, so callers cannot add or remove
      // entries.
      Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
      AnalyticsDatabase_Impl.checkValueNotNull(map, "");
      return map;
   }

   data$read() {
      super(0);
   }
}
