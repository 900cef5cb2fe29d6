/*
 * RxJava consumer that reports each Result to the shared PaymentApiCalls subject, as true when it
 * is a ResponseError.SSLException and false otherwise, through one shared INSTANCE.
 */
package com.bp.mobile.bpme.mbasslibrary.model;

import o.PaymentApiCalls;
import io.reactivex.functions.Consumer;

public final class NetworkExtensionKt$$ExternalSyntheticLambda0 implements Consumer {
    public static final NetworkExtensionKt$$ExternalSyntheticLambda0 INSTANCE = new NetworkExtensionKt$$ExternalSyntheticLambda0();

    @Override
    public final void accept(Object obj) {
        Result result = (Result) obj;
        PaymentApiCalls apiCalls = PaymentApiCalls.INSTANCE;
        apiCalls.getSubject().onNext(Boolean.valueOf(result instanceof ResponseError.SSLException));
    }

    private NetworkExtensionKt$$ExternalSyntheticLambda0() {}
}
