/*
 * Combines three parent interfaces and exposes several things: collections of constructors,
 * members, static members, parameters and three kinds of entries. It also exposes its kind, a
 * client holder, an original TypeModel and five boolean modifier queries such as abstract, final
 * and sealed.
 */
package app;

import java.util.Collection;

import o.PayPalClient$2;
import o.PayPalClient$4;
import o.PayPalConfiguration;
import o.PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1;

public interface TypeModel extends AnnotatedModel, PayPalConfiguration, ScopedModel
{
    Collection<ConstructorModel> constructors();
    
    Collection<PayPalClient$2> nestedEntries();
    
    KindModel kind();
    
    BraintreeClientHolder clientHolder();
    
    Collection<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> fetchedEntries();
    
    TypeModel original();
    
    Collection<MemberModel> members();
    
    Collection<ParameterModel> parameters();
    
    boolean isAbstract();
    
    boolean isFinal();
    
    boolean isInner();
    
    boolean isSealed();
    
    boolean isOpen();
    
    Collection<MemberModel> staticMembers();
    
    Collection<PayPalClient$4> entries();
}
