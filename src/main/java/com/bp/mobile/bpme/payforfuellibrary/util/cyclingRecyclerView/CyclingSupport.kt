package com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView

import io.reactivex.disposables.Disposable

/** Stops a card change under way. */
internal fun Disposable.cancel() = dispose()
