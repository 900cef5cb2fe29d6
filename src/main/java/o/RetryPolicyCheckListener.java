/*
 * Checkbox listener that passes the new checked state, together with the stored RequestBodyEditor,
 * to RequestBodyEditor.onCheckedChanged; the button is ignored.
 */
package o;

import android.widget.CompoundButton;

public final class RetryPolicyCheckListener implements CompoundButton.OnCheckedChangeListener {
    private RequestBodyEditor requestBody;

    public RetryPolicyCheckListener(RequestBodyEditor editor) {
        this.requestBody = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RequestBodyEditor.onCheckedChanged(this.requestBody, z);
    }
}
