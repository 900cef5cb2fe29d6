/*
 * Holds a Context and an auto-init flag, and makes every Binding for the same context share one
 * UpdateProvider. A Binding looks up or stores the provider for its registry's context in a static
 * WeakHashMap, calls init on it when autoInit is set, and register later starts it with a listener
 * plus the binding's current state and initialized flag. Options carries a context and an enabled
 * flag that defaults to true.
 */
package o;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class ProviderRegistry {
   final Context context;
   final boolean autoInit;

   /**
    * The byte argument is ignored; this only forwards to the private constructor.
    */
   public ProviderRegistry(Context context, boolean autoInit, byte unused) {
      this(context, autoInit);
   }

   private ProviderRegistry(Context context, boolean autoInit) {
      this.context = context;
      this.autoInit = autoInit;
   }

   public static final class Binding {
      public final UpdateProvider manager;
      public ProviderParams state;
      public boolean initialized;
      // one provider per context, shared by all bindings
      private static final Map<Context, UpdateProvider> managers = new WeakHashMap<>();
      private final ProviderRegistry registry;

      public Binding(ProviderRegistry registry, UpdateProvider provider) {
         this.registry = registry;
         this.state = ProviderParams.DEFAULT;
         this.initialized = false;
         // The first provider stored for a context wins: a provider passed later for the same
         // context is dropped and the stored one is used. For example, bindings created with
         // providers A then B on one context both end up using A.
         if (!managers.containsKey(registry.context)) {
            managers.put(registry.context, provider);
         }
         this.manager = managers.get(registry.context);
         // With autoInit, init runs on every Binding construction, so a shared provider gets init
         // once per binding, not once per context.
         if (this.registry.autoInit) {
            this.manager.init(this.registry.context);
         }
      }

      public final void register(ProviderListener listener) {
         if (this.manager != null) {
            // state and initialized are public and read only now, so changes made to them before
            // register are what the provider receives.
            this.manager.start(listener, this.state, this.initialized, null);
         } else {
            throw new RuntimeException("A provider must be initialized");
         }
      }
   }

   public static final class Options {
      public final Context context;
      public boolean enabled = true;

      public Options(Context context) {
         this.context = context;
      }
   }
}
