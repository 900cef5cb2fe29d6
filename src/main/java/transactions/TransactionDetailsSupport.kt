package transactions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import o.AppComponents
import o.ArgumentStore
import o.ReceiptActions
import o.ToolbarController
import o.setNavigationClickListener

/**
 * The generated transaction details (transactions/TransactionDetailsFragment.kt): the names it gives the app's shared
 * parts, joined to them.
 */

/** The screen as the generators see it: its label, its pauses and its errors. */
typealias ScreenCallbacks = o.RenderRequest

/** The details' concrete screen (TransactionDetailsFragment.newInstance()). */
class TransactionDetailsHostFragment : TransactionDetailsFragment()

/** The objects the screens hand each other by a key. */
typealias ReferenceStore = ArgumentStore

/** The object kept under [key], taken out of the store. */
operator fun ArgumentStore.get(key: String?): Any? = takeReference(key)

typealias ToastUtils = o.MessageNotifier

/** The app's shared components: the app bar ([header]) and the close action ([navigator]). */
typealias AppNavigation = AppComponents

val AppComponents.header: ToolbarController get() = toolbarController

fun AppComponents.navigator(): ReceiptActions = receiptActions()

/** Closes the transaction's screens (back to the first screen under them). */
fun ReceiptActions.close(context: Context?) = closeReceipt(context)

fun ToolbarController.show() = setVisible(true)

fun ToolbarController.setup(title: String, iconResId: Int, backgroundResId: Int) = setToolbar(title, iconResId, backgroundResId)

/** The app bar's back action; null restores the activity's own. */
fun ToolbarController.setBackAction(action: (() -> Unit)?) =
    setNavigationClickListener(action?.let { View.OnClickListener { _ -> it() } })

/** The views the manager's generators make for [data], in their order. */
fun o.ViewGeneratorManager.createViews(screen: ScreenCallbacks, data: Any?, fragment: Fragment): Set<o.GeneratedView> =
    write(screen, data, fragment)

typealias ViewGeneratorManager = o.ViewGeneratorManager

/** The details' presenter (o/TransactionDetailsPresenter.java). */
typealias TransactionDetailsPresenter = o.TransactionDetailsPresenter<o.TransactionDetailsView>
