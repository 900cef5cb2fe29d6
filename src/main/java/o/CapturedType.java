/*
 * Immutable wrapper around a setScreenResolution, printed as Captured(...), with a boolean flag
 * shown as a trailing ?, a setPage and an UpgradeRequiredException. Each variant method returns a
 * new instance that differs in one field, and the flag setters return this when the flag already
 * matches. Substitution through setTransactionShipping rewrites only the wrapped value. The
 * supertype list is a shared constant and the member scope a fixed one.
 */
package o;

import java.util.List;

public final class CapturedType
  extends getBestStackTraceElement
  implements setIsPartOf
{
  private final setScreenResolution read;
  private final boolean write;
  private final setPage RemoteActionCompatParcelizer;
  private final UpgradeRequiredException IconCompatParcelizer;
  
  /**
   * Full constructor used by every copy, while the public one fills in defaults.
   */
  private CapturedType(setScreenResolution paramSetScreenResolution, UpgradeRequiredException paramUpgradeRequiredException, boolean paramBoolean, setPage paramSetPage)
  {
    AnalyticsDatabase_Impl.write(paramSetScreenResolution, "");
    AnalyticsDatabase_Impl.write(paramUpgradeRequiredException, "");
    AnalyticsDatabase_Impl.write(paramSetPage, "");
    read = paramSetScreenResolution;
    IconCompatParcelizer = paramUpgradeRequiredException;
    write = paramBoolean;
    RemoteActionCompatParcelizer = paramSetPage;
  }
  
  public CapturedType(setScreenResolution paramSetScreenResolution)
  {
    // Defaults are an isAccessTokenValid built from the same value, flag false, and the setPage
    // from setPage.MediaBrowserCompat$CustomActionResultReceiver().
    this(paramSetScreenResolution, (UpgradeRequiredException)new isAccessTokenValid(paramSetScreenResolution), false, setPage.MediaBrowserCompat$CustomActionResultReceiver());
  }
  
  @Override
  public final boolean RemoteActionCompatParcelizer()
  {
    return write;
  }
  
  @Override
  public final setPage V_()
  {
    return RemoteActionCompatParcelizer;
  }
  
  @Override
  public final getBestStackTraceElement IconCompatParcelizer(setPage paramSetPage)
  {
    AnalyticsDatabase_Impl.write(paramSetPage, "");
    // Replaces only the setPage, and the value, the UpgradeRequiredException and the flag carry
    // over.
    return (getBestStackTraceElement)new CapturedType(read, IconCompatParcelizer, write, paramSetPage);
  }
  
  @Override
  public final List<setScreenResolution> W_()
  {
    // Same shared list for every instance, whatever value is wrapped.
    return (List)getDacCoffeeRedemption.RemoteActionCompatParcelizer;
  }
  
  @Override
  public final getBestStackTraceElement RemoteActionCompatParcelizer(boolean paramBoolean)
  {
    // Returning this for an unchanged flag avoids a copy, and write(boolean) below follows the
    // same rule under a different return type.
    if (paramBoolean == write) {
      return (getBestStackTraceElement)this;
    }
    return (getBestStackTraceElement)new CapturedType(read, IconCompatParcelizer, paramBoolean, RemoteActionCompatParcelizer);
  }
  
  @Override
  public final setOnSystemUiVisibilityChangeListener read()
  {
    // Always the scope built for CAPTURED_TYPE_SCOPE with true, whatever the wrapped value.
    return (setOnSystemUiVisibilityChangeListener)setWorksOffline.MediaBrowserCompat$CustomActionResultReceiver(Indexable$Builder.CAPTURED_TYPE_SCOPE, true);
  }
  
  @Override
  public final ProductAction IconCompatParcelizer(setTransactionShipping paramSetTransactionShipping)
  {
    return (ProductAction)RemoteActionCompatParcelizer(paramSetTransactionShipping);
  }
  
  @Override
  public final ProductAction MediaBrowserCompat$CustomActionResultReceiver(setPage paramSetPage)
  {
    return (ProductAction)IconCompatParcelizer(paramSetPage);
  }
  
  @Override
  public final setEncoding MediaBrowserCompat$MediaItem()
  {
    return (setEncoding)IconCompatParcelizer;
  }
  
  @Override
  public final ProductAction write(boolean paramBoolean)
  {
    if (paramBoolean == write) {
      return (ProductAction)this;
    }
    return (ProductAction)new CapturedType(read, IconCompatParcelizer, paramBoolean, RemoteActionCompatParcelizer);
  }
  
  @Override
  public final String toString()
  {
    // For example, a wrapped value printing as T gives Captured(T), or Captured(T)? when the flag
    // is set.
    return "Captured(" + read + ')' + (write ? "?" : "");
  }
  
  private CapturedType RemoteActionCompatParcelizer(setTransactionShipping paramSetTransactionShipping)
  {
    AnalyticsDatabase_Impl.write(paramSetTransactionShipping, "");
    // The wrapped value is substituted through its own IconCompatParcelizer, and the other three
    // fields are copied unchanged. Both setTransactionShipping entry points route here.
    setScreenResolution localSetScreenResolution = read.IconCompatParcelizer(paramSetTransactionShipping);
    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(localSetScreenResolution, "");
    return new CapturedType(localSetScreenResolution, IconCompatParcelizer, write, RemoteActionCompatParcelizer);
  }
  
  @Override
  public final setAffiliation MediaBrowserCompat$CustomActionResultReceiver(setTransactionShipping paramSetTransactionShipping)
  {
    return (setAffiliation)RemoteActionCompatParcelizer(paramSetTransactionShipping);
  }
}
