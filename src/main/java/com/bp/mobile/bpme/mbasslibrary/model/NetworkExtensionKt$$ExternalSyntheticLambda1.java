/*
 * Maps a Throwable to a Result error value: an SSLException becomes a ResponseError.SSLException
 * with code 901, and anything else becomes a ResponseError.HttpError with code 900, each carrying
 * the throwable's message.
 */
package com.bp.mobile.bpme.mbasslibrary.model;

import javax.net.ssl.SSLException;

import io.reactivex.functions.Function;

public final class NetworkExtensionKt$$ExternalSyntheticLambda1 implements Function<Throwable, Result> {
    public static final NetworkExtensionKt$$ExternalSyntheticLambda1 INSTANCE = new NetworkExtensionKt$$ExternalSyntheticLambda1();

    @Override
    public final Result apply(Throwable obj) {
        Result result;
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof SSLException) {
            String message = throwable.getMessage();
            // A null message is replaced with an empty string, so the error never carries null
            // text; the third argument is always null.
            if (message == null) {
                message = "";
            }
            result = new ResponseError.SSLException(901, message, null);
        } else {
            String errorMessage = throwable.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            result = new ResponseError.HttpError(900, errorMessage, null);
        }
        return result;
    }

    private NetworkExtensionKt$$ExternalSyntheticLambda1() {}
}
