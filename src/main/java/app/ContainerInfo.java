/*
 * Describes a container as one of two kinds: a class container built from a message record, or a
 * package container wrapping a given holder. Both kinds keep the payment method, nonce creator and
 * source element provider set at construction. Each subclass supplies getSubject, which toString
 * uses. The class container derives its client from the entry at the message's name index, and it
 * decodes its kind and inner flag from the message flags once, when it is built.
 */
package app;

public abstract class ContainerInfo {
    public final PaymentMethod paymentMethod;
    public final NonceCreator nonceCreator;
    public final SourceElementProvider source;

    public abstract BraintreeClientHolder getSubject();

    private ContainerInfo(PaymentMethod paymentMethod, NonceCreator nonceCreator, SourceElementProvider source) {
        this.paymentMethod = paymentMethod;
        this.nonceCreator = nonceCreator;
        this.source = source;
    }

    public static final class ClassContainer extends ContainerInfo {
        public final PayPalRequest.Message.Kind kind;
        public final boolean inner;
        public final ContainerInfo.ClassContainer outer;
        final PayPalRequest.Message message;
        public final PreferredPaymentMethodsClient methodsClient;

        public ClassContainer(PayPalRequest.Message message, PaymentMethod paymentMethod, NonceCreator nonceCreator, SourceElementProvider source, ContainerInfo.ClassContainer outer) {
            // These checks run before super, so a missing message, payment method or nonce creator
            // fails before any field is assigned.
            AnalyticsDatabase_Impl.checkParameter(message, "");
            AnalyticsDatabase_Impl.checkParameter(paymentMethod, "");
            AnalyticsDatabase_Impl.checkParameter(nonceCreator, "");
            super(paymentMethod, nonceCreator, source);
            this.message = message;
            this.outer = outer;
            int i = message.nameIndex;
            AnalyticsDatabase_Impl.checkParameter(paymentMethod, "");
            // The name and the local flag are both read from the payment method at the same index
            // i, so they describe the same entry.
            PreferredPaymentMethodsClient client = PreferredPaymentMethodsClient.create(paymentMethod.getName(i), paymentMethod.isLocal(i));
            AnalyticsDatabase_Impl.checkResult(client, "");
            this.methodsClient = client;
            // Falls back to CLASS when the flags carry no known kind.
            PayPalRequest.Message.Kind decodedKind = FlagFields.KIND.decode(message.flags);
            this.kind = decodedKind == null ? PayPalRequest.Message.Kind.CLASS : decodedKind;
            // The boxed result is unboxed into inner once, so later changes to the flags have no
            // effect on this object.
            Boolean isInner = FlagFields.INNER.isSet(message.flags);
            AnalyticsDatabase_Impl.checkResult(isInner, "");
            this.inner = isInner.booleanValue();
        }

        @Override // app.ContainerInfo
        public final BraintreeClientHolder getSubject() {
            // The holder is fetched from methodsClient on each call instead of being stored in
            // this object.
            BraintreeClientHolder holder = this.methodsClient.getHolder();
            AnalyticsDatabase_Impl.checkResult(holder, "");
            return holder;
        }
    }

    public static final class PackageContainer extends ContainerInfo {
        private final BraintreeClientHolder holder;

        public PackageContainer(BraintreeClientHolder holder, PaymentMethod paymentMethod, NonceCreator nonceCreator, SourceElementProvider source) {
            AnalyticsDatabase_Impl.checkParameter(holder, "");
            AnalyticsDatabase_Impl.checkParameter(paymentMethod, "");
            AnalyticsDatabase_Impl.checkParameter(nonceCreator, "");
            super(paymentMethod, nonceCreator, source);
            this.holder = holder;
        }

        @Override // app.ContainerInfo
        public final BraintreeClientHolder getSubject() {
            return this.holder;
        }
    }

    @Override
    public String toString() {
        // The text is the subclass's simple name followed by the subject, e.g. "PackageContainer:
        // " and then the holder's string form.
        return getClass().getSimpleName() + ": " + getSubject();
    }

    public ContainerInfo(PaymentMethod paymentMethod, NonceCreator nonceCreator, SourceElementProvider source, byte b) {
        this(paymentMethod, nonceCreator, source);
    }
}
