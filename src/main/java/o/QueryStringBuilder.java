package o;

import android.content.Context;
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptPresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import shared.AppUtils;

/**
 * The coffee club page's presenter (o/CoffeeSubscriptionFragment.kt): the build's web page presenter (the page's
 * client, its bridge "bpmeMessageHandler" and the member's tokens) that opens the club's page for a signed-in member.
 * Without a stored session the page is not loaded and stays hidden (RangedResolver is the error path).
 */
public class QueryStringBuilder extends JavascriptPresenterImpl<CoffeeClubView> implements QueryOptions {

  /** The coffee club's page on the rewards website. */
  static final String COFFEE_CLUB_URL = "https://rewards.example/coffee-club";

  public QueryStringBuilder(Context context, BaseSchedulerProvider schedulerProvider) {
    super(context, schedulerProvider);
  }

  @Override
  public void loadContent() {
    getSubscription().add(AppUtils.get().getTokenManager().getAccessToken(getContext())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(token -> {
          CoffeeClubView view = getView();
          if (view != null) {
            view.loadCoffeeClubUrl(COFFEE_CLUB_URL);
          }
        }, new RangedResolver(this)));
  }

  /** The page could not be opened: the progress ends and the page stays hidden. */
  @Override
  public void write() {
    CoffeeClubView view = getView();
    if (view != null) {
      view.onReceivedError();
      view.updateState(false, false);
    }
  }

  static void write(QueryStringBuilder builder) {
    builder.write();
  }
}
