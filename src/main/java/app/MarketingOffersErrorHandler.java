/*
 * Handles a failed marketing-offers request: it logs the HTTP status when there is one, forwards
 * every error to the supplied ErrorListener, then shows a generic error dialog when a navigator is
 * set.
 */
package app;

import android.content.Context;

import retrofit2.HttpException;

public final class MarketingOffersErrorHandler implements ResultConsumer {
	private ApiManager builder;
	private Context context;
	private ErrorListener errorHandler;

	public MarketingOffersErrorHandler(ApiManager builder, Context context, ErrorListener errorHandler) {
		this.builder = builder;
		this.context = context;
		this.errorHandler = errorHandler;
	}

	public final void accept(Object value) {
		Throwable error = (Throwable)value;
		if (error instanceof HttpException) {
			ApiManager.logApiError(this.context, ApiConstants.ApiCall.GET_MARKETING_OFFERS.label, (String)null, String.valueOf(((HttpException)error).code()));
		}

		error.getMessage();
		// Runs for every error, HTTP or not, before the dialog check.
		this.errorHandler.onError(error);
		if (NavigationManager.instance == null) {
			NavigationManager.instance = new NavigationManager();
		}

		// The dialog is skipped when the singleton has no navigator yet.
		if (NavigationManager.instance.navigator != null) {
			if (NavigationManager.instance == null) {
				NavigationManager.instance = new NavigationManager();
			}

			NavigationManager.instance.navigator.showErrorDialog("We're sorry", "Something went wrong. Please try again later");
		}

	}
}
