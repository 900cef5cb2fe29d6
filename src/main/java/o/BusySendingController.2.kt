package o

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import kotlinx.coroutines.launch

open class BusySendingController(
    internal val lazyDependency: Lazy<*>,
    private val code: Int,
) : NavigatorActionVisitorAdapter(), ScreenCallbacks, ConnectivityReceiver.ConnectivityAware {

    private var isReady: Boolean = false

    private var tokenRequest: Generate3DSTokenRequest? = null

    private var isSending: Boolean = false

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("MagicNumber")
    @Composable
    fun HomeScreen(
        scrollState: ScrollState,
    ) {
        // Coroutines launched here are cancelled when HomeScreen leaves the composition.
        val scope = rememberCoroutineScope()
        // Kept across recompositions only, not across configuration changes.
        var isRefreshing: Boolean by remember { mutableStateOf(false) }

        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                scope.launch {
                    isRefreshing = true
                    isRefreshing = false
                }
            },
        )

        // pullRefresh reacts to nested scroll events from the scrollable Column, so the gesture
        // only works while that child scrolls.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
        ) {
            // Order matters: the background is drawn before the padding, so the background also
            // covers the bottom gap. The padding comes after verticalScroll, so the 16.dp gap is
            // scrolled content at the end of the list.
            Column(
                modifier = Modifier
                    .background(BpmeTheme.colors.uiBackground)
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 16.dp),
            ) {
                RefreshStateContent(isRefreshing)
                ScrollStateContent(scrollState, isRefreshing)

                // The sections are only shown once refreshing has finished
                if (!isRefreshing) {
                    FirstHomeSection()
                    SecondHomeSection()
                    ThirdHomeSection()
                    FourthHomeSection()
                    FifthHomeSection()
                    SixthHomeSection()
                    SeventhHomeSection()
                    EighthHomeSection()
                }
            }

            // Declared after the Column so it is drawn on top of the content.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
