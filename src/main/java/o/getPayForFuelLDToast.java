/*
 * Provider that builds a new getPayForFuelLDToastRx on each read call from a Context, taken from
 * the context source's write field, and a getPumpNumberFromAssistant produced by the pump number
 * source.
 */
package o;

import android.content.Context;

import java.util.Objects;

public final class getPayForFuelLDToast implements setPaymentStatusCode {
    private final setPaymentStatusCode contextSource;
    private final setPaymentStatusCode pumpNumberSource;

    @Override
    public final Object read() {
        Context context = ((PaymentInstrumentsDetails) this.contextSource).write.RemoteActionCompatParcelizer;
        // A null Context stops construction with a NullPointerException carrying this message.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return new getPayForFuelLDToastRx(context, (getPumpNumberFromAssistant) this.pumpNumberSource.read());
    }

    public getPayForFuelLDToast(setPaymentStatusCode contextProvider, setPaymentStatusCode pumpNumberFromAssistantProvider) {
        this.contextSource = contextProvider;
        this.pumpNumberSource = pumpNumberFromAssistantProvider;
    }
}
