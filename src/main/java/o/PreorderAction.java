/*
 * Wraps a single action string, alongside constants naming the preorder actions. Each constant
 * begins with the preorder. prefix, for example preorder.reload or preorder.segue. The constructor
 * stores whatever string it is given without checking it against these constants.
 */
package o;

public final class PreorderAction {
    public static final String ALERT = "preorder.alert";
    public static final String BRAINTREE_DEVICE_DATA = "preorder.braintree.request";
    public static final String JWT_REQUEST = "preorder.jwt.request";
    public static final String LOCATION_REQUEST = "preorder.location.request";
    public static final String NAVIGATION = "preorder.navigation";
    public static final String PAYMENT_DEFAULT_REQUEST = "preorder.payment.default.request";
    public static final String PREORDER_DIGITAL_STAMP_CARD_TOGGLE = "preorder.dsc.toggle.request";
    public static final String PREORDER_LOADED = "preorder.sitesScreenLoaded";
    public static final String PREORDER_LOYALTY_CARD = "preorder.loyaltycard.request";
    public static final String PREORDER_SHARE = "preorder.share";
    public static final String PREORDER_VIBRATE = "preorder.vibrate";
    public static final String RELOAD_PREORDER = "preorder.reload";
    public static final String SEGUE = "preorder.segue";
    public static final String TRANSACTION_DETAILS_RECEIPT = "preorder.transaction.details";
    public static final String WEBVIEW_SHOW_REQUEST = "preorder.webview.show.request";
    /**
     * May hold null or any string; nothing in this class restricts it to the constants above.
     */
    public final String action;

    public PreorderAction(String action) {
        this.action = action;
    }
}
