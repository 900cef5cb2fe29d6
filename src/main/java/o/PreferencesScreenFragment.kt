package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * A screen built in steps once its view exists: [initViews] finds its views, [setupListeners] wires them and
 * [onSetupComplete] runs what needs both. [layoutRes] is the screen's layout.
 */
interface ScreenView : View.OnClickListener {
    @get:LayoutRes
    val layoutRes: Int

    fun initViews(view: View)

    fun setupListeners()

    fun onSetupComplete()
}

/**
 * The base of the profile preference screens ([ScreenView]s, o/CommunicationFragment.kt): it inflates the screen's
 * layout, hands the presenter its view and builds the screen in its steps. Leaving by back asks the screen to keep
 * its changes first: while a screen listens on [ProfileUpdateBus], back is handed to it (it saves, then goes back
 * itself); otherwise back goes back.
 */
abstract class PreferencesScreenFragment : BaseFragment<BasePresenter>(), View.OnClickListener {

    /** The bus's registrations that this screen made (their generation), null before its setup. */
    private var listening: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate((this as ScreenView).layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        initViews(view)
        setupListeners()
        // The screen being set up is the one that listens: older screens' registrations go.
        val bus = ProfileUpdateBus.instance?.listeners
        bus?.clear()
        onSetupComplete()
        listening = ProfileUpdateBus.instance?.listeners?.generation
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val screen = this@PreferencesScreenFragment
                val shown = parentFragmentManager.findFragmentById(screen.id) === screen
                val listeners = ProfileUpdateBus.instance?.listeners
                if (shown && listeners != null && listeners.post()) return
                // A screen over this one, or nothing to keep: back goes back.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    open fun initViews(view: View) {
    }

    open fun setupListeners() {
    }

    open fun onSetupComplete() {
    }

    /** Views without a handler of their own. */
    override fun onClick(view: View) {
    }

    override fun onDestroyView() {
        // The screen's listeners go with its views (unless a newer screen's have replaced them).
        val bus = ProfileUpdateBus.instance?.listeners
        if (bus != null && bus.generation == listening) bus.clear()
        super.onDestroyView()
    }
}

/** Requests to leave a profile screen, which keeps its changes before it goes (created on first use). */
class ProfileUpdateBus {

    @JvmField
    val listeners: Listeners? = Listeners()

    class Listeners {
        private val callbacks = mutableListOf<() -> Unit>()

        /** Counts the clears: the registrations since the last one share its number. */
        var generation = 0
            private set

        fun register(callback: () -> Unit) {
            callbacks.add(callback)
        }

        /** Tells every listener; false when none listens. */
        fun post(): Boolean {
            val current = callbacks.toList()
            current.forEach { it() }
            return current.isNotEmpty()
        }

        fun clear() {
            callbacks.clear()
            generation++
        }
    }

    companion object {
        @JvmField
        var instance: ProfileUpdateBus? = null
    }
}

/** Pops the back stack: up to the entry [name] (or [id] when it is not negative), the top entry when both are unset. */
fun FragmentManager.popBackStackTo(name: String?, id: Int, flags: Int) {
    if (id >= 0) popBackStack(id, flags) else popBackStack(name, flags)
}
