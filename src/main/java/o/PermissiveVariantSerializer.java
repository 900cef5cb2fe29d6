/*
 * Drives an image view and a data view from a NotificationDismissalHandler and remote calls, using
 * RxJava. loadImage and loadData each build a reactive source, wrap it with the provider's ui and
 * io schedulers, and subscribe. Image results go to onImageLoaded and image errors to a Query
 * built with this presenter and the pin. Data responses go to the view and data errors to
 * onDataLoadFailed. Each subscription is added to one CompositeDisposable, so destroy() cancels
 * whatever is still pending, while showStoredData and checkStatus read the data source
 * synchronously.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class PermissiveVariantSerializer implements NetworkService$Callback {


	protected NotificationDismissalHandler dataSource;
	protected OutboundEventQueueWorker$OutboundEventChunker view;
	/**
	 * Owns the subscriptions made by loadImage and loadData; clear() in destroy disposes them all
	 * and leaves the container usable for later loads.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	private final BaseSchedulerProvider schedulerProvider;

	public PermissiveVariantSerializer(OutboundEventQueueWorker$OutboundEventChunker view, BaseSchedulerProvider schedulerProvider, NotificationDismissalHandler dataSource) {
		this.view = view;
		this.schedulerProvider = schedulerProvider;
		this.dataSource = dataSource;
	}



	@Override
	public final void loadImage(Context context, final String pin, final int version, final int theme) {
		// Resets the image area before each request, so an error left from a previous attempt is
		// not visible while the new one runs.
		view.showImageLoading();
		view.hideImageError();
		Single<Bitmap> observable =
				Single.RemoteActionCompatParcelizer(new AsyncRequestQueue$1$1(pin, version, theme, context, false));
		getExtendedPaymentTenderData uiScheduler = schedulerProvider.ui();
		// A null scheduler from the provider fails here with the message "scheduler is null",
		// before the Single is wrapped.
		java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
		Single<Bitmap> subscribedOn = setRewardsList.MediaBrowserCompat$CustomActionResultReceiver(new CIPAccessTokenInterceptor<>(observable, uiScheduler));
		getExtendedPaymentTenderData ioScheduler = schedulerProvider.io();
		java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
		// Successes go to onImageLoaded and errors to a Query holding this presenter and the pin;
		// the subscription is kept in disposables so destroy can cancel it.
		disposables.IconCompatParcelizer(setRewardsList.MediaBrowserCompat$CustomActionResultReceiver(new refreshToken<>(subscribedOn, ioScheduler)).subscribe(this::onImageLoaded, new Query(this, pin)));
	}

	/**
	 * A null bitmap counts as a failure: the error is shown, and hideImageLoading runs only on the
	 * non-null path.
	 */
	public final void onImageLoaded(Bitmap bitmap) throws Exception {
		if (null !=bitmap) {
			view.hideImageLoading();
			view.showImage(bitmap);
		} else {
			view.showImageError();
		}
	}

	/**
	 * A non-empty error text shows the error state; null or an empty string shows the placeholder
	 * instead.
	 */
	public final void onImageLoadFailed(String psdError) throws Exception {
		if (psdError != null && !psdError.isEmpty()) {
			view.showImageError();
		} else {
			view.showImagePlaceholder();
		}
	}


	@Override
	public void showStoredData() {
		view.displayStoredData(dataSource.getStoredData());
	}


	@Override
	public final void loadData(final Context context) {
		view.showLoading();
		// Creates the shared ApiClient on first use; later calls reuse ApiClient.instance and its
		// service.
		if (ApiClient.instance == null) {
			ApiClient.instance = new ApiClient();
		}
		io.reactivex.Observable request = ApiClient.instance.service.fetch(dataSource.getRequestToken(), dataSource.getRequestParams(context));
		getExtendedPaymentTenderData ioScheduler = schedulerProvider.io();
		java.util.Objects.requireNonNull(ioScheduler, "scheduler is null");
		io.reactivex.Observable subscribedOn = setRewardsList.write(new CodeRegisterRequest(request, ioScheduler));
		getExtendedPaymentTenderData uiScheduler = schedulerProvider.ui();
		int bufferSize = io.reactivex.Observable.bufferSize();
		java.util.Objects.requireNonNull(uiScheduler, "scheduler is null");
		getCardinalToken.RemoteActionCompatParcelizer(bufferSize, "bufferSize");
		// Uses the four-consumer subscribe: each response hides the loading indicator and is
		// shown, errors go to onDataLoadFailed with the same context, and the completion and
		// subscription callbacks come from cardinalValidation.
		disposables.IconCompatParcelizer(setRewardsList.write(new UpdateEmailOrMobileNumberDataSealed(subscribedOn, uiScheduler, false, bufferSize)).subscribe(response -> {
			view.hideLoading();
			view.showData(response);
		}, error -> onDataLoadFailed(context, (Throwable) error), cardinalValidation.MediaBrowserCompat$CustomActionResultReceiver, cardinalValidation.RemoteActionCompatParcelizer()));
	}

	public final void onDataLoadFailed(Context context, Throwable readError) throws Exception {
		readError.getMessage();
		view.hideLoading();
		dataSource.onLoadFailed(context);
	}

	@Override
	public final void checkStatus() {
		// equals is called on the data source's status, so a null status throws
		// NullPointerException rather than showing the active state.
		if (dataSource.getStatus().equals(MessageCenterActivity$getAttachmentView$1$1.BLOCKED.value)) {
			view.showBlocked();
		} else {
			view.showActive();
		}
	}

	/** Called when the screen closes: drops the running data and image requests, so none reaches the view. */
	public final void destroy() {
		disposables.clear();
	}
}
