package o;

/**
 * A callback that receives the result of a successful operation.
 */
public interface SuccessCallback<ResultT> {

  /**
   * @param result the result of the successful operation.
   */
  void onSuccess(ResultT result);
}
