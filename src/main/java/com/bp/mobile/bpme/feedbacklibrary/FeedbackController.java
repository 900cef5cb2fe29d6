package com.bp.mobile.bpme.feedbacklibrary;

/** The feedback library's controller; initialised when the library is attached to the application context. */
public final class FeedbackController {

    private static FeedbackController instance;

    private boolean initialized;

    public static synchronized FeedbackController getInstance() {
        if (instance == null) {
            instance = new FeedbackController();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }
}
