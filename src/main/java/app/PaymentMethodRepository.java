/*
 * Repository contract that filters items with a Kotlin predicate over ClassNameHolder and exposes
 * a Braintree client holder and child repositories.
 */
package app;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface PaymentMethodRepository extends RepositoryBase {
    Collection<RepositoryItem> filter(Function1<? super ClassNameHolder, Boolean> predicate);

    BraintreeClientHolder getBraintreeClient();

    Collection<PaymentMethodRepository> getChildren();
}
