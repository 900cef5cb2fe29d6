/*
 * Loads past purchases page by page from a lazily created shared PastPurchasesRepository and turns
 * each result into view calls. loadPurchasesPage and loadRecentPurchases each ask the repository
 * for a batch, then listen on its resultSubject with io work and ui delivery. A result can be an
 * empty list, a filled list, null data or an error, and each case leads to a different view call.
 * The helpers share the repository's pages list and selectedIndex, deciding between an empty or
 * error state and a load-more message. openPurchase reads pages by position, so pages must already
 * hold that entry.
 */
package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class PastPurchasesPresenterImpl(private val schedulerProvider: BaseSchedulerProvider) : BasePresenterImpl<PastPurchasesView>(), PastPurchasesPresenter {
    private val tag = "PastPurchasesPresenterImpl"
    /**
     * Never reassigned in this class, so it stays 0 and page == selectedIndex is true only for the
     * first page.
     */
    private var selectedIndex: Int = 0

    override fun openPurchase(receiptId: String?, position: Int) {
        // A null or empty receipt id cannot be opened and shows the unavailable message instead.
        if (receiptId == null || receiptId.isEmpty()) {
            view?.showDetailsUnavailable()
        } else {
            if (FeatureConfigManager.instance == null) {
                FeatureConfigManager.instance = FeatureConfigManager()
            }
            val detailsEnabled = FeatureConfigManager.instance.flags.isReceiptDetailsEnabled()
            val currentView = view
            if (currentView != null) {
                if (PastPurchasesRepository.instance == null) {
                    PastPurchasesRepository.instance = PastPurchasesRepository()
                }
                // position must be a valid index into pages, or the lookup throws.
                currentView.showPurchaseDetails(receiptId, PastPurchasesRepository.instance.pages[position], detailsEnabled)
            }
        }
    }

    override fun loadPurchasesPage(page: Int, itemCount: Int) {
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        // Asks for pages of 10 items here, while loadRecentPurchases asks for 5.
        PastPurchasesRepository.instance.requestPurchases(10, page)
        val disposables = subscription
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        // View callbacks run on the ui scheduler, so they are safe to touch the view.
        disposables.add(PastPurchasesRepository.instance.resultSubject.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ result ->
                    result.data?.let { purchases ->
                        val logTag = tag
                        // An empty page ends loading. Only the first page falls back to existing
                        // purchases or the empty state.
                        if (purchases.isEmpty()) {
                            removeLoadingPlaceholder(page)
                            if (page == selectedIndex) {
                                runIfListEmpty {
                                    view?.showEmptyState()
                                }
                            }
                            Unit
                        } else {
                            if (PastPurchasesRepository.instance == null) {
                                PastPurchasesRepository.instance = PastPurchasesRepository()
                            }
                            // Removes the entry at the page index, then reports the next page. For
                            // example, page 2 with 10 items calls onPurchasesLoaded(3, 10).
                            PastPurchasesRepository.instance.pages.removeAt(page)
                            view?.onPurchasesLoaded(page + 1, purchases.size)
                        }
                    } ?: handleLoadFailure(page)
                    // Clears after the first result, so each load handles a single emission from
                    // the shared subject.
                    subscription.clear()
                }, { handleLoadFailure(page) }))
    }

    override fun isPastPurchasesEnabled(): Boolean {
        if (FeatureConfigManager.instance == null) {
            FeatureConfigManager.instance = FeatureConfigManager()
        }
        return FeatureConfigManager.instance.flags.isPastPurchasesEnabled()
    }

    override fun loadRecentPurchases(page: Int) {
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        PastPurchasesRepository.instance.requestPurchases(5, page)
        val disposables = subscription
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        disposables.add(PastPurchasesRepository.instance.resultSubject.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ result ->
                    result.data?.let { purchases ->
                        val logTag = tag
                        if (purchases.isEmpty()) {
                            view?.disableLoadMore()
                            if (page == selectedIndex) {
                                runIfListEmpty {
                                    view?.showEmptyState()
                                }
                            } else {
                                // An empty page after the first reports zero new items, so the
                                // view can close loading.
                                view?.onPurchasesLoaded(0, 0)
                            }
                            Unit
                        } else {
                            val latest = result.data
                            // A batch whose size is not a multiple of 5 counts as the last one.
                            // For example, 3 items gives 3 % 5 = 3 and disables load more, while 5
                            // or 10 items leave it on.
                            if (latest != null && latest.size % 5 != 0) {
                                view?.disableLoadMore()
                            }
                            view?.onPurchasesLoaded(page, purchases.size)
                        }
                    } ?: handleLoadFailure(page)
                    subscription.clear()
                }, { handleLoadFailure(page) }))
    }

    // Shows the already loaded purchases if there are any, otherwise runs the given action.
    private fun runIfListEmpty(action: () -> Unit) {
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        // Purchases already in pages take priority over the empty or error state.
        if (PastPurchasesRepository.instance.pages.isNotEmpty()) {
            view?.showExistingPurchases()
        } else {
            action()
        }
    }

    private fun handleLoadFailure(page: Int) {
        // Failure on the first page shows the error state unless purchases exist; later pages show
        // the load-more error.
        removeLoadingPlaceholder(page)
        if (page == selectedIndex) {
            runIfListEmpty {
                view?.showErrorState()
            }
        } else {
            view?.showLoadMoreError()
        }
    }

    // Removes the entry at the given page index when the list holds a null placeholder.
    private fun removeLoadingPlaceholder(page: Int) {
        // Loading is hidden even when no placeholder is found.
        view?.hideLoading()
        if (PastPurchasesRepository.instance == null) {
            PastPurchasesRepository.instance = PastPurchasesRepository()
        }
        var hasPlaceholder = false
        if (PastPurchasesRepository.instance.pages != null) {
            if (PastPurchasesRepository.instance == null) {
                PastPurchasesRepository.instance = PastPurchasesRepository()
            }
            // Any null entry in pages counts as a loading placeholder.
            hasPlaceholder = PastPurchasesRepository.instance.pages.contains(null)
        }
        if (hasPlaceholder) {
            if (PastPurchasesRepository.instance == null) {
                PastPurchasesRepository.instance = PastPurchasesRepository()
            }
            // Removes at the page index, not at the null's own index, so page must be below the
            // list size.
            PastPurchasesRepository.instance.pages.removeAt(page)
            view?.removeLoadingItem()
        }
    }
}
