/*
 * Contract for reading the cart item list and inserting a CartItem at an index.
 */
package o;

import java.util.ArrayList;

public interface ItemSource {
	ArrayList<CartItem> getItems();

	void addItem(CartItem payload, int index);
}
