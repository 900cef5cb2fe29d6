/*
 * Returns a new FeedbackBuilder on each get, fetching the context and both address lines from
 * their providers at call time.
 */
package app

import android.content.Context

class FeedbackBuilderFactory(
        private val contextProvider: InstanceProvider<Context>,
        private val firstLineProvider: InstanceProvider<AddressLine>,
        private val secondLineProvider: InstanceProvider<AddressLine>
) : BuilderSupplier<FeedbackBuilder> {

    override fun get(): FeedbackBuilder {
        val ctx: Context = this.contextProvider.get()
        val line1: AddressLine = firstLineProvider.get()
        val line2: AddressLine = this.secondLineProvider.get()
        return FeedbackBuilder(ctx, line1, line2)
    }

}
