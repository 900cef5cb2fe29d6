/*
 * An OkHttp CookieJar that keeps cookies as encoded strings in a CookieStore and can hold a parsed
 * copy in memory for a limited time. Loading uses the in-memory set when present; otherwise it
 * parses the stored strings, drops unparseable or expired ones and writes back the pruned set if
 * anything was removed. Saving merges stored cookies with response cookies, letting a response
 * cookie replace any stored one with the same name, domain and path, then re-encodes and stores
 * the result. Both paths synchronize on the jar, and each write to the store is followed by
 * ListenerRegistry.notifyListeners.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class SecureCookieJar implements CookieJar {
   /**
    * A single-thread scheduler shared by all jars, which runs ClearCookiesTask once the cache
    * interval has passed.
    */
   private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();
   /**
    * Parsed cookies from the last cached load or save; while this is null, loadForRequest rebuilds
    * the set from the store.
    */
   AtomicReference<Set<Cookie>> cachedCookies;
   private final long cacheIntervalMillis;
   private final CookieParser parser;
   private CookieStore store;

   public SecureCookieJar(Context context, CookieStore store, Long cacheIntervalMillis) {
      this.cachedCookies = new AtomicReference<>();
      this.parser = new CookieParser();
      CookieStore resolvedStore = store;
      // A null store falls back to one created by CookieStoreFactory.
      if(store == null) {
         resolvedStore = CookieStoreFactory.instance().create();
      }

      this.store = resolvedStore;
      long interval;
      // A null interval becomes 0, which turns off in-memory caching in cacheCookies.
      if(cacheIntervalMillis == null) {
         interval = 0L;
      } else {
         interval = cacheIntervalMillis.longValue();
      }

      this.cacheIntervalMillis = interval;
   }

   public static SecureCookieJar.SecureCookieJarBuilder builder() {
      return new SecureCookieJar.SecureCookieJarBuilder();
   }

   @Override
   public List<Cookie> loadForRequest(HttpUrl url) {
      List<Cookie> result;
      synchronized(this) {
         Set<Cookie> cookies = this.cachedCookies.get();
         if(cookies == null) {
            cookies = new HashSet<>();
            Collection<String> stored = this.store.loadAll();
            if(!stored.isEmpty()) {
               // Iterates over a copy so that removals leave the stored collection intact and the
               // two sizes can be compared afterwards.
               Set<String> remaining = new HashSet<>(stored);
               Iterator<String> iterator = remaining.iterator();

               // Drops stored entries that no longer parse or have expired.
               while(iterator.hasNext()) {
                  Cookie cookie = this.parser.parse(iterator.next());
                  if(cookie != null) {
                     if(!(cookie.expiresAt() < System.currentTimeMillis())) {
                        cookies.add(cookie);
                        continue;
                     }
                     iterator.remove();
                     continue;
                  }
                  iterator.remove();
               }

               // A size change means an entry was dropped, so the pruned set is cached and written
               // back. If nothing was dropped, the parsed set is returned but not cached.
               if(stored.size() != remaining.size()) {
                  this.cacheCookies(cookies);
                  this.store.saveAll(remaining);
                  ListenerRegistry.notifyListeners();
               }
            }
         }

         result = new ArrayList<>();
         for(Cookie cookie : cookies) {
            // Expiry is checked again because cached cookies may have expired after caching; only
            // cookies matching the request URL are returned.
            if(!(cookie.expiresAt() < System.currentTimeMillis()) && cookie.matches(url)) {
               result.add(cookie);
            }
         }
      }
      return result;
   }

   @Override
   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      synchronized(this) {
         Set<Cookie> merged = new HashSet<>();
         Iterator<String> storedIterator = this.store.loadAll().iterator();

         // Keeps stored cookies unless a response cookie has the same name, domain and path.
         while(storedIterator.hasNext()) {
            Cookie stored = this.parser.parse(storedIterator.next());
            if(stored == null) {
               continue;
            }

            boolean replaced = false;
            // Each stored cookie triggers a full scan of the response list, so cost grows with the
            // product of both sizes.
            Iterator<Cookie> responseIterator = cookies.iterator();
            while(responseIterator.hasNext()) {
               Cookie cookie = responseIterator.next();
               if(cookie.name().equals(stored.name()) && cookie.domain().equals(stored.domain()) && cookie.path().equals(stored.path())) {
                  replaced = true;
                  break;
               }
            }

            if(!replaced) {
               merged.add(stored);
            }
         }

         // Expired response cookies still count as replacements above, so an expired cookie in a
         // response removes the stored one without adding itself.
         for(Cookie cookie : cookies) {
            if(!(cookie.expiresAt() < System.currentTimeMillis())) {
               merged.add(cookie);
            }
         }

         // Caching here depends on the interval, but the store is written on every save.
         this.cacheCookies(merged);
         Set<String> encoded = new HashSet<>();
         for(Cookie cookie : merged) {
            encoded.add(CookieParser.encode(cookie));
         }

         this.store.saveAll(encoded);
         ListenerRegistry.notifyListeners();
      }
   }

   // Holds the cookies in memory only when a cache interval is set.
   private void cacheCookies(Set<Cookie> cookies) {
      if(this.cacheIntervalMillis > 0L) {
         this.cachedCookies.set(cookies);
         // Each call schedules another ClearCookiesTask after the interval; tasks scheduled
         // earlier are not cancelled.
         EXECUTOR.schedule(new ClearCookiesTask(this), this.cacheIntervalMillis, TimeUnit.MILLISECONDS);
      }

   }

   public static final class SecureCookieJarBuilder {
      Long cacheIntervalMillis;
      Context context;
      CookieStore store;

      SecureCookieJarBuilder() {
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("SecureCookieJar.SecureCookieJarBuilder(context=");
         builder.append(this.context);
         // The store field is printed under the label singleSignOnManager.
         builder.append(", singleSignOnManager=");
         builder.append(this.store);
         builder.append(", cacheIntervalMillis=");
         builder.append(this.cacheIntervalMillis);
         builder.append(")");
         return builder.toString();
      }
   }
}
