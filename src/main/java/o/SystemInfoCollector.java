/*
 * Gathers device facts into the collector's result map: wall-clock time, build fingerprint, OS
 * release, total memory in MiB, language and country, screen size, and timezone offsets for 1
 * August 2007, 1 February 2007 and now. Each value is timed with nanoTime, and its duration in
 * milliseconds is stored under a matching elapsed-time key. The helper methods store their own
 * elapsed entries and set duration fields as they run. collect reads those fields after calling
 * the helpers, so the sum it stores under SYSTEM needs all of them to run first. It then calls
 * finish.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SystemInfoCollector extends DataCollector {
   private final WindowManager windowManager;
   /**
    * Per-step timings in milliseconds, set during collect and added together for the SYSTEM
    * result.
    */
   private float screenDuration;
   private float modelDuration;
   private float osVersionDuration;
   private float totalMemoryDuration;
   private float languageDuration;
   private float timezoneAugustDuration;
   private float timezoneFebruaryDuration;
   private float timezoneNowDuration;
   private float timeDuration;
   public SystemInfoCollector(Object reference,Context context)
   {
      super(reference);

      // getSystemService can return null, and getScreenDimensions handles that case.
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
   }
   @Override
   final void collect() {
      long nowTime = System.nanoTime();
      long dateTime = new Date().getTime();
      // Dividing nanoseconds by 1E06 gives milliseconds as a float; for example, 2,500,000 ns
      // becomes 2.5.
      timeDuration = (System.nanoTime() - nowTime) / 1E06F;
      log(("Date and Time: " + dateTime));
      putResult(CollectorKey.DATE_TIME.toString(), Long.toString(dateTime));
      putResult(CollectorKey.DATE_TIME_ELAPSED_TIME.toString(), String.valueOf(timeDuration));

      nowTime = System.nanoTime();
      String model = android.os.Build.FINGERPRINT;
      log("Model: " + model);
      modelDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.MOBILE_MODEL.toString(), model);
      putResult(CollectorKey.MOBILE_MODEL_ELAPSED_TIME.toString(), String.valueOf(modelDuration));

      nowTime = System.nanoTime();
      String version = android.os.Build.VERSION.RELEASE;
      log("OS Version: " + version);
      osVersionDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.OS_VERSION.toString(), version);
      putResult(CollectorKey.OS_VERSION_ELAPSED_TIME.toString(), String.valueOf(osVersionDuration));

      nowTime = System.nanoTime();
      // 1048576 is 2^20, so bytes become MiB: 3,900,000 kB from meminfo is 3,993,600,000 bytes,
      // which gives 3808. A failed read returns -1, and integer division turns that into 0.
      long totalMemory = getTotalMemory() / 1048576l;
      log("Total Memory: " + totalMemory);
      totalMemoryDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.TOTAL_MEMORY.toString(), Long.toString(totalMemory));
      putResult(CollectorKey.TOTAL_MEMORY_ELAPSED_TIME.toString(), String.valueOf(totalMemoryDuration));

      putResult(CollectorKey.LANGUAGE.toString(), getLanguageAndLocaleString());
      putResult(CollectorKey.SCREEN_AVAILABLE.toString(), getScreenDimensions());
      putResult(CollectorKey.TIMEZONE_AUGUST.toString(), Long.toString(getTimezoneAugustOffset()));
      putResult(CollectorKey.TIMEZONE_FEBRUARY.toString(), Long.toString(getTimezoneFebruaryOffset()));
      putResult(CollectorKey.TIMEZONE_NOW.toString(), Long.toString(getTimezoneOffset()));

      // Each field keeps its default of 0, or its value from an earlier run, if the step that sets
      // it did not run.
      putResult(CollectorKey.SYSTEM.toString(), String.valueOf(modelDuration + osVersionDuration + totalMemoryDuration + languageDuration + screenDuration + timezoneAugustDuration + timezoneFebruaryDuration + timezoneNowDuration + timeDuration));
      // Reports success, with null as the second argument, once every result is stored.
      finish(true, null);
   }

   private long getTimezoneAugustOffset() {
      long nowTime = System.nanoTime();
      Calendar augustDay = Calendar.getInstance();
      // Calendar months are zero-based, so 7 is August; the hour, minute and second stay as
      // getInstance set them.
      augustDay.set(2007, 7, 1);
      // getOffset gives milliseconds ahead of UTC; negating it and dividing by 60000 gives minutes
      // behind UTC, so UTC+2 (7,200,000 ms) yields -120.
      long offset = ((-1 * (TimeZone.getDefault().getOffset(augustDay.getTimeInMillis()))) / 1000 / 60);
      timezoneAugustDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.TIMEZONE_AUGUST_ELAPSED_TIME.toString(), String.valueOf(timezoneAugustDuration));
      log("Timezone Offset August: " + offset);
      return offset;
   }

   private long getTimezoneOffset() {
      long nowTime = System.nanoTime();
      Calendar now = Calendar.getInstance(TimeZone.getDefault());
      long offset = ((-1 * (TimeZone.getDefault().getOffset(now.getTimeInMillis()))) / 1000 / 60);
      timezoneNowDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.TIMEZONE_NOW_ELAPSED_TIME.toString(), String.valueOf(timezoneNowDuration));
      log("Timezone Offset: " + offset);
      return offset;
   }

   @Override 
   final String getCollectorName() {
      return "System Collector";
   }

   @Override
   final String getCollectorType() {
      return "LOCAL";
   }

   private long getTimezoneFebruaryOffset() {
      long nowTime = System.nanoTime();
      Calendar februaryDay = Calendar.getInstance();
      // Month 1 is February in zero-based Calendar months.
      februaryDay.set(2007, 1, 1);
      long offset = ((-1 * (TimeZone.getDefault().getOffset(februaryDay.getTimeInMillis()))) / 1000 / 60);
      timezoneFebruaryDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.TIMEZONE_FEBRUARY_ELAPSED_TIME.toString(), String.valueOf(timezoneFebruaryDuration));
      log("Timezone Offset February: " + offset);
      return offset;
   }

   private static long getTotalMemory() {
      try {
         FileReader fr = new FileReader("/proc/meminfo");
         BufferedReader br = new BufferedReader(fr, 8192);
         // The first line of /proc/meminfo splits on whitespace into a label, a kilobyte count and
         // a unit, as in "MemTotal: 3900000 kB". Only IOException is caught, so a missing line or
         // a non-numeric token is thrown.
         String[] memory = br.readLine().split("\\s+");
         int memKbyte = Integer.valueOf(memory[1]).intValue();
         br.close();
         // Shifting left by 10 multiplies by 1024 to turn kB into bytes, and doing it in long
         // keeps large values from overflowing int.
         return (long) memKbyte << 10;
      } catch (IOException e) {
         return -1l;
      }
   }

   private String getLanguageAndLocaleString() {
      long nowTime = System.nanoTime();
      StringBuilder builder = new StringBuilder();
      // Joins language and country with a hyphen, for example en-US.
      builder.append(Locale.getDefault().getLanguage());
      builder.append("-");
      builder.append(Locale.getDefault().getCountry());
      String langAndCountry = builder.toString();
      languageDuration = (System.nanoTime() - nowTime) / 1E06F;
      putResult(CollectorKey.LANGUAGE_ELAPSED_TIME.toString(), String.valueOf(languageDuration));
      log("Language and Country: " + langAndCountry);

      return langAndCountry;
   }

   private String getScreenDimensions() {
      long nowTime = System.nanoTime();
      int width;
      int height;
      if (windowManager != null) {
         Display display = windowManager.getDefaultDisplay();

         // These values stay in use when the API level is below 14 or the reflective calls fail.
         width = display.getWidth();
         height = display.getHeight();

         // Getting real metrics only works with API 17 onwards
         if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics dMetrics = new DisplayMetrics();
            display.getRealMetrics(dMetrics);
            width = dMetrics.widthPixels;
            height = dMetrics.heightPixels;
         } else if (Build.VERSION.SDK_INT >= 14) {
            // Try to use reflection to grab the real metrics prior to API 17
      
            try {
               // If a lookup or call throws, the earlier values stay. A failure after width is set
               // leaves a raw width with the older height.
               Method w = Display.class.getMethod("getRawWidth");
               Method h = Display.class.getMethod("getRawHeight");
      
               width = (Integer) w.invoke(display);
               height = (Integer) h.invoke(display);
            }
            catch (Exception ex) {}
         }
   
         screenDuration = (System.nanoTime() - nowTime) / 1E06F;

         putResult(CollectorKey.SCREEN_AVAILABLE_ELAPSED_TIME.toString(), String.valueOf(screenDuration));
         log("Screen Dimensions: " + height + "x" + width);
         // Height comes first, so a screen 1080 wide and 1920 tall gives 1920x1080.
         return height + "x" + width;
      } else {
         screenDuration = (System.nanoTime() - nowTime) / 1E06F;
         putResult(CollectorKey.SCREEN_AVAILABLE_ELAPSED_TIME.toString(), String.valueOf(screenDuration));
         log("Screen Dimensions: windowManager is not a supported system service");
         // Without a window manager, this message text is stored as the screen result in place of
         // dimensions.
         return "windowManager is not a supported system service";
      }
   }
}
