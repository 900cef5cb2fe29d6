/*
 * Success callback that hides progress on the shared state's view and then shows the received
 * GooglePassResponse.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;

public final class EncryptionFactoryNullEncryption implements DeleteAccountResponse {
    private ConversationState state;

    @Override
    public final void accept(Object value) {
        ConversationState conversationState = this.state;
        // Any value that is not a GooglePassResponse fails here with ClassCastException before the
        // view is touched.
        GooglePassResponse response = (GooglePassResponse) value;
        conversationState.view.hideProgress();
        conversationState.view.showResult(response);
    }

    public EncryptionFactoryNullEncryption(ConversationState conversationState) {
        this.state = conversationState;
    }
}
