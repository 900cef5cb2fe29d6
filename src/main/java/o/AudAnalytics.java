/*
 * Analytics variant whose constructor writes the AUD code into a static field of
 * V4ToV5Migration$V5$Analytics. It formats amounts by rounding and then currency-formatting with
 * that shared code. It filters string lists against a value read from the lazily created
 * updateProfile singleton and reads a flag from the same singleton. It hands out an executor taken
 * from createNonBlockingScheduledExecutor.CustomActionResultReceiver.
 */
package o;

import android.content.Context;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AudAnalytics
  extends V4ToV5Migration$V5$Analytics
  implements VisitorID$AuthenticationState
{
  private final Context context;
  
  public AudAnalytics(Context paramContext)
  {
    super(paramContext);
    AnalyticsDatabase_Impl.write(paramContext, "");
    context = paramContext;
    // The field is static, so this assignment replaces the code for all instances of the base
    // class, not only this one.
    V4ToV5Migration$V5$Analytics.RemoteActionCompatParcelizer = "AUD";
  }
  
  @Override
  public final boolean MediaBrowserCompat$MediaItem$1()
  {
    // Creates the shared updateProfile singleton on first use, and the same check comes before
    // each use of it in this class.
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    return updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.ComponentActivity();
  }
  
  @Override
  public final String MediaBrowserCompat$CustomActionResultReceiver(double paramDouble)
  {
    // The decimal string of the value goes with HALF_UP to getAppRelease.IconCompatParcelizer.
    // That result, not the raw double, is what CurrencyFormatter.write formats with the shared
    // code.
    String str = getAppRelease.IconCompatParcelizer(String.valueOf(paramDouble), RoundingMode.HALF_UP);
    String localFormatted = CurrencyFormatter.write(str, V4ToV5Migration$V5$Analytics.RemoteActionCompatParcelizer);
    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(localFormatted, "");
    return localFormatted;
  }
  
  /* Returns a copy of the list without the entries equal to the configured value. */
  @Override
  public final List<String> read(List<String> paramList)
  {
    AnalyticsDatabase_Impl.write(paramList, "");
    ArrayList localList = new ArrayList<>((Collection)paramList);
    Collection localCollection = (Collection)localList;
    AnalyticsDatabase_Impl.write(localCollection, "");
    ArrayList localMatches = new ArrayList<>();
    // Walks the indexes from getApiPath(0, size - 1) over the copy, and the value to drop is
    // fetched again on each pass.
    Iterator localIterator = ((Iterable)new getApiPath(0, localCollection.size() - 1)).iterator();
    while (localIterator.hasNext())
    {
      int j = ((Number)localIterator.next()).intValue();
      Object localObject = localList.get(j);
      AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localObject);
      String localString = (String)localObject;
      if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
        updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
      }
      String str = updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper$1.MediaBrowserCompat$MediaItem();
      AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(str, "");
      if (localString.contentEquals((CharSequence)str)) {
        localMatches.add(localList.get(j));
      }
    }
    // Matches are removed only after the walk, so index lookups never see a list that shrank
    // mid-loop. removeAll drops every element equal to a match.
    localList.removeAll(localMatches);
    return (List)localList;
  }
  
  @Override
  public final createBlockingExecutor MediaDescriptionCompat()
  {
    createNonBlockingScheduledExecutor.CustomActionResultReceiver localPayPalConfigProvider = createNonBlockingScheduledExecutor.CustomActionResultReceiver_4;
    // The executor comes from the config returned by
    // createNonBlockingScheduledExecutor.CustomActionResultReceiver.IconCompatParcelizer().
    createBlockingExecutor localExecutor = createNonBlockingScheduledExecutor.CustomActionResultReceiver.IconCompatParcelizer().IconCompatParcelizer;
    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localExecutor);
    return localExecutor;
  }
  
  @Override
  public final boolean write(String paramString1, String paramString2)
  {
    // A null first string is accepted outright and never reaches the base check.
    if (paramString1 == null) {
      return true;
    }
    return super.write(paramString1, paramString2);
  }
}
