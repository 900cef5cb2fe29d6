/*
 * Click listener that ignores the clicked view. It passes the view captured at construction,
 * together with the stored listener, to
 * createQuestionListLiveData$lambda_5$lambda_3.MediaBrowserCompat$CustomActionResultReceiver.
 */
package o;

import android.view.View;

public final class QuestionIndexClickListener implements View.OnClickListener {
    private View view;
    private createQuestionListLiveData$lambda_5$lambda_3 listener;

    public QuestionIndexClickListener(createQuestionListLiveData$lambda_5$lambda_3 listener, View view) {
        super();
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        createQuestionListLiveData$lambda_5$lambda_3.MediaBrowserCompat$CustomActionResultReceiver(this.listener, this.view);
    }
}
