/*
 * Ignores the consumed value and, through its owner's outer RequestController, calls stopLoading
 * and then handleError, in that order.
 */
package o;

public final class ErrorConsumer implements ValueConsumer {

	private RequestController.ErrorHandler owner;

	@Override
	public final void accept(Object e) {
		RequestController.ErrorHandler owner = this.owner;
		RequestController.stopLoading(owner.outer);
		RequestController.handleError(owner.outer);
	}

	public ErrorConsumer(RequestController.ErrorHandler owner) {
		this.owner = owner;
	}

}
