package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * Supertypes and parameter types of first-commit contracts in this package that the tree names and nowhere
 * declares. Each is written from its one caller: the caller calls no member of it, so none is declared (the
 * tree states nothing more about them). Callers are named on each.
 */

/** The base of the marker `ContentInsetEnd`. */
interface BaseMarker

/** The status type that the markers `CustomDomain` and `PaymentResult` name. */
interface StatusType

/** The status code that `Metadata` names. */
interface StatusCode

/** The status holder that `ProcessedPreAuthPaymentResults` names. */
interface StatusHolder

/** The base class of `DerivedItem`. */
open class BaseItem

/** The listener that `PhaseListener` adds its begin/end pair to. */
interface BaseListener

/** The data side of `KeyedMap` (a raw map with keyed data). */
interface KeyedData

/** The verifier that `MetadataIdentifier` names. */
interface SignatureVerifier

/** The request that `HttpRequest` adds `execute()` to; nothing calls a member of it. */
interface BaseRequest

/** The list type that `ElementList` extends; nothing calls a member of it. */
interface ReadableList

/** What `ElementList.add` takes; nothing reads a member of it. */
interface ElementData

/** The payment data source that `FinancingOptionsSource` extends; nothing calls a member of it. */
interface PaymentDataSource

/** The listener `ListenerState` holds; `AppConfigImpl$1` implements its one call. */
interface StateListener {
    fun onStateChanged()
}

/** The value `Holder.Single` holds. */
interface HeldValue

/** What `DataView.bind` binds. */
interface ViewData

/** The receiver a `DataBinder.Host` hands out. */
interface BindReceiver

/** The typed answer `ResponseResolver.fetch` returns for the payload class it is given. */
interface CIPUserInfoResponse<T>

/** The asynchronous result `StatusProvider.getResult` supplies. */
interface AsyncResult<T>

/** The observer set `ObserverSetMapper` maps. */
interface ObserverSet

/** The outcome of a payment that `PaymentResultChecker` checks. */
interface PaymentOutcome

/** The view that `HttpResponseReader.attachTo` attaches the presenter to. */
interface ResponseView : BaseView

/** The configuration an `IntegrationConfigProvider` exposes and checks support for. */
interface IntegrationConfig

/** The screens that `AppBasePresenter` presents. */
interface ScreenView : BaseView

/** The contract `AppBasePresenter` implements. */
interface ScreenPresenter : BasePresenter

/** A scale from an integer to a float; `ThousandthScaler` divides by 1000. */
interface ValueScaler {
    fun scale(value: Int): Float
}

/**
 * An entry of a sorted list, as the four comparators read it (`ComparatorByPriority`, `ComparatorByLabel`,
 * `ComparatorByOwner` and `ComparatorByReady`, which `CacheListPresenter.sort` applies in turn).
 */
interface ListOrdering {
    val label: String?
    val priority: Int?
    fun isReady(): Boolean?
}

/**
 * A dialog with up to three buttons: `PrimaryClickListener`, `SecondaryClickListener` and `TertiaryClickListener`
 * hand each button's click to its host.
 */
interface DialogHost {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onTertiaryClick()

    companion object {
        @JvmStatic
        fun onPrimaryClick(host: DialogHost) = host.onPrimaryClick()

        @JvmStatic
        fun onSecondaryClick(host: DialogHost) = host.onSecondaryClick()

        @JvmStatic
        fun onTertiaryClick(host: DialogHost) = host.onTertiaryClick()
    }
}

/** The id that `IdSelection.Selected` holds. */
interface SelectionId

/** The stored name a `ProfileTitle` is built on. */
interface StoredName
