/*
 * Fans each call out to a fixed list of listeners. The two list-returning methods pass each
 * listener's result, in listener order, to Rewards.RemoteActionCompatParcelizer together with one
 * new ArrayList, and then return that list. The three void methods forward the same arguments to
 * every listener in turn. Every argument is first handed to AnalyticsDatabase_Impl.write.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeCallback implements setCCAOnFocusChangeListener {
  private final List<setCCAOnFocusChangeListener> listeners;
  
  public CompositeCallback(List<? extends setCCAOnFocusChangeListener> listeners) {
    AnalyticsDatabase_Impl.write(listeners, "");
    // The list is kept by reference, not copied, so later changes to the caller's list change
    // which listeners are called.
    this.listeners = (List)listeners;
  }
  
  @Override
  public final List<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> read(putBoolean owner) {
    AnalyticsDatabase_Impl.write(owner, "");
    Iterable<setCCAOnFocusChangeListener> iterable = (Iterable)this.listeners;
    ArrayList arrayList = new ArrayList();
    // An empty listener list gives an empty result list. The same list instance receives every
    // listener's result, in listener order.
    for (setCCAOnFocusChangeListener listener : iterable)
      Rewards.RemoteActionCompatParcelizer(arrayList, (Iterable)listener.read(owner)); 
    return arrayList;
  }
  
  @Override
  public final void IconCompatParcelizer(putBoolean owner, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 item, Collection<CardClient> results) {
    AnalyticsDatabase_Impl.write(owner, "");
    AnalyticsDatabase_Impl.write(item, "");
    AnalyticsDatabase_Impl.write(results, "");
    // The same owner, item and results collection instances go to each listener, in list order.
    Iterator<setCCAOnFocusChangeListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      ((setCCAOnFocusChangeListener)iterator.next()).IconCompatParcelizer(owner, item, results); 
  }
  
  /**
   * Gathers results in the same way as read, but from each listener's
   * MediaBrowserCompat$CustomActionResultReceiver.
   */
  public final List<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> MediaBrowserCompat$CustomActionResultReceiver(putBoolean owner) {
    AnalyticsDatabase_Impl.write(owner, "");
    Iterable<setCCAOnFocusChangeListener> iterable = (Iterable)this.listeners;
    ArrayList arrayList = new ArrayList();
    for (setCCAOnFocusChangeListener listener : iterable)
      Rewards.RemoteActionCompatParcelizer(arrayList, (Iterable)listener.MediaBrowserCompat$CustomActionResultReceiver(owner)); 
    return arrayList;
  }
  
  @Override
  public final void RemoteActionCompatParcelizer(putBoolean owner, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 item, Collection<CardClient> results) {
    AnalyticsDatabase_Impl.write(owner, "");
    AnalyticsDatabase_Impl.write(item, "");
    AnalyticsDatabase_Impl.write(results, "");
    Iterator<setCCAOnFocusChangeListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      ((setCCAOnFocusChangeListener)iterator.next()).RemoteActionCompatParcelizer(owner, item, results); 
  }
  
  @Override
  public final void read(putBoolean owner, List<BraintreeRequestCodes> items) {
    AnalyticsDatabase_Impl.write(owner, "");
    AnalyticsDatabase_Impl.write(items, "");
    Iterator<setCCAOnFocusChangeListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      ((setCCAOnFocusChangeListener)iterator.next()).read(owner, items); 
  }
}
