/*
 * Builds an immutable worker configuration from a mutable builder. Missing executors, scheduler,
 * email provider and register callback are filled with defaults at construction. Sizes, the
 * attachment sender and the label are copied as given. Provider lets other code supply a
 * configuration.
 */
package o

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

class WorkerConfiguration(builder: Builder) {
    class Builder {
        internal var executor: Executor? = null
        internal var backgroundExecutor: Executor? = null
        internal var scheduler: DeviceDataStore? = null
        internal var emailProvider: EmailProvider? = null
        internal var registerCallback: RegisterCallback? = null
        internal var poolSize: Int = 4
        internal var minSize: Int = 0
        internal var maxSize: Int = Int.MAX_VALUE
        internal var queueSize: Int = 20
        internal var attachmentSender: AttachmentSender? = null
        internal var label: String? = null
    }
    val executor: Executor
    val backgroundExecutor: Executor
    private val ownsBackgroundExecutor: Boolean
    val scheduler: DeviceDataStore
    val emailProvider: EmailProvider
    val registerCallback: RegisterCallback
    val poolSize: Int
    val minSize: Int
    val maxSize: Int
    val queueSize: Int
    val attachmentSender: AttachmentSender?
    val label: String?

    init {
        // Default thread count is clamped to 2..4; with 8 processors it is min(7, 4) = 4, and with
        // 2 processors it is max(2, 1) = 2.
        executor = builder.executor ?: Executors.newFixedThreadPool(
            max(
                2,
                min(
                    Runtime.getRuntime().availableProcessors() - 1,
                    4
                )
            )
        )
        // Must be read before the fallback below; it is true only when the background executor is
        // created here.
        ownsBackgroundExecutor = (builder.backgroundExecutor == null)
        backgroundExecutor = builder.backgroundExecutor ?: Executors.newFixedThreadPool(
            max(
                2,
                min(
                    Runtime.getRuntime().availableProcessors() - 1,
                    4
                )
            ))
        // These fallbacks make scheduler, emailProvider and registerCallback non-null.
        scheduler = builder.scheduler ?: DeviceDataStore.create()
        emailProvider = builder.emailProvider ?: NullEmailProvider()
        registerCallback = builder.registerCallback ?: DefaultRegisterCallback()
        // Builder defaults are 4, 0, Int.MAX_VALUE and 20, copied unchanged.
        poolSize = builder.poolSize
        minSize = builder.minSize
        maxSize = builder.maxSize
        queueSize = builder.queueSize
        attachmentSender = builder.attachmentSender
        label = builder.label
    }

    interface Provider {
        fun configuration(): WorkerConfiguration
    }
}
