package o

/*
 * Supertypes, parameter and return types of first-commit contracts in this package that the tree names and
 * nowhere declares. Each is written from its callers, with only the members that they call (most call none).
 * Callers are named on each.
 */

/** The source that `SelectionProvider` extends. */
interface SelectionSource<T>

/** The feed that `SensorEventFeed` extends. */
interface BaseFeed

/** The conversation that `SerializerConfig` holds. */
interface ActiveConversation

/** The contract of the set base `SetBase`. */
interface SetContract

/** What `SetTargetFragmentUsageViolation.merge` returns. */
interface MergeResult

/** The account that `SignInAccount` extends. */
interface BaseAccount

/** What `StateDescriptionProvider` provides. */
interface StateDescription

/** The base of the marker `StatusMarker`. */
interface StatusBase

/** The items that `StringTable.onResult` receives. */
interface getCallback

/** The resource that `TaggedResource` tags. */
interface Resource

/** The component that `TextModalModule.resolve` takes. */
interface PackageComponent

/** The base class of `ThrowableFunction`. */
abstract class ClientKey

/** What `ThumbTintProvider` provides. */
interface ThumbTint

/** The base of `Urls`. */
interface UrlsBase

/** The interactor that `UserDetailsScreenInteractor` extends. */
interface UserDetailsInteractor

/** The second supertype of `ValueMap`. */
interface onResult

/** The animator that `ValueProvider.provide` takes. */
interface StepAnimator

/** The key that `ValueSetter.set` takes. */
interface PropertyKey<T>

/** The observer that `ValueSource.observe` takes. */
interface ValueObserver<T>

/** The version that `VersionCheck.isSupported` reads. */
class MetadataVersion(@JvmField val major: Int, @JvmField val write: Int)

/** The base class of `WordList`: a key and a count. */
abstract class KeyedItem(@JvmField val key: Long, @JvmField val count: Int)

/** The base of `XDMLifecycleApplication`. */
interface VariantRangeException

/** The base of `XDMLifecycleCloseTypeEnum`. */
interface HitQueuing

/** The row holder that `ItemViewTypes.createViewHolder` returns and `LayoutItemAdapter` binds to its item. */
abstract class onConversionDataFail(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    abstract fun read(item: AFVersionDeclaration)
}

/** The hint that `DialogView.write` takes. */
interface getComposerHint

/** The base class of `getPathMotion`. */
abstract class getPropagation

/** The items of `getUniqueCardId`. */
interface isDefault

/** What `setFuelAmountType` returns. */
interface setFixedAmount<T>

/** The value that `setEmailVerified` holds. */
interface setUserActive

/** What `setLeftColor.accept` takes. */
interface setLeftText

/** The wallet that `WalletSource` returns. */
interface setMobileWallet

/** The base of `getUnsupportedPaymentMethodType` and `setTransactionMetaData`. */
interface setStatusCode

/** What `isRESTfulTokenizationResponse` returns. */
interface getBinData

/** The base class of `ShaderProvider`: a brush that hands out its shader. */
abstract class onLowMemory {
    abstract fun createShader(): android.graphics.Shader
}

/** What `ToggleListener` shows or hides. */
class ToggleTarget {
    @JvmField
    var visible = false
}

/** The bases of `UserConsentsContract` and the data its `write` takes. */
interface BaseUserConsentsContract

interface UserConsentsData

/** The task that `ValueCallbackAdapter` holds. */
interface CacheWriteTask

/** The snapshot that `ValueHolder` holds. */
interface ValueSnapshot<T>

/** What `WarningListener.createAcceptance` and `fetch` return. */
interface AcceptanceResult

/** The bases of `SetRetainInstanceUsageViolation` and what its `update` returns. */
interface BaseProvider

interface RangeUpdate

/** What `ScrollTracker` tracks. */
interface ScrollController

/** The bases of `UpgradeRequiredException` and what its `write` returns. */
interface UpgradeRequiredBase

interface UpgradeRequiredSupport

interface WriteResult

/** The view-type answers of `TextDetailItem`: its view type from `ItemViewTypes`, and whether it is clickable. */
interface AFVersionDeclaration {
    fun viewType(viewTypes: ItemViewTypes): Int

    fun isClickable(): Boolean
}

/** The host that `SurveyQuestionListener` extends. */
interface QuestionListHost

/** The base class of the XML record `XmlRecord`. */
open class BaseXmlRecord

/** The handlers that `SigningProviderRegistry` keeps by name. */
interface SigningHandler

/** What `SetDataFactory` builds. */
class SetData

/** What `SplitPaymentSession.send` returns and the callback it takes. */
interface PendingCall

interface SendCallback

/** A row of `SortedViewAdapter`: its sort key and its view. */
class SortableView(@JvmField val id: Int, @JvmField val view: android.view.View)

/** The start and end values, and the offsets, that `TrimPathData` holds. */
interface AnimatableTrimValue

interface AnimatableOffsetValue

/** What the no-op observers `ViewportObserver` and `ScrollExtentNoOp` take. */
interface ViewportState

interface ScrollExtentInfo
