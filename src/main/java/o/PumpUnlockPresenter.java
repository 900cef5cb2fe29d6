/*
 * Drives the pump-unlock screen. The constructor binds to PaymentBinderService, and the connection
 * callback then subscribes to the transaction's fuel events through unlock, which runs the service
 * call on the io scheduler and delivers results on the main thread. A FUEL_START result
 * re-subscribes for FUEL_END only, while a FUEL_END result or missing or canceled metadata marks
 * the flow finished, hides loading, unbinds and shows a result. Each unlock posts a five-minute
 * timeout that shows a delay dialog unless finished is already set, and cancel removes it. The
 * bound flag guards every unbindService call, so the connection is released at most once.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.RetrieveMobileTransactionMetadataRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public class PumpUnlockPresenter
    extends BasePresenterImpl<PumpUnlockView>
    implements PumpUnlockContract {
  /**
   * Step table read by decodeStringB; its length also seeds the second method-name decode inside
   * decodeChars.
   */
  public static final byte[] encodedDataD = {};
  public static final int keyOffsetE = 145;
  /**
   * Step table read by decodeStringA; its entry at index 6 supplies the seed bytes for every
   * field-name decode in initialise.
   */
  public static final byte[] encodedStrings = {};
  public static final int keyOffsetB = 176;
  /**
   * Step table read by decodeStringC; index 5 supplies the seeds for the helper class and method
   * names in initialise.
   */
  private static byte[] encodedDataC = {};
  public static final int cipherKey = 142;
  /**
   * Source characters for decodeChars, indexed as offset plus the current position.
   */
  private static char[] encodedChars = {};
  /**
   * Passed unchanged as the third argument of the per-character mixing method in decodeChars.
   */
  private static long cipherSeed = -2887139529046774638L;
  /**
   * Set right after bindService in the constructor and cleared by each unbind path, so
   * unbindService is never called twice on the same connection.
   */
  private boolean bound;
  private PumpUnlockView view;
  /**
   * Reset to false by every unlock call and set true on each terminal path; onTimeout reads it to
   * decide whether the delay dialog is still needed.
   */
  private boolean finished;

  private final ServiceConnection connection;
  private Context context;
  /**
   * Assigned when the service connects and cleared on disconnect; unlock subscribes to nothing
   * while it is null.
   */
  PaymentBinderService pumpService;
  /**
   * Created lazily once and reused, so cancel removes the same Runnable instance that
   * scheduleTimeout posted.
   */
  private Runnable timeoutRunnable;
  private EmailRepository email;
  private SharedPrefConstants prefs;
  /**
   * Holds the dialog returned by showDelayDialog when the timeout fires.
   */
  private AlertDialog errorDialog;

  private final DelayedTaskScheduler scheduler;

  /**
   * Static accessor that lets the anonymous ServiceConnection read the presenter's context.
   */
  public static final Context getContext(PumpUnlockPresenter presenter) {
    return presenter.context;
  }

  public PumpUnlockPresenter(
      Context context, PumpUnlockView view, SharedPrefConstants prefs, EmailRepository email) {
    this.view = view;
    this.context = context;
    this.prefs = prefs;
    this.email = email;
    this.scheduler = new DelayedTaskScheduler();
    this.connection =
        new ServiceConnection() {
          @Override
          public final void onServiceConnected(ComponentName name,
                                               IBinder binder) {
            // The cast requires the binder to be PaymentBinderService's LocalBinder; any other
            // binder type throws ClassCastException here.
            PaymentBinderService.LocalBinder localBinder = (PaymentBinderService.LocalBinder) binder;
            pumpService = localBinder.getService();
            // The presenter's context is handed to the service before any events are requested
            // from it.
            TransactionEventsService service = pumpService;
            if (service != null) {
              Context serviceContext = getContext(PumpUnlockPresenter.this);
              service.context = serviceContext;
            }
            // The onAttached hook runs before the first unlock, so a subclass can prepare state
            // before events start.
            onAttached();
            // The first subscription lists FUEL_START before FUEL_END; the subscriber acts on the
            // first matching type in list order, so a start result is handled before an end
            // result.
            unlock(TransactionSession.getTransactionId(),
                   Rewards.listOf(new ExternalEventType[] {
                       ExternalEventType.FUEL_START,
                       ExternalEventType.FUEL_END}));
          }
          @Override
          public final void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes later unlock calls subscribe to nothing until the
            // service reconnects.
            pumpService = null;
          }
        };
    // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already running;
    // bound is set whatever bindService returns.
    this.context.bindService(new Intent(this.context, PaymentBinderService.class),
                             (ServiceConnection)this.connection, 1);
    this.bound = true;
  }

  protected final boolean isBound() {
    return this.bound;
  }

  protected final boolean isFinished() {
    return this.finished;
  }

  /**
   * Marks the flow unfinished, posts the timeout and, if the service is connected, subscribes to
   * its events for the transaction. The disposable is added to the base presenter's
   * CompositeDisposable, and each result is routed by payload type.
   */
  protected void unlock(String transactionId, List<? extends ExternalEventType> events) {
    this.finished = false;
    scheduleTimeout();
    TransactionEventsService service = this.pumpService;
    // With no connected service the timeout is still posted, so the delay dialog can appear even
    // though no events are ever requested.
    if (service != null) {
      CompositeDisposable subscription = getSubscription();
      Observable observable = service.observeEvents(transactionId, events);
      RxScheduler ioScheduler = RxSchedulers.io();
      Objects.requireNonNull(ioScheduler, "scheduler is null");
      // subscribeOn moves the service call onto the io scheduler.
      Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observable, ioScheduler));
      RxScheduler mainScheduler = MainThreadScheduler.get();
      int bufferSize = Observable.bufferSize();
      Objects.requireNonNull(mainScheduler, "scheduler is null");
      // verifyPositive throws if the buffer size is zero or negative, before the observeOn
      // operator is built.
      ObjectHelper.verifyPositive(bufferSize, "bufferSize");
      // observeOn with delayError false delivers results and errors on the main-thread scheduler,
      // so the view calls below run on the UI thread; errors go to UnlockErrorHandler.
      subscription.add(RxJavaPlugins
                                            .onAssembly(new ObservableObserveOn(subscribed,
                                                                                                mainScheduler,
                                                                                                false,
                                                                                                bufferSize))
                                            .subscribe(result -> {
                                              if (result instanceof Payload.GetTransactionEvents) {
                                                RetrieveMobileTransactionMetadataRequest metadata = ((Payload.GetTransactionEvents)result).getResponse().getRetrieveMobileTransactionMetadataRequest();
                                                // Continues only when metadata exists and no
                                                // FUEL_CANCELED event was triggered; otherwise the
                                                // else branch ends the flow with the unlock-failure
                                                // message.
                                                if ((metadata != null) && (!metadata.isEventTriggered(ExternalEventType.FUEL_CANCELED))) {
                                                  // Walks the requested types in order; the first
                                                  // FUEL_START or FUEL_END returns, and any other type
                                                  // is skipped by the default case.
                                                  for (ExternalEventType type : events) {
                                                    switch (type)
                                                    {
                                                    // Example: events [FUEL_START, FUEL_END] hit this
                                                    // case first, hide loading and start a new
                                                    // subscription for [FUEL_END] alone, which also
                                                    // resets finished and posts another timeout.
                                                    case FUEL_START: {
                                                      this.view.hideLoading();
                                                      List<ExternalEventType> nextEvents = new ArrayList<>();
                                                      nextEvents.add(ExternalEventType.FUEL_END);
                                                      this.unlock(transactionId, nextEvents);
                                                      return;
                                                    }
                                                    case FUEL_END:
                                                      if (metadata.isEventTriggered(ExternalEventType.FUEL_CANCELED)) {
                                                        this.finished = true;
                                                        this.view.hideLoading();
                                                        this.view.onUnlockFinished();
                                                        if (this.bound)
                                                        {
                                                          this.context.unbindService((ServiceConnection)this.connection);
                                                          this.bound = false;
                                                        }
                                                        this.view.showUnlockFailure("We are sorry!", "Sorry, we can't seem to unlock your pump. Please ensure that you've unlocked the right pump. No payment has been taken.");
                                                      }
                                                      else {
                                                        // handleFailure either re-runs initialise or closes
                                                        // the view, depending on whether the view is ready.
                                                        this.handleFailure();
                                                      }
                                                      // Setting finished before unbinding keeps a pending
                                                      // timeout from later showing the delay dialog.
                                                      this.finished = true;
                                                      this.view.hideLoading();
                                                      this.view.onUnlockFinished();
                                                      if (this.bound)
                                                      {
                                                        this.context.unbindService((ServiceConnection)this.connection);
                                                        this.bound = false;
                                                      }
                                                      return;
                                                    default:
                                                      break;
                                                    }
                                                  }
                                                }
                                                else {
                                                  // Reached when the metadata is missing or reports
                                                  // FUEL_CANCELED: the flow ends, the service is
                                                  // unbound and the failure text is shown.
                                                  this.finished = true;
                                                  this.view.hideLoading();
                                                  this.view.onUnlockFinished();
                                                  if (this.bound)
                                                  {
                                                    this.context.unbindService((ServiceConnection)this.connection);
                                                    this.bound = false;
                                                  }
                                                  this.view.showUnlockFailure("We are sorry!", "Sorry, we can't seem to unlock your pump. Please ensure that you've unlocked the right pump. No payment has been taken.");
                                                }
                                                return;
                                              }
                                              // HTTP errors end the flow through showError; any
                                              // other result type is ignored.
                                              if (result instanceof ResponseError.HttpError) {
                                                this.showError();
                                              }
                                            }, new UnlockErrorHandler(this),
                                            Functions.EMPTY_ACTION,
                                            Functions.emptyConsumer()));
    }
  }

  /**
   * Ends the flow like the other terminal paths, then picks its message by connectivity: one text
   * when NetworkUtils reports no connection, a generic one otherwise.
   */
  private final void showError() {
    this.finished = true;
    this.view.hideLoading();
    this.view.onUnlockFinished();
    if (this.bound) {
      this.context.unbindService((ServiceConnection)this.connection);
      this.bound = false;
    }
    PumpUnlockView currentView;
    if (!NetworkUtils.isConnected(this.context)) {
      currentView = this.view;
      currentView.showErrorMessage("No internet connection", "It appears you are not connected to the internet. Please make sure you are connected and try again.");
    }
    else {
      currentView = this.view;
      currentView.showErrorMessage("Unknown error", "Error");
    }
  }

  @Override
  public final void onStart() {
    // Shows the amount only for the fuel account type and only when it lies in (0, 100]. For
    // example, 45.0 is shown, while 0, 150 or NaN fail the comparisons and show nothing.
    double d1 = this.prefs.getAmount();
    if (((Intrinsics.areEqual(this.prefs.getAccountType(), "paydiant:payment-account-management.accounttype#Fuel")) &&
        (d1 > 0.0D)) && (Double.compare(d1, 100.0D) <= 0))
    {
      this.view.showAmount(this.prefs.getAmountLabel(),
                           this.prefs.formatAmount(d1));
    }
  }

  // Shows the delay dialog if no final event has arrived within five minutes.
  protected void scheduleTimeout() {
    DelayedTaskScheduler timeoutScheduler = this.scheduler;
    if (this.timeoutRunnable == null) {
      // The lambda hands this presenter to the static onTimeout.
      this.timeoutRunnable = () -> onTimeout(this);
    }
    timeoutScheduler.postDelayed(this.timeoutRunnable, 300000L);
  }

  /**
   * When the view is ready the initialise sequence runs, which ends on the completion fragment;
   * otherwise the view is closed.
   */
  public void handleFailure() {
    if (this.view.isReady()) {
      initialise();
    }
    else {
      this.view.close();
    }
  }

  // Loads cached values reflectively, refreshing them when unset or too old,
  // and reports a mismatch before moving to the next screen.
  @Override
  public final void initialise() {
    try {
      Object[] values;
      // Leaving the inner stale block, either by break or by falling through after an exception,
      // would skip the cached read. A break from stale runs the refresh path, and break resolved
      // jumps straight to the comparison with cached values.
      resolved: {
        stale: {
          try {
            // Loads a holder class through ReflectionCache and reads a static long timestamp field
            // whose name comes from decodeStringA seeded by encodedStrings[6].
            Class holder = (Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                >> 16) + 15, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                603 - View.MeasureSpec.getMode(0));
            byte first = (byte) (encodedStrings[6] - 1);
            byte second = (byte) encodedStrings[6];
            Object[] fieldName = new Object[1];
            decodeStringA(first, second, (byte) second, fieldName);
            long timestamp = holder.getField((String) fieldName[0]).getLong(null);
            // A stored value of -1 means nothing is cached yet, so the refresh path runs.
            if (timestamp == -1L) {
              break stale;
            }
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            char key = (char) (android.os.Process.myTid() >> 22);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int count = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23;
            Object[] className = new Object[1];
            decodeChars(offsetBefore, key, count, className);
            Class<?> clockClass = Class.forName((String) className[0]);
            int methodOffset = TextUtils.lastIndexOf("", '0', 0) + 23;
            char methodKey = (char) (22243 - TextUtils.indexOf("", ""));
            int methodLength = 15 - View.combineMeasuredStates(0, 0);
            Object[] methodName = new Object[1];
            decodeChars(methodOffset, methodKey, methodLength, methodName);
            // Refreshes when the stored timestamp plus 1915 is below the value returned by a
            // static no-argument method resolved by decoded class and method names.
            if (timestamp + 1915L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
              break stale;
            }
          } catch (Exception e) {
            // Any reflection failure in the freshness check becomes a RuntimeException with no
            // cause attached.
            throw new RuntimeException();
          }
          // Fresh path: reads the cached values array from a static field of the same holder
          // class; the seed bytes are passed in the opposite order from the timestamp read,
          // selecting a different field name.
          Class holder = (Class) ReflectionCache.loadClass(15 - KeyEvent.keyCodeFromString(""),
              (char) Color.argb(0, 0, 0, 0), 603 - ExpandableListView.getPackedPositionGroup(0L));
          byte first = (byte) encodedStrings[6];
          byte second = (byte) (first - 1);
          Object[] fieldName = new Object[1];
          decodeStringA(first, second, (byte) second, fieldName);
          values = (Object[]) holder.getField((String) fieldName[0]).get(null);
          break resolved;
        }
        // Refresh path: resolves a class and a static no-argument method by decoded names and
        // calls it to obtain a Context.
        int sourceOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char sourceKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3189);
        int sourceLength = 26 - Color.argb(0, 0, 0, 0);
        Object[] sourceClassName = new Object[1];
        decodeChars(sourceOffset, sourceKey, sourceLength, sourceClassName);
        Class<?> contextSource = Class.forName((String) sourceClassName[0]);
        int contextMethodOffset = android.os.Process.getGidForName("") + 64;
        char contextMethodKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float pointLength = PointF.length(0.0F, 0.0F);
        int contextMethodLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
        Object[] contextMethodName = new Object[1];
        decodeChars(contextMethodOffset, contextMethodKey, contextMethodLength, contextMethodName);
        Context appContext = (Context) contextSource.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
        // Takes the application context; when none is available the completion fragment is shown
        // and the method returns without comparing or updating the cache.
        if (appContext != null) {
          appContext = appContext.getApplicationContext();
        }
        if (appContext == null) {
          this.view.showFragment((Fragment) CompletionFragment.Companion.newInstance(),
                                 true, false, app.TransitionType.SLIDE_RIGHT);
          return;
        }
        int checksum;
        try {
          // A reflectively resolved static helper receives this presenter and returns the integer
          // later passed to the loader.
          Object[] args = {this};
          byte first = (byte) (encodedDataC[5] - 1);
          byte second = (byte) encodedDataC[5];
          Object[] helperClassName = new Object[1];
          decodeStringC(first, second, (byte) (second - 1), helperClassName);
          Class<?> helperClass = Class.forName((String) helperClassName[0]);
          byte helperFirst = (byte) (encodedDataC[5] - 1);
          byte helperSecond = (byte) encodedDataC[5];
          Object[] helperMethodName = new Object[1];
          decodeStringC(helperFirst, (byte) helperFirst, helperSecond, helperMethodName);
          checksum = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown to
          // surface the original exception; a throwable without a cause is rethrown as is.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] args = new Object[2];
          args[1] = checksum;
          args[0] = appContext;
          // The Method is cached in ReflectionCache.methods under a fixed key, so later calls
          // reuse it instead of repeating the class load and name decode.
          Object method = ReflectionCache.methods.get(1426529776);
          if (method == null) {
            float loaderLength = PointF.length(0.0F, 0.0F);
            Class loader = (Class) ReflectionCache.loadClass((loaderLength > 0.0F ? 1
                : loaderLength == 0.0F ? 0 : -1) + 15, (char) (android.os.Process.getGidForName("") + 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 603);
            byte first = (byte) encodedStrings[6];
            byte second = (byte) (first - 1);
            Object[] loaderMethodName = new Object[1];
            decodeStringA(first, second, (byte) second, loaderMethodName);
            method = loader.getMethod((String) loaderMethodName[0], Context.class, int.class);
            ReflectionCache.methods.put(1426529776, method);
          }
          // The loader takes the Context and the helper's integer and returns the values array
          // that the comparison below reads.
          values = (Object[]) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Class cacheHolder = (Class) ReflectionCache.loadClass(15 - TextUtils.getCapsMode("", 0, 0),
            (char) View.combineMeasuredStates(0, 0), ExpandableListView.getPackedPositionChild(0L) + 604);
        byte cacheFirst = (byte) encodedStrings[6];
        byte cacheSecond = (byte) (cacheFirst - 1);
        Object[] cacheFieldName = new Object[1];
        decodeStringA(cacheFirst, cacheSecond, (byte) cacheSecond, cacheFieldName);
        // Stores the fresh array in the same static field the fresh path reads, so a later call
        // inside the time window can skip the refresh.
        cacheHolder.getField((String) cacheFieldName[0]).set(null, values);
        long now;
        try {
          int packedPositionType = ExpandableListView.getPackedPositionType(0L);
          char clockKey = (char) View.MeasureSpec.getSize(0);
          int clockLength = 22 - Color.argb(0, 0, 0, 0);
          Object[] clockClassName = new Object[1];
          decodeChars(packedPositionType, clockKey, clockLength, clockClassName);
          Class<?> clock = Class.forName((String) clockClassName[0]);
          int clockMethodOffset = TextUtils.indexOf("", "", 0, 0) + 22;
          char clockMethodKey = (char) (22243 - TextUtils.getCapsMode("", 0, 0));
          int clockMethodLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
          Object[] clockMethodName = new Object[1];
          decodeChars(clockMethodOffset, clockMethodKey, clockMethodLength, clockMethodName);
          now = ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Long timestamp = now;
        Class timeHolder = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 15,
            (char) View.MeasureSpec.getSize(0), 603 - Drawable.resolveOpacity(0, 0));
        byte[] strings = encodedStrings;
        byte timeFirst = (byte) (strings[6] - 1);
        byte timeSecond = (byte) strings[6];
        Object[] timeFieldName = new Object[1];
        decodeStringA(timeFirst, timeSecond, (byte) timeSecond, timeFieldName);
        // Writes the current clock value into the timestamp field checked at the start of this
        // method, restarting the freshness window.
        timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
      }
      // The values array must hold int arrays at indices 0 and 1 and strings at 2 and 3. Example:
      // first elements 7 and 7 skip straight to the completion fragment, while 7 and 9 build and
      // dispatch a report.
      int expected = ((int[]) values[1])[0];
      int actual = ((int[]) values[0])[0];
      if (actual != expected) {
        List<String> details = new ArrayList<>();
        details.add((String) values[2]);
        details.add((String) values[3]);
        // The report carries actual, expected, the constant 32 and the two strings from the values
        // array.
        MismatchReport report = new MismatchReport(actual, expected, 32, details);
        MismatchReporter.report(report);
        // Keeps the upper 32 bits of the report code and sets bits 32 and 33. Example: a code of
        // 0x0000000500000000 becomes 5, then 0x300000005.
        long code = report.getCode() >> 32 & 0xffffffffL | 0x300000000L;
        Object target;
        try {
          // A static no-argument method, cached under its own key, supplies the object on which
          // the report method is invoked.
          Object method = ReflectionCache.methods.get(132409889);
          if (method == null) {
            int classOffset = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
            long elapsed = SystemClock.elapsedRealtimeNanos();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            method = ((Class) ReflectionCache.loadClass(classOffset,
                (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                1240 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                .getMethod("IconCompatParcelizer", null);
            ReflectionCache.methods.put(132409889, method);
          }
          target = ((Method) method).invoke(null, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        List<String> reportDetails = report.details;
        try {
          // The report method receives a fixed int, the derived code, the report's detail list and
          // null, matching its (int, long, List, String) signature.
          Object[] args = new Object[4];
          args[3] = null;
          args[2] = reportDetails;
          args[1] = code;
          args[0] = 248102967;
          Object method = ReflectionCache.methods.get(1767713083);
          if (method == null) {
            int classOffset = KeyEvent.keyCodeFromString("") + 14;
            char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                1225 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                List.class, String.class);
            ReflectionCache.methods.put(1767713083, method);
          }
          ((Method) method).invoke(target, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Every path that reaches here without throwing ends on the completion fragment, whether or
      // not the values matched.
      this.view.showFragment((Fragment) CompletionFragment.Companion.newInstance(),
                             true, false, app.TransitionType.SLIDE_RIGHT);
    } catch (Throwable undeclared) {
      // Checked exceptions from the reflective calls leave through rethrow, unwrapped and
      // undeclared.
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void onFailure() {
    // Replaces the screen with the failure fragment and no transition animation.
    this.view.showFragment((Fragment) FailureFragment.Companion.newInstance(),
                           true, true,
                           app.TransitionType.NONE);
  }

  @Override
  public void cancel() {
    // Removes the timeout from both the handler and the scheduler's pending list, so the delay
    // dialog cannot appear afterwards.
    DelayedTaskScheduler timeoutScheduler = this.scheduler;
    Runnable runnable = this.timeoutRunnable;
    timeoutScheduler.handler.removeCallbacks(runnable);
    timeoutScheduler.pendingTasks.remove(runnable);
  }

  /**
   * Does nothing once the flow is finished; otherwise it swaps the loading state for the delay
   * dialog and records a delay analytics event.
   */
  public static void onTimeout(PumpUnlockPresenter presenter) {
    if (!presenter.finished) {
      presenter.view.hideLoading();
      PumpUnlockView currentView = presenter.view;
      presenter.errorDialog = currentView.showDelayDialog("We seem to have a delay processing your transaction. We'll keep trying and email you a receipt as soon as possible.", "Error");
      // The analytics singleton is created on first use.
      if (TransactionAnalytics.instance == null) {
        TransactionAnalytics.instance = new TransactionAnalytics();
      }
      TransactionAnalytics.instance.delayEvent.track();
    }
  }

  /**
   * Static entry point that lets code outside the class reach the private showError.
   */
  public static void handleError(PumpUnlockPresenter presenter) {
    presenter.showError();
  }

  @Override
  public final void unbind() {
    if (this.bound) {
      Context localContext = this.context;
      ServiceConnection localConnection = this.connection;
      localContext.unbindService((ServiceConnection)localConnection);
      this.bound = false;
    }
  }

  // Decodes a string from encodedChars using reflectively loaded helpers.
  private static void decodeChars(int offset, char key, int length, Object[] out) {
    // First pass: each source character goes through a one-argument mixing method and then a
    // four-argument method that adds the position, cipherSeed and key. Second pass: each long is
    // narrowed to a char. Neither loop increments state.index itself; each iteration relies on the
    // reflectively invoked state method to advance it.
    try {
      DecodeState state = new DecodeState();
      // A length of zero skips both loops and yields an empty string.
      long[] decoded = new long[length];
      state.index = 0;
      while (state.index < length) {
        // The position is captured before the state method advances state.index, so the result
        // goes into the slot for this character.
        int position = state.index;
        char source = encodedChars[offset + state.index];
        long mixed;
        try {
          Object[] args = {(int) source};
          Object method = ReflectionCache.methods.get(-98222075);
          if (method == null) {
            Class cipher = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                >> 16) + 3, (char) (TextUtils.getCapsMode("", 0, 0) + 4771),
                TextUtils.lastIndexOf("", '0') + 949);
            byte first = (byte) 5;
            byte second = (byte) (first - 5);
            Object[] methodName = new Object[1];
            decodeStringB(first, second, (byte) second, methodName);
            method = cipher.getMethod((String) methodName[0], int.class);
            ReflectionCache.methods.put(-98222075, method);
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long index = state.index;
        long seed = cipherSeed;
        long result;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = index;
          args[0] = mixed;
          Object method = ReflectionCache.methods.get(634225607);
          if (method == null) {
            Class cipher = (Class) ReflectionCache.loadClass(3 - View.resolveSizeAndState(0, 0, 0),
                (char) TextUtils.getOffsetAfter("", 0), TextUtils.lastIndexOf("", '0') + 970);
            byte first = (byte) encodedDataD.length;
            byte second = (byte) (first - 4);
            Object[] methodName = new Object[1];
            decodeStringB(first, second, (byte) second, methodName);
            method = cipher.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
            ReflectionCache.methods.put(634225607, method);
          }
          result = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = result;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methods.get(837005061);
          if (method == null) {
            Class cipher = (Class) ReflectionCache.loadClass(3 - TextUtils.indexOf("", "", 0, 0),
                (char) (4771 - ExpandableListView.getPackedPositionGroup(0L)),
                948 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] methodName = new Object[1];
            decodeStringB(first, second, (byte) second, methodName);
            method = cipher.getMethod((String) methodName[0], Object.class, Object.class);
            ReflectionCache.methods.put(837005061, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < length) {
        // The narrowing cast keeps only the low 16 bits of each mixed value.
        chars[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methods.get(837005061);
          if (method == null) {
            int classOffset = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            long threadTime = SystemClock.currentThreadTimeMillis();
            Class cipher = (Class) ReflectionCache.loadClass(classOffset,
                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                + 4770), 948 - TextUtils.getOffsetAfter("", 0));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] methodName = new Object[1];
            decodeStringB(first, second, (byte) second, methodName);
            method = cipher.getMethod((String) methodName[0], Object.class, Object.class);
            ReflectionCache.methods.put(837005061, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void decodeStringA(int first, short second, int third, Object[] out) {
    // Builds a byte string whose start value, length and table position come from the three
    // arguments; each later byte is the previous value minus the next table step. With all
    // arguments 0 it starts at 119, produces 20 bytes and reads from index 4.
    int value = 119 - first * 46;
    byte[] data = encodedStrings;
    int length = 20 - third * 15;
    int position = second * 19 + 4;
    byte[] bytes = new byte[length];
    int i;
    if (data == null) {
      value = -position + length;
      position++;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) value;
      if (++i == length) {
        // The hibyte constructor maps each byte to a char in 0 to 255 with a zero high byte.
        out[0] = new String(bytes, 0);
        return;
      }
      byte step = data[position];
      position++;
      value = -step + value;
    }
  }

  private static void decodeStringB(short first, byte second, int third, Object[] out)
  {
    // Same scheme as decodeStringA with other coefficients. A second argument of -2 gives a length
    // of 9; a second argument of 0 gives one byte and reads no table entry.
    int length = 1 - second * 4;
    int position = 4 - third * 3;
    int value = 120 - first;
    byte[] data = encodedDataD;
    byte[] bytes = new byte[length];
    int i;
    if (data == null) {
      value += -position;
      position++;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      int next = i + 1;
      bytes[i] = (byte) value;
      if (next == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      value += -data[position];
      position++;
      i = next;
    }
  }

  private static void decodeStringC(byte first, byte second, byte third, Object[] out)
  {
    // Length grows by 4 per unit of the first argument, for example 20 for a first of 1, and each
    // step subtracts the table entry and adds 2.
    int length = first * 4 + 16;
    int value = second + 105;
    int position = 19 - third * 15;
    byte[] data = encodedDataC;
    byte[] bytes = new byte[length];
    int i;
    if (data == null) {
      position++;
      value = length - value + 2;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) value;
      if (++i == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      byte step = data[position];
      position++;
      value = value - step + 2;
    }
  }

  // Hook called once the payment service is connected.
  public void onAttached() {}

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable passes through unchanged; the
    // RuntimeException return type lets callers write throw rethrow(e) and end the path for the
    // compiler.
    throw (T) thrown;
  }
}
