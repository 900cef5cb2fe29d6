/*
 * Layers a wrapper's own success and failure observers over a parent pipeline, while the parent
 * keeps its elements, result, subscription and cancellation. The constructor merges its observers
 * with the parent's, or with those of the shared default pipeline from
 * PipelineFactory.defaultRef() when the parent is null, and hands the merged pair to the Pipeline
 * base. Reads and element additions go straight to the parent or to the default. map and transform
 * compose observers and then either pass them through or re-wrap, depending on standalone. attach,
 * detach, emit, setSubscription and setElements do not return normally.
 */
package o;

import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a parent pipeline, merging its observers with its own and forwarding most calls
 * to it, or to the shared default pipeline when there is no parent.
 */
public final class PipelineWrapper extends Pipeline {
   /**
    * When true, complete() also completes a non-null parent after this wrapper's own prepare().
    */
   private final boolean completeOnWrite;
   private final Pipeline delegate;
   private final Function1<Object, Unit> onFailure;
   private final Function1<Object, Unit> onSuccess;
   /**
    * Selects how map and transform treat the parent: true hands the composed observers to it
    * directly, false gives the parent no success observer and re-wraps its result.
    */
   private final boolean standalone;

   public PipelineWrapper(Pipeline delegate, Function1<Object, Unit> onSuccess, Function1<Object, Unit> onFailure, boolean standalone, boolean completeOnWrite) {
      // The base gets a fresh subscription and observers merged with the parent's. standalone is
      // also passed to zip, so it shapes how the two success observers are joined.
      super(0, subscriptionOf(), PipelineFactory.zip(onSuccess, resolveOnSuccess(delegate), standalone), PipelineFactory.combine(onFailure, resolveOnFailure(delegate)));
      this.delegate = delegate;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.standalone = standalone;
      this.completeOnWrite = completeOnWrite;
   }

   private static Subscription subscriptionOf() {
      return Subscription.Companion.create();
   }

   // Uses the parent's observer, falling back to the shared default one.
   private static Function1<Object, Unit> resolveOnFailure(Pipeline pipeline) {
      Function1<Object, Unit> observer;
      if (pipeline != null) {
         observer = pipeline.getOnFailure();
         if (observer != null) {
            return observer;
         }
      }

      observer = ((DefaultPipeline)PipelineFactory.defaultRef().get()).getOnFailure();
      return observer;
   }

   // Uses the parent's observer, falling back to the shared default one.
   private static Function1<Object, Unit> resolveOnSuccess(Pipeline pipeline) {
      Function1<Object, Unit> observer;
      if (pipeline != null) {
         observer = pipeline.getOnSuccess();
         if (observer != null) {
            return observer;
         }
      }

      observer = ((DefaultPipeline)PipelineFactory.defaultRef().get()).getOnSuccess();
      return observer;
   }

   @Override
   public final void attach(Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "");
      // This operation is not offered by the wrapper: Placeholders.fail() is called, and the throw
      // after it makes sure the call never completes normally.
      Placeholders.fail();
      throw new KotlinNothingValueException();
   }

   @Override
   public final void setSubscription(Subscription subscription) {
      Intrinsics.checkNotNullParameter(subscription, "");
      Placeholders.fail();
      throw new KotlinNothingValueException();
   }

   @Override
   public final void addElement(Element element) {
      Intrinsics.checkNotNullParameter(element, "");
      // Elements are added to the parent, or to the default pipeline when there is none; a null
      // default fails the checkNotNull instead of being skipped.
      Handle parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      parent.addElement(element);
   }

   @Override
   public final void cancel() {
      Handle parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      parent.cancel();
   }

   @Override
   public final void complete() {
      // Unlike the forwarding methods, completion never falls back to the default pipeline, so a
      // null parent is simply left alone.
      this.prepare();
      if (this.completeOnWrite) {
         Handle parent = this.delegate;
         if (parent != null) {
            parent.complete();
         }
      }

   }

   @Override
   public final void detach(Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "");
      Placeholders.fail();
      throw new KotlinNothingValueException();
   }

   @Override
   public final void emit(int value) {
      Placeholders.fail();
      throw new KotlinNothingValueException();
   }

   @Override
   public final Set<Element> getElements() {
      Pipeline parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      return parent.getElements();
   }

   @Override
   public final Result getResult() {
      Pipeline parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      return parent.getResult();
   }

   @Override
   public final Subscription getSubscription() {
      Handle parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      return parent.getSubscription();
   }

   @Override
   public final boolean isEmpty() {
      Handle parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      return parent.isEmpty();
   }

   @Override
   public final Handle map(Function1<Object, Unit> observer) {
      // The caller's observer is composed with this wrapper's merged success observer before it is
      // handed on.
      Function1 composed = PipelineFactory.compose(observer, this.getOnSuccess());
      if (!this.standalone) {
         Handle parent = this.delegate;
         if (parent == null) {
            Object fallback = PipelineFactory.defaultRef().get();
            Intrinsics.checkNotNull(fallback, "");
            parent = (Pipeline)fallback;
         }

         // Non-standalone: the parent is mapped with a null observer, and mapWith joins the handle
         // it returns with the composed observer.
         return PipelineFactory.mapWith(parent.map((Function1)null), composed);
      } else {
         Handle parent = this.delegate;
         if (parent == null) {
            Object fallback = PipelineFactory.defaultRef().get();
            Intrinsics.checkNotNull(fallback, "");
            parent = (Pipeline)fallback;
         }

         return parent.map(composed);
      }
   }

   @Override
   public final void setElements(Set<Element> elements) {
      Placeholders.fail();
      throw new KotlinNothingValueException();
   }

   @Override
   public final int size() {
      Handle parent = this.delegate;
      if (parent == null) {
         Object fallback = PipelineFactory.defaultRef().get();
         Intrinsics.checkNotNull(fallback, "");
         parent = (Pipeline)fallback;
      }

      return parent.size();
   }

   @Override
   public final Pipeline transform(Function1<Object, Unit> successObserver, Function1<Object, Unit> failureObserver) {
      // Both incoming observers are merged with this wrapper's own merged observers before use.
      successObserver = PipelineFactory.compose(successObserver, this.getOnSuccess());
      failureObserver = PipelineFactory.combine(failureObserver, this.getOnFailure());
      Pipeline result;
      if (!this.standalone) {
         Pipeline parent = this.delegate;
         if (parent == null) {
            Object fallback = PipelineFactory.defaultRef().get();
            Intrinsics.checkNotNull(fallback, "");
            parent = (Pipeline)fallback;
         }

         // Non-standalone: the parent transforms with only the failure observer. Its result is
         // re-wrapped with the merged observers, standalone off and completeOnWrite on, so
         // completing the new wrapper also completes that transformed pipeline when it is
         // non-null.
         Pipeline transformed = parent.transform((Function1)null, failureObserver);
         result = new PipelineWrapper(transformed, successObserver, failureObserver, false, true);
      } else {
         Pipeline parent = this.delegate;
         if (parent == null) {
            Object fallback = PipelineFactory.defaultRef().get();
            Intrinsics.checkNotNull(fallback, "");
            parent = (Pipeline)fallback;
         }

         // Standalone: the parent transforms with both merged observers, and its result is
         // returned without a wrapper.
         result = parent.transform(successObserver, failureObserver);
      }

      return result;
   }
}
