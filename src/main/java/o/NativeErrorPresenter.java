/*
 * Presenter for NativeView that loads items from the shared NetworkRepository and broadcasts add
 * and remove actions as ItemChangeEvent objects through ItemEventHub.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

import java.util.List;

public final class NativeErrorPresenter extends BasePresenterImpl<NativeView>
		implements ErrorPresenter {
	private NativeView view;

	public NativeErrorPresenter(NativeView view) {
		this.view = view;
	}

	@Override
	public final void retry() {
		view.showError();
	}

	@Override
	public final void loadItems() {
		NetworkRepository networkRepository;
		// Creates the repository on first use and stores it back, so later calls reuse the same
		// instance.
		networkRepository = NetworkRepository.instance;
		if (networkRepository == null) {
			networkRepository = new NetworkRepository();
			NetworkRepository.instance = networkRepository;
		}

		List<ListItem> items = networkRepository.items;
		view.showItems(items);
	}

	@Override
	public final void add(ListItem item) {
		ItemEventHub.getInstance().events
				.send(new ItemChangeEvent(item, false, false, true));
		// Only add tells the view about the change; remove just sends the event.
		view.onItemChanged();
	}

	@Override
	public final void remove(ListItem item) {
		ItemEventHub.getInstance().events
				.send(new ItemChangeEvent(item, false, true, true));
	}
}
