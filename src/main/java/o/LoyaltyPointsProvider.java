/*
 * Loyalty points helper for payment responses. It sums base and bonus points from the current
 * payment result's metadata and reads the total amount paid. When three feature flags from the
 * lazily created updateProfile singleton are all on, it reads redeemed points from the previous
 * results, and otherwise it defers to decodeList. It also compares a singleton value against 500
 * and, through getHasConversationToken and the stored context, sets and reads the
 * pff_pay_with_points_dialog flag.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.MobileReceivedPaymentProcessedMetaData;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentResult;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionAmountSummary;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail;

import java.util.Iterator;
import java.util.List;

public final class LoyaltyPointsProvider
  extends decodeList
  implements JsonConverter
{
  /**
   * Needed for the one flag lookup that takes a context, and for writing and reading the
   * pff_pay_with_points_dialog flag.
   */
  private final Context context;
  
  public LoyaltyPointsProvider(Context paramContext)
  {
    super(paramContext);
    AnalyticsDatabase_Impl.write(paramContext, "");
    context = paramContext;
  }
  
  /* Sums the base and bonus points earned in the current payment result. */
  @Override
  public final int MediaBrowserCompat$MediaItem(MessageCenterActivity$$ExternalSyntheticLambda4 paramPaymentResponse)
  {
    // Stays null if the response, its transaction detail or the current result is missing, and the
    // method then returns 0.
    List<MobileReceivedPaymentProcessedMetaData> localMetaData = null;
    if (paramPaymentResponse != null)
    {
      TransactionDetail localTransactionDetail = paramPaymentResponse.getTransactionDetail();
      if (localTransactionDetail != null)
      {
        PaymentResult localPaymentResult = localTransactionDetail.getCurrentPaymentResult();
        if (localPaymentResult != null) {
          localMetaData = localPaymentResult.getMobileReceivedPaymentProcessedMetaData();
        }
      }
    }
    int i = 0;
    if (localMetaData != null)
    {
      int k = localMetaData.size();
      // Only the base and bonus keys count, and every other key hits continue. For example, base
      // "120" and bonus "30" give 150, and a repeated key is added each time it appears.
      for (int j = 0; j < k; j++)
      {
        String localValue;
        if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localMetaData.get(j).getKey(), "LOYALTY_QFF_BASE_POINTS_EARNED"))
        {
          getPresenterTag();
          getMParticleId.RemoteActionCompatParcelizer(localMetaData.get(j).getValue());
          localValue = localMetaData.get(j).getValue();
          AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localValue);
        }
        else
        {
          if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localMetaData.get(j).getKey(), "LOYALTY_QFF_BONUS_POINTS_EARNED")) {
            continue;
          }
          getPresenterTag();
          getMParticleId.RemoteActionCompatParcelizer(localMetaData.get(j).getValue());
          localValue = localMetaData.get(j).getValue();
          AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localValue);
        }
        // Integer.parseInt throws NumberFormatException if a matched value is not plain integer
        // text, so one bad entry fails the whole sum.
        i += Integer.parseInt(localValue);
      }
    }
    return i;
  }
  
  @Override
  public final Double MediaBrowserCompat$MediaItem$1(MessageCenterActivity$$ExternalSyntheticLambda4 paramPaymentResponse)
  {
    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(paramPaymentResponse);
    // Unlike the sum above, no link in this chain falls back to a default. Each one goes through
    // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer before it is dereferenced, and the
    // Double is returned as the summary holds it.
    TransactionDetail localTransactionDetail = paramPaymentResponse.getTransactionDetail();
    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localTransactionDetail);
    TransactionAmountSummary localAmountSummary = localTransactionDetail.getTransactionAmountSummary();
    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(localAmountSummary);
    return localAmountSummary.getTotalAmountPaid();
  }
  
  @Override
  public final boolean MediaBrowserCompat$MediaItem$1()
  {
    // These three getters read the same singleton flags that gate the redeemed-points lookup
    // below, and each builds the singleton first if it is still null.
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    return updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.PlaybackStateCompat$CustomAction();
  }
  
  @Override
  public final boolean MediaBrowserCompat$MediaItem()
  {
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    return updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaSessionCompat$Token();
  }
  
  @Override
  public final boolean MediaBrowserCompat$SearchResultReceiver()
  {
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    // The only flag here that needs the context.
    return updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaBrowserCompat$SearchResultReceiver(context);
  }
  
  @Override
  public final boolean RemoteActionCompatParcelizer()
  {
    // Fixed answer that no state affects.
    return false;
  }
  
  /* When all three flags are on, returns the points redeemed in the first previous payment result. */
  @Override
  public final int RemoteActionCompatParcelizer(MessageCenterActivity$$ExternalSyntheticLambda4 paramPaymentResponse)
  {
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    // If any of the three flags is off, control skips to the decodeList result at the end. Once
    // all are on, missing data yields 0 instead.
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaBrowserCompat$SearchResultReceiver(context))
    {
      if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
        updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
      }
      if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaSessionCompat$Token())
      {
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
          updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
        }
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.PlaybackStateCompat$CustomAction())
        {
          if (paramPaymentResponse == null) {
            return 0;
          }
          TransactionDetail localTransactionDetail = paramPaymentResponse.getTransactionDetail();
          if (localTransactionDetail == null) {
            return 0;
          }
          List<PaymentResult> localPreviousResults = localTransactionDetail.getPreviousPaymentResults();
          if (localPreviousResults == null) {
            return 0;
          }
          // Rewards.write with index 0 picks the result to inspect, and a null from it, as from
          // any earlier link, returns 0.
          PaymentResult localPaymentResult = Rewards.write(localPreviousResults, 0);
          if (localPaymentResult == null) {
            return 0;
          }
          List<MobileReceivedPaymentProcessedMetaData> localMetaData = localPaymentResult.getMobileReceivedPaymentProcessedMetaData();
          if (localMetaData == null) {
            return 0;
          }
          Iterator<MobileReceivedPaymentProcessedMetaData> localIterator = localMetaData.iterator();
          while (localIterator.hasNext())
          {
            MobileReceivedPaymentProcessedMetaData localData = localIterator.next();
            String str = localData.getValue();
            // Entries with a null value are skipped. The first entry whose key matches
            // FF_LOYALTY_POINTS_REDEEMED wins and later ones are ignored, so a value "250" returns
            // 250.
            if ((str != null) && (AccountPicker.IconCompatParcelizer(localData.getKey(), "FF_LOYALTY_POINTS_REDEEMED", false)))
            {
              getPresenterTag();
              getMParticleId.RemoteActionCompatParcelizer(str);
              return Integer.parseInt(str);
            }
          }
          // No matching entry means 0, not the base-class value.
          return 0;
        }
      }
    }
    return super.RemoteActionCompatParcelizer(paramPaymentResponse);
  }
  
  @Override
  public final boolean RemoteActionCompatParcelizer(int paramInt)
  {
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
      updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
    }
    boolean bool;
    // The int argument is ignored and the answer depends only on the singleton value, so 499 gives
    // false and 500 gives true.
    if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaBrowserCompat$SearchResultReceiver() >= 500) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final void MediaDescriptionCompat()
  {
    // Sets the pff_pay_with_points_dialog flag to true, and MediaBrowserCompat$ItemReceiver reads
    // the same key back.
    getHasConversationToken.IconCompatParcelizer(context, "pff_pay_with_points_dialog", true);
  }
  
  @Override
  public final boolean MediaBrowserCompat$ItemReceiver()
  {
    return getHasConversationToken.read(context, "pff_pay_with_points_dialog");
  }
}
