/*
 * Adds a stored pending PayPal account once payment instruments arrive, but only for the signed-in
 * user's e-mail. It first checks that the result is a PaymentInstruments and that a pending
 * account is stored. On a match it chains the add call (stored e-mail, nonce, postal code),
 * PayPalAccountCastMapper, PayPalRefreshMapper and RefreshResultMapper. ResumeOnErrorFunction
 * handles any error in that chain. On a mismatch it clears the pending state and uses a Single of
 * false. In both cases the inner Single is mapped through ReturnResultMapper, which is built from
 * the original result. Every other result comes back as Single.just(result).
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

import io.reactivex.plugins.RxJavaPlugins;
import o.CrashReporter;
import io.reactivex.internal.operators.single.SingleMap;

public final class PaymentEmailCheck implements Function {
    private CrashReporter viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        CrashReporter viewModel = this.viewModel;
        Context context = this.context;
        Result result = (Result) obj;
        if (result instanceof Payload.PaymentInstruments) {
            if (CrashReporter.hasPendingPayPalAccount(context)) {
                String storedEmail = PreferenceStore.getString(context, "EMAIL_ADDRESS");
                Single single;
                // The stored user info is read with a Gson TypeToken for BPmeUserInfo, and it can
                // come back null.
                BPmeUserInfo bPmeUserInfo = (BPmeUserInfo) PreferenceStore.getObject(context, "user_info", new TypeToken<BPmeUserInfo>() {}.getType());
                // The pending PayPal account is only added for the signed-in user's e-mail
                if (storedEmail.contentEquals((bPmeUserInfo == null || bPmeUserInfo.getEmail() == null) ? "" : bPmeUserInfo.getEmail())) {
                    single = viewModel.addPayPalAccount(PreferenceStore.getString(context, "EMAIL_ADDRESS"), PreferenceStore.getString(context, "pref_key_paypal_nonce"), PreferenceStore.getString(context, "pref_key_paypal_postal_code"));
                    PayPalAccountCastMapper payPalAccountCastMapper = new PayPalAccountCastMapper(viewModel, context);
                    Objects.requireNonNull(payPalAccountCastMapper, "mapper is null");
                    single = RxJavaPlugins.onAssembly(new SingleMap(single, payPalAccountCastMapper));
                    PayPalRefreshMapper payPalRefreshMapper = new PayPalRefreshMapper(viewModel, context);
                    Objects.requireNonNull(payPalRefreshMapper, "mapper is null");
                    single = RxJavaPlugins.onAssembly(new SingleFlatMap(single, payPalRefreshMapper));
                    RefreshResultMapper refreshResultMapper = RefreshResultMapper.INSTANCE;
                    Objects.requireNonNull(refreshResultMapper, "mapper is null");
                    single = RxJavaPlugins.onAssembly(new SingleMap(single, refreshResultMapper));
                    ResumeOnErrorFunction resumeOnErrorFunction = new ResumeOnErrorFunction(viewModel, context);
                    Objects.requireNonNull(resumeOnErrorFunction, "resumeFunctionInCaseOfError is null");
                    // SingleResumeNext hands any error from the add, cast, refresh or mapping
                    // stages to the resume function in place of failing.
                    single = RxJavaPlugins.onAssembly(new SingleResumeNext(single, resumeOnErrorFunction));
                } else {
                    // On a mismatch the pending account is dropped without an add call, so it is
                    // not tried again on a later fetch.
                    CrashReporter.clearPendingPayPalAccount(context);
                    single = Single.just(Boolean.FALSE);
                }
                // Both branches end in this mapper, which is given the original instruments
                // result.
                ReturnResultMapper returnResultMapper = new ReturnResultMapper(result);
                Objects.requireNonNull(returnResultMapper, "mapper is null");
                return RxJavaPlugins.onAssembly(new SingleMap(single, returnResultMapper));
            }
        }
        // Results that are not PaymentInstruments, and PaymentInstruments with nothing pending,
        // skip all PayPal work.
        return Single.just(result);
    }

    public PaymentEmailCheck(CrashReporter viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
