/*
 * Holds a global log level and sink in the companion object, drops debug and warning calls below
 * that level and forwards the rest to the sink. The nested interceptor passes each outgoing
 * request through the configured transformers in order. Changing the level or the sink notifies
 * observers first and only then stores the new value.
 */
package o

import okhttp3.Interceptor
import okhttp3.Response

class DataBufferObserver {

  enum class Level {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
  }

  /** Lets every configured request transformer rewrite the outgoing request before it is sent. */
  internal class Observable : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
      val transformers = NetworkSettings.get().requestTransformers
      // With no transformers configured, the original request proceeds unchanged.
      if (transformers != null && transformers.isNotEmpty()) {
        var set = DataBufferObserverSet(chain.request())
        for (transformer in transformers) {
          // Each transformer receives the previous one's output, so list order decides which
          // rewrite comes last.
          set = transformer.transform(set)
        }
        return chain.proceed(set.request)
      }
      return chain.proceed(chain.request())
    }
  }

  companion object {
    private var level: Level = Level.WARN

    private var sink: LogSink = RealLogSink()

    /** The sink that currently receives log output. */
    val currentSink: LogSink get() = sink

    @JvmStatic
    fun setLevel(level: Level) {
      LoggerEvents.observable.notifyObservers()
      this.level = level
    }

    @JvmStatic
    fun setSink(sink: LogSink) {
      LoggerEvents.observable.notifyObservers()
      this.sink = sink
    }

    // Runs the block only when this level is at or above the configured one.
    private fun Level.log(block: () -> Unit) {
      // Levels rank by enum order: with level WARN, WARN.log runs because WARN <= WARN, but
      // DEBUG.log is skipped; NONE silences every call.
      if (level <= this) block()
    }

    /**
     * True only at exactly DEBUG; INFO or any higher level gives false.
     */
    val isDebugEnabled: Boolean get() = level == Level.DEBUG

    @JvmStatic
    fun debug(
        tag: String?,
        message: String?,
        vararg args: Any
    ) {
      Level.DEBUG.log { currentSink.Debug(tag, message, *args) }
    }

    @JvmStatic
    fun warn(
        tag: String?,
        message: String?,
        vararg args: Any
    ) {
      Level.WARN.log { currentSink.Warn(tag, message, *args) }
    }

    @JvmStatic
    fun warn(
        tag: String?,
        error: Throwable?,
        message: String?,
        vararg args: Any
    ) {
      Level.WARN.log { currentSink.WarnWithCause(tag, error, message, *args) }
    }
  }
}
