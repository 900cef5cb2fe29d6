/*
 * Consumes a Throwable from the dynamic-data request and logs the HTTP status only when the error
 * is an HttpException; any other error is silently dropped.
 */
package app;

import android.content.Context;

import retrofit2.HttpException;

public final class DynamicDataErrorHandler implements ResultConsumer {
	private ApiManager builder;
	private Context context;

	public DynamicDataErrorHandler(ApiManager builder, Context context) {
		this.builder = builder;
		this.context = context;
	}

	public final void accept(Object value) {
		// A value that is not a Throwable makes this cast throw ClassCastException.
		Throwable error = (Throwable)value;
		if (error instanceof HttpException) {
			ApiManager.logApiError(this.context, ApiConstants.ApiCall.GET_DYNAMIC_DATA.label, (String)null, String.valueOf(((HttpException)error).code()));
		}

	}
}
