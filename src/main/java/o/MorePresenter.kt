package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** The More tab's presenter, as MoreFragment drives it. */
interface MorePresenter : BasePresenter {

    /** The version row. */
    fun onViewCreated()

    /** The tutorials row. */
    fun componentRoute()

    /** The secure card row. */
    fun sectionRoute()

    /** The passwordless row. */
    fun componentModal()

    /** The find-a-station section. */
    fun pageComponentRoute()

    /** The rewards section. */
    fun modalRoute()

    /** The tab shows again: the rows that follow the session and the flags are set anew. */
    fun onClickResume()

    /** The rewards card row was tapped. */
    fun getRewards()

    /** The passwordless row was tapped: asks for a new passwordless sign-in. */
    fun reRequestPasswordless(
        onRetry: Function0<Unit>,
        onSubmit: Function2<String, Boolean, Unit>,
        onError: Function1<Throwable, Unit>
    )
}
