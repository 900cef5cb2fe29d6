/*
 * Stands in as a property declaration for error cases by wrapping one PropertyDeclarationImpl
 * built in the constructor and forwarding nearly every call to it. Plain getters read the
 * delegate's fields directly. Several reference-typed getters hand a numeric code to a reportNull
 * helper when the field is null, then return the field anyway. Methods that derive new
 * declarations, such as substitute and copy, return what the delegate produces, not this wrapper.
 * The identity methods return the delegate's original property.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ErrorProperty implements PropertyDeclaration {
    private final PropertyDeclarationImpl delegate;

    /**
     * Creates the delegate under the shared error container with default settings, open
     * inheritance, public access, the error-property name, declaration kind and the default
     * source. It then initializes the delegate with the error type, two empty lists and two nulls.
     * The field is assigned only after initialize returns.
     */
    public ErrorProperty() {
        PropertyDeclarationImpl delegate =
                PropertyDeclarationImpl.create((Declaration) ErrorValues.getErrorContainer(),
                        Defaults.Companion.getInstance(), Inheritance.OPEN,
                        AccessLevels.PUBLIC,
                        PaymentMethodItem.fromText(ErrorKind.ERROR_PROPERTY.text),
                        MemberDeclaration.Kind.DECLARATION, SourceElementProvider.DEFAULT);
        delegate.initialize(
                ErrorValues.getErrorType(),
                (List) EmptyListObject.INSTANCE, null,
                null, (List) EmptyListObject.INSTANCE);
        this.delegate = delegate;
    }

    @Override // app.PropertyDeclaration
    public final CallableDeclaration getOriginalCallable() {
        // getOriginalMember and getOriginal below return this same object cast to other types.
        return (CallableDeclaration) this.delegate.getOriginalProperty();
    }

    @Override // app.PropertyDeclaration
    public final SubstitutableCallable substituteCallable(TypeSubstitutor substitutor) {
        NullChecks.checkParameter(substitutor, "");
        return (SubstitutableCallable) this.delegate.substitute(substitutor);
    }

    @Override // app.PropertyDeclaration
    public final MemberDeclaration getOriginalMember() {
        return (MemberDeclaration) this.delegate.getOriginalProperty();
    }

    @Override // app.PropertyDeclaration
    public final Declaration getOriginal() {
        return (Declaration) this.delegate.getOriginalProperty();
    }

    @Override // app.PropertyDeclaration
    public final <R, D> R accept(DeclarationVisitor<R, D> visitor, D d) {
        // Passes the delegate, not this wrapper, to visitProperty, so the visitor receives the
        // inner declaration.
        return visitor.visitProperty(this.delegate, d);
    }

    @Override // app.PropertyDeclaration
    public final FieldDeclaration getBackingField() {
        return this.delegate.backingField;
    }

    @Override // app.PropertyDeclaration
    public final List<ReceiverParameter> getContextReceivers() {
        List<ReceiverParameter> list = this.delegate.contextReceivers;
        // The null branch only reports with its code; the possibly null list is still returned to
        // the caller.
        if (list == null) {
            PropertyDeclarationImpl.reportNull(22);
        }
        return list;
    }

    @Override // app.PropertyDeclaration
    public final FieldDeclaration getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override // app.PropertyDeclaration
    public final ReceiverParameter getDispatchReceiver() {
        return this.delegate.dispatchReceiver;
    }

    @Override // app.PropertyDeclaration
    public final ReceiverParameter getExtensionReceiver() {
        return this.delegate.extensionReceiver;
    }

    @Override // app.PropertyDeclaration
    public final GetterDeclaration getGetter() {
        return (GetterDeclaration) this.delegate.getter;
    }

    @Override // app.PropertyDeclaration
    public final MemberDeclaration.Kind getKind() {
        // Same pattern as the other checked getters: report code 39 on null, then return the field
        // unchanged.
        MemberDeclaration.Kind kind = this.delegate.kind;
        if (kind == null) {
            PropertyDeclarationImpl.reportNull(39);
        }
        return kind;
    }

    @Override // app.PropertyDeclaration
    public final Inheritance getInheritance() {
        Inheritance inheritance = this.delegate.inheritance;
        if (inheritance == null) {
            PropertyDeclarationImpl.reportNull(24);
        }
        return inheritance;
    }

    @Override // app.PropertyDeclaration
    public final PaymentMethodItem getName() {
        // The name check goes through NamedDeclarationBase's reporter with code 2, not
        // PropertyDeclarationImpl's.
        PaymentMethodItem paymentMethodItem = this.delegate.name;
        if (paymentMethodItem == null) {
            NamedDeclarationBase.reportNull(2);
        }
        return paymentMethodItem;
    }

    @Override // app.PropertyDeclaration
    public final SetterDeclaration getSetter() {
        return this.delegate.setter;
    }

    @Override // app.PropertyDeclaration
    public final ValueType getType() {
        // Reads the type set by initialize in the constructor, so it starts out as the error type.
        ValueType type = this.delegate.type;
        if (type == null) {
            VariableBase.reportNull(4);
        }
        return type;
    }

    @Override // app.PropertyDeclaration
    public final List<ValueParameter> getValueParameters() {
        // Ignores the delegate and answers with an empty list for every call.
        List<ValueParameter> emptyList = Collections.emptyList();
        if (emptyList == null) {
            VariableBase.reportNull(6);
        }
        return emptyList;
    }

    @Override // app.PropertyDeclaration
    public final AccessLevel getAccessLevel() {
        AccessLevel accessLevel = this.delegate.accessLevel;
        if (accessLevel == null) {
            PropertyDeclarationImpl.reportNull(25);
        }
        return accessLevel;
    }

    @Override // app.PropertyDeclaration
    public final boolean isMutable() {
        // This flag and those below are read straight from the delegate's fields, as create and
        // initialize left them.
        return this.delegate.mutable;
    }

    @Override // app.PropertyDeclaration
    public final boolean isConstant() {
        return this.delegate.constant;
    }

    @Override // app.PropertyDeclaration
    public final boolean isExpected() {
        return this.delegate.expected;
    }

    @Override // app.PropertyDeclaration
    public final boolean isActual() {
        return this.delegate.actual;
    }

    @Override // app.PropertyDeclaration
    public final boolean isExternal() {
        return this.delegate.external;
    }

    @Override // app.PropertyDeclaration
    public final void setOverridden(Collection<? extends MemberDeclaration> collection) {
        NullChecks.checkParameter(collection, "");
        PropertyDeclarationImpl target = this.delegate;
        if (collection == null) {
            PropertyDeclarationImpl.reportNull(40);
        }
        // Stores the caller's collection directly in the delegate's overridden field, narrowing
        // the element type by an unchecked cast. A collection with non-property members is
        // accepted here and fails only when an element is later read as a property.
        target.overridden = (Collection<? extends PropertyDeclaration>) collection;
    }

    @Override // app.PropertyDeclaration
    public final PropertyDeclaration substitute(TypeSubstitutor substitutor) {
        NullChecks.checkParameter(substitutor, "");
        // Unlike substituteCallable above, the delegate's result is returned without a cast.
        return this.delegate.substitute(substitutor);
    }

    @Override // app.PropertyDeclaration
    public final Collection<? extends PropertyDeclaration> getOverridden() {
        return this.delegate.getOverridden();
    }

    @Override // app.PropertyDeclaration
    public final Declaration getContainer() {
        return this.delegate.getContainer();
    }

    @Override // app.PropertyDeclaration
    public final boolean isDelegated() {
        return this.delegate.isDelegated();
    }

    @Override // app.PropertyDeclaration
    public final SourceElementProvider getSource() {
        return this.delegate.getSource();
    }

    @Override // app.PropertyDeclaration
    public final PropertyDeclaration getOriginalProperty() {
        return this.delegate.getOriginalProperty();
    }

    @Override // app.PropertyDeclaration
    public final boolean isLateInit() {
        return this.delegate.isLateInit();
    }

    @Override // app.PropertyDeclaration
    public final boolean hasStableParameterNames() {
        return this.delegate.hasStableParameterNames();
    }

    @Override // app.PropertyDeclaration
    public final List<CardClientExtended> getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override // app.PropertyDeclaration
    public final MemberDeclaration copy(Declaration container, Inheritance inheritance,
                                        AccessLevel accessLevel, MemberDeclaration.Kind kind) {
        // Forwards the four arguments to the delegate's copy with a fixed false as the final
        // argument.
        return (MemberDeclaration) this.delegate.copy(container, inheritance, accessLevel,
                kind, false);
    }

    @Override // app.PropertyDeclaration
    public final Initializer<?> getInitializer() {
        return this.delegate.getInitializer();
    }

    @Override // app.PropertyDeclaration
    public final ValueType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override // app.PropertyDeclaration
    public final <V> V getUserData(CallableDeclaration.DataKey<V> key) {
        return this.delegate.getUserData(key);
    }

    @Override // app.PropertyDeclaration
    public final List<Accessor> getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override // app.PropertyDeclaration
    public final Defaults getDefaults() {
        // Unlike the field getters, this one checks the delegate's defaults with
        // NullChecks.checkValue.
        Defaults defaults = this.delegate.getDefaults();
        NullChecks.checkValue(defaults, "");
        return defaults;
    }
}
