/*
 * Produces the annotation's type when invoked. It asks the context's module provider for a module,
 * looks up the outer annotation's holder there using the built-ins lookup origin, and returns the
 * fetched type details.
 */
package o;

import kotlin.jvm.functions.Function0;

final class ResolvedAnnotationTypeLoader extends ArityLambda implements Function0 {
   private ResolverContext intent;
   private ResolvedAnnotation outer;

   ResolvedAnnotationTypeLoader(ResolverContext context, ResolvedAnnotation annotation) {
      super(0);
      this.intent = context;
      this.outer = annotation;
   }

   @Override
   public final Object invoke() {
      ModuleHolder moduleHolder = this.intent.components.moduleProvider.get();
      BraintreeClientHolder holder = this.outer.holder;
      // A null holder is reported with code 12, and a null lookup result with code 13.
      if (holder == null) {
         ModuleHolder.reportNull(12);
      }

      ClassLookupResult lookup = BrowserSwitchInspector.IconCompatParcelizer(moduleHolder.getModule(), holder, LookupOrigin.FROM_BUILTINS);
      if (lookup == null) {
         ModuleHolder.reportNull(13);
      }

      SimpleTypeValue type = lookup.fetchDetails();
      AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(type, "");
      return type;
   }
}
