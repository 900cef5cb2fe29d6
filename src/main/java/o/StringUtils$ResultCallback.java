/*
 * Receives the outcome of the asynchronous save that StringUtils.saveProfile starts, and updates
 * the owner's view. Every outcome first hides progress. Success hands the kept input to
 * StringUtils.showResult, which stores it in the payload. Failure and error both show a save error
 * instead.
 */
package o;

public final class StringUtils$ResultCallback implements MessageCenterEvents {
    private StringUtils owner;
    private String input;

    /**
     * Keeps the exact text the user submitted, so success stores that text rather than the parsed
     * double the scheduler received.
     */
    StringUtils$ResultCallback(StringUtils owner, String input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onSuccess(SaveResponse greetingBody) {
        StandardProfileKeys viewOf = StringUtils.viewOf(this.owner);
        if (viewOf != null) {
            viewOf.hideProgress();
        }

        StringUtils.showResult(this.owner, this.input);
    }

    @Override
    public void onFailure() {
        StandardProfileKeys viewOf = StringUtils.viewOf(this.owner);
        if (viewOf != null) {
            viewOf.hideProgress();
        }

        viewOf = StringUtils.viewOf(this.owner);
        if (viewOf != null) {
            viewOf.showSaveError();
        }

        StringUtils.getTag(this.owner);
    }

    @Override
    public void onError(Throwable throwable) {
        StandardProfileKeys viewOf = StringUtils.viewOf(this.owner);
        if (viewOf != null) {
            viewOf.hideProgress();
        }

        viewOf = StringUtils.viewOf(this.owner);
        if (viewOf != null) {
            viewOf.showSaveError();
        }

        StringUtils.getTag(this.owner);
        throwable.toString();
    }
}
