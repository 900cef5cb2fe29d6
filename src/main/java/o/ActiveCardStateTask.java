/*
 * Scans the captured card list for the first card whose payment network type URI equals one of
 * three known values, and stores the matching ActiveCardState code in preferences under
 * "active_bp_card_state". The first match wins, and cards without payment account data are
 * skipped. If nothing matches, the DEFAULT code is stored. The task returns null so it can run as
 * a Kotlin Function0.
 */
package o;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActiveCardStateTask implements Function0 {
    private CrashReporter crashReporter;
    private Context cards;
    private List cardList;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Number activeCardState;
        CrashReporter crashReporter = this.crashReporter;
        Context context = this.cards;
        Iterator<DismissAction> it = this.cardList.iterator();
        while (true) {
            if (!it.hasNext()) {
                activeCardState = ActiveCardState.DEFAULT.code;
                break;
            }
            DismissAction next = it.next();
            if (next.getPaymentAccountData() != null) {
                if (next.getPaymentAccountData().getPaymentNetworkTypeUri().equals("paydiant:payment-account-management.networktype#BPVisa")) {
                    activeCardState = ActiveCardState.BP_VISA.code;
                    break;
                } else if (next.getPaymentAccountData().getPaymentNetworkTypeUri().equals("paydiant:payment-account-management.networktype#BPGasoline")) {
                    activeCardState = ActiveCardState.BP_GASOLINE.code;
                    break;
                } else if (next.getPaymentAccountData().getPaymentNetworkTypeUri().equals("paydiant:payment-account-management.networktype#BPmeVisa") && crashReporter.selectedCard.getCardType().equals("Credit_BPmeVisa")) {
                    activeCardState = ActiveCardState.BP_FNBO.code;
                    break;
                }
            }
        }
        PreferenceStore.putInt(context, "active_bp_card_state", activeCardState.intValue());
        return null;
    }

    public ActiveCardStateTask(CrashReporter crashReporter, Context context, List list) {
        this.crashReporter = crashReporter;
        this.cards = context;
        this.cardList = list;
    }
}
