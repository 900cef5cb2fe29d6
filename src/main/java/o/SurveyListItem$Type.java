/*
 * Runnable tied to one InputFormView. run first passes that view and an empty string to
 * AnalyticsDatabase_Impl.write, then calls InputFormView.refresh on it.
 */
package o;

public final class SurveyListItem$Type implements Runnable {
    private InputFormView layout;

    @Override
    public final void run() {
        AnalyticsDatabase_Impl.write(this.layout, "");
        InputFormView.refresh(this.layout);
    }

    public SurveyListItem$Type(InputFormView layout) {
        this.layout = layout;
    }
}
