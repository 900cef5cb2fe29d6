/*
 * Implements ItemSource by forwarding both calls to static CartContentRepository methods, so
 * instances keep no state of their own and all reach the same repository.
 */
package o;

import java.util.ArrayList;

public final class ItemSourceImpl implements
		ItemSource {
	@Override
	public final ArrayList<CartItem> getItems() {
		CartContentRepository cartContentRepository = CartContentRepository.INSTANCE;
		return CartContentRepository.getItems();
	}

	@Override
	public final void addItem(CartItem payload, int index) {
		CartContentRepository cartContentRepository = CartContentRepository.INSTANCE;
		CartContentRepository.addItem(payload, index);
	}
}
