package o;

/**
 * Error callback that passes the stored updater to QuestionAnsweredErrorHandler. The error itself
 * is not passed on.
 */
public final class QuestionAnsweredErrorConsumer
  implements ObjectConsumer
{
  private QuestionAnsweredFlagUpdater updater;
  
  public QuestionAnsweredErrorConsumer(QuestionAnsweredFlagUpdater updater)
  {
    this.updater = updater;
  }
  
  @Override
  public final void accept(Object value)
  {
    QuestionAnsweredFlagUpdater updater = this.updater;
    // The error is only type-checked; the handler receives the updater.
    Throwable error = (Throwable)value;
    QuestionAnsweredErrorHandler.handleError(updater);
  }
}
