/*
 * Picks between a do-nothing effect and an AndroidComposeView built from the composer's current
 * context and configuration, and remembers that choice across calls. It also exposes a value that,
 * on API 31 and later, wraps setDrawerTitle.write_3 in two measure-and-place steps.
 * RemoteActionCompatParcelizer(composer) reads both inputs and compares each with what it saw last
 * time. It rebuilds only when either input changed or nothing was stored. A single instance of the
 * fallback object serves every call that has no configuration, so that instance's enabled flag is
 * shared too.
 */
@file:JvmName("AbstractComposeView")

package o

import android.content.Context
import android.os.Build

// Effect that does nothing, used when no configuration is available
private val RemoteActionCompatParcelizer = object : PopupLayout {
    // Set by write(z) and returned by read(); nothing else in the fallback reacts to it.
    private var enabled = false

    // Ignores both arguments and returns the fixed value from getAnimatingAway.read.
    override fun IconCompatParcelizer(l: Long, away: getAnimatingAway): Long {
        return getAnimatingAway.read.`MediaBrowserCompat$CustomActionResultReceiver`()
    }

    override fun read(l: Long): Any? {
        return createViewHolder.write(createViewHolder.read.IconCompatParcelizer())
    }

    override fun IconCompatParcelizer(l: Long): Any? {
        return Unit
    }

    override fun read(): Boolean {
        return enabled
    }

    override fun write(z: Boolean) {
        enabled = z
    }

    override fun IconCompatParcelizer(): setDrawerTitle {
        return setDrawerTitle.write_3
    }

    // Takes no action for any input.
    override fun RemoteActionCompatParcelizer(l: Long, l1: Long, away: getAnimatingAway, i: Int) {}

    override fun RemoteActionCompatParcelizer(): Boolean {
        return false
    }
}

// From API 31 on, the content is first measured smaller and then enlarged again by twice the extra size
private val IconCompatParcelizer: setDrawerTitle = if (Build.VERSION.SDK_INT >= 31) {
    completeWakefulIntent.read(
        completeWakefulIntent.read(
            setDrawerTitle.write_3,
            object : AnalyticsClient {
                override fun RemoteActionCompatParcelizer(o1: Any?, o2: Any?, o3: Any?): Any? {
                    // These casts assume the caller passes the three arguments in this order and
                    // type; anything else throws ClassCastException.
                    val started = o1 as onActivityStarted
                    val adapter = o2 as FullLifecycleObserverAdapter
                    val data = adapter.read((o3 as stopNestedScroll).`MediaBrowserCompat$CustomActionResultReceiver`)
                    // extra is the doubled setContent value converted through started.write; if
                    // that gives 20, RatingCompat() and MediaBrowserCompat$MediaItem() are each
                    // reported 20 smaller below.
                    val extra = started.write(
                        startInterceptRequestLayout.read(setContent.RemoteActionCompatParcelizer() * 2.0f)
                    )
                    // The placement offset is -extra/2 minus half the gap between data.write_3 and
                    // data.RatingCompat(); with extra 20, write_3 110 and RatingCompat() 100 that
                    // is -10 - 5 = -15, and the same rule applies to the second pair of values.
                    return onActivityStarted.IconCompatParcelizer(
                        started,
                        data.RatingCompat() - extra,
                        data.`MediaBrowserCompat$MediaItem`() - extra,
                        null,
                        { _: LiveData.CustomActionResultReceiver ->
                            LiveData.CustomActionResultReceiver.`MediaBrowserCompat$CustomActionResultReceiver`(
                                data,
                                -extra / 2 - (data.write_3 - data.RatingCompat()) / 2,
                                -extra / 2 - (data.`MediaBrowserCompat$CustomActionResultReceiver` - data.`MediaBrowserCompat$MediaItem`()) / 2,
                                null,
                                12,
                                null
                            )
                        },
                        4,
                        null
                    )
                }
            }
        ),
        object : AnalyticsClient {
            override fun RemoteActionCompatParcelizer(o1: Any?, o2: Any?, o3: Any?): Any? {
                val started = o1 as onActivityStarted
                val adapter = o2 as FullLifecycleObserverAdapter
                val data = adapter.read((o3 as stopNestedScroll).`MediaBrowserCompat$CustomActionResultReceiver`)
                val extra = started.write(
                    startInterceptRequestLayout.read(setContent.RemoteActionCompatParcelizer() * 2.0f)
                )
                // This step adds extra back to write_3 and
                // MediaBrowserCompat$CustomActionResultReceiver and places at extra/2 on both
                // axes, so with extra 20 it adds 20 and shifts by 10.
                return onActivityStarted.IconCompatParcelizer(
                    started,
                    data.write_3 + extra,
                    data.`MediaBrowserCompat$CustomActionResultReceiver` + extra,
                    null,
                    { _: LiveData.CustomActionResultReceiver ->
                        val half = extra / 2
                        LiveData.CustomActionResultReceiver.`MediaBrowserCompat$CustomActionResultReceiver`(
                            data,
                            half,
                            half,
                            null
                        )
                    },
                    4,
                    null
                )
            }
        }
    )
} else {
    // Below API 31 the base value is used unchanged.
    setDrawerTitle.write_3
}

/**
 * Returns the value chosen once at initialization; the API level is not checked again.
 */
fun read(): setDrawerTitle {
    return IconCompatParcelizer
}

fun RemoteActionCompatParcelizer(composer: onStopNestedScroll): PopupLayout {
    // Opens the outer keyed call, which is matched by the second argument-less
    // MediaBrowserCompat$MediaItem() call below; an early return in between would leave it
    // unmatched.
    composer.`MediaBrowserCompat$CustomActionResultReceiver`(-81138291)
    val context = composer.IconCompatParcelizer(getChildClosestToStart.read()) as Context
    // The cast is nullable, so a missing configuration yields null and selects the fallback below.
    val config = composer.IconCompatParcelizer(setFactory.IconCompatParcelizer()) as `setOnRequestDisallowInterceptTouchEvent$ui_release`?
    composer.`MediaBrowserCompat$CustomActionResultReceiver`(511388516)
    // Both change checks run on every call, before the condition, whatever each one returns.
    val contextChanged = composer.RemoteActionCompatParcelizer(context)
    val configChanged = composer.RemoteActionCompatParcelizer(config)
    var rememberedValue = composer.`MediaSessionCompat$QueueItem`()
    // A new effect is created when an input changed or nothing was remembered yet
    if ((contextChanged or configChanged) || rememberedValue === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
        rememberedValue = if (config != null) {
            AndroidComposeView(context, config)
        } else {
            RemoteActionCompatParcelizer
        }
        // Stores the new effect so that later calls with the same context and configuration reuse
        // it.
        composer.read(rememberedValue)
    }
    composer.`MediaBrowserCompat$MediaItem`()
    // Throws ClassCastException if the stored value is not a PopupLayout.
    val layout = rememberedValue as PopupLayout
    composer.`MediaBrowserCompat$MediaItem`()
    return layout
}
