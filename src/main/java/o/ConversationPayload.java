/*
 * Shows a dialog with two buttons, either opening the feedback screen or submitting empty
 * feedback. The email, rating and transaction id travel through fragment arguments: newInstance
 * writes them, and onCreate reads them into fields. onCreateDialog registers the fragment as
 * listener for both buttons. onClick acts on whichever button was pressed and then dismisses.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;

public class ConversationPayload extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "DoItBetterDialog";
    private String feedbackEmail;
    private Float feedbackRating;
    private String feedbackTransactionId;

    public static ConversationPayload newInstance(String str, Float f, String str2) {
        ConversationPayload conversationPayload = new ConversationPayload();
        Bundle bundle = new Bundle();
        bundle.putString("feedback_email", str);
        // A null rating is stored as 0.0f, so after onCreate the rating reads back as 0.0 rather
        // than null.
        bundle.putFloat("feedback_rating", f != null ? f.floatValue() : 0.0f);
        bundle.putString("feedback_transaction_id", str2);
        conversationPayload.setArguments(bundle);
        return conversationPayload;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null, which holds when the fragment is built through
        // newInstance. Without arguments these reads throw NullPointerException.
        this.feedbackTransactionId = getArguments().getString("feedback_transaction_id");
        this.feedbackEmail = getArguments().getString("feedback_email");
        // Bundle.getFloat returns 0.0 for a missing key, so feedbackRating is non-null after
        // onCreate. That matters for the floatValue call at 526.
        this.feedbackRating = Float.valueOf(getArguments().getFloat("feedback_rating"));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The layout is inflated without a parent because AlertDialog supplies the container
        // through setView.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_do_it_better, (ViewGroup) null);
        Button button = (Button) inflate.findViewById(R.id.give_feedback_button);
        Button button2 = (Button) inflate.findViewById(R.id.later_button);
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        return new AlertDialog.Builder(requireActivity()).setView(inflate).setTitle(R.string.do_it_better_title).create();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.give_feedback_button) {
            // AppComponents.instance is created on first use by either button, so both paths share
            // one feedbackManager.
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.feedbackManager.openFeedbackScreen(this.feedbackEmail, this.feedbackRating, this.feedbackTransactionId);
            dismiss();
        } else if (view.getId() == R.id.later_button) {
            FeedbackData.FeedbackDataBuilder feedbackDataBuilder = new FeedbackData.FeedbackDataBuilder();
            feedbackDataBuilder.withTransactionId(this.feedbackTransactionId);
            feedbackDataBuilder.withFeedbackRating(this.feedbackRating.floatValue());
            feedbackDataBuilder.withUserEmail(this.feedbackEmail);
            // The empty feedback text records a "later" choice while still sending the rating,
            // email and transaction id.
            feedbackDataBuilder.withFeedback("");
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.feedbackManager.submitFeedback(getActivity(), feedbackDataBuilder.build());
            dismiss();
        }
    }
}
