/*
 * Describes an annotation whose type is computed by a ResolvedAnnotationTypeLoader handed to the
 * context's lazy factory; getType returns the result of invoking that lazy value. The constructor
 * takes the source element from the given annotation through the context's source factory. It also
 * stores in payPalError a value derived from the annotation. With no annotation it falls back to a
 * shared default source and null.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KDeclarationContainer;

public class ResolvedAnnotation implements AnnotationInfo {
   /**
    * Reference to the type property, fetched in getType together with the lazy value.
    */
   private static PropertyRef<Object>[] accessors = new PropertyRef[]{(PropertyRef)ReflectionSupport.property1((AnalyticsEventDao_Impl$1)(new PropertyRefImpl((KDeclarationContainer)ReflectionSupport.classOf(ResolvedAnnotation.class), "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;")))};
   final BraintreeClientHolder holder;
   private final LazyValue lazyInvoker;
   final AnnotationArgument payPalError;
   /**
    * Final and set to false, so isResolved always reports false.
    */
   private final boolean resolved;
   private final Card$1 source;

   public ResolvedAnnotation(ResolverContext context, PayPalClient annotation, BraintreeClientHolder holder) {
      AnalyticsDatabase_Impl.write(context, "");
      AnalyticsDatabase_Impl.write(holder, "");
      this.holder = holder;
      Card$1 sourceElement;
      if (annotation != null) {
         sourceElement = (Card$1)context.components.sourceFactory.sourceOf((SourceNode)annotation);
      } else {
         sourceElement = Card$1.RemoteActionCompatParcelizer;
         AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(sourceElement, "");
      }

      this.source = sourceElement;
      // The loader receives this instance so it can read holder when it runs.
      this.lazyInvoker = context.components.lazyFactory.create((Function0)(new ResolvedAnnotationTypeLoader(context, this)));
      AnnotationArgument firstArgument;
      if (annotation != null) {
         firstArgument = (AnnotationArgument)Rewards.write((Iterable)annotation.RemoteActionCompatParcelizer());
      } else {
         firstArgument = null;
      }

      this.payPalError = firstArgument;
      this.resolved = false;
   }

   @Override
   public final TypeValue getType() {
      LazyValue lazyType = this.lazyInvoker;
      PropertyRef property = accessors[0];
      AnalyticsDatabase_Impl.write(lazyType, "");
      AnalyticsDatabase_Impl.write(property, "");
      return (TypeValue)(SimpleTypeValue)lazyType.invoke();
   }

   @Override
   public final BraintreeClientHolder getHolder() {
      return this.holder;
   }

   @Override
   public final Card$1 getSource() {
      return this.source;
   }

   @Override
   public final boolean isResolved() {
      return this.resolved;
   }

   @Override
   public Map<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1, GeneratedAppGlideModule<?>> getArguments() {
      EmptyMapHolder emptyMap = EmptyMapHolder.instance;
      AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(emptyMap);
      // Every call returns the same shared empty map, whatever annotation was given.
      return (Map)emptyMap;
   }
}
