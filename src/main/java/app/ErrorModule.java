/*
 * Provides one shared placeholder module for error cases. It has no dependencies, children,
 * container or capabilities, answers false to every visibility query, and returns a fixed error
 * name and fixed settings. Asking it for a view is treated as a programming error and throws.
 */
package app;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ErrorModule implements Module {
    /**
     * Created before the static fields below are assigned, which works only because the
     * constructor reads none of them.
     */
    public static final ErrorModule INSTANCE = new ErrorModule();
    private static final PaymentMethodItem errorItem;

    static {
        // The name is built once, from the error-module text, and checked for null when the class
        // loads.
        PaymentMethodItem item = PaymentMethodItem.fromText(ErrorKind.ERROR_MODULE.text);
        NullChecks.checkValue(item, "");
        errorItem = item;
    }

    private static final List<Module> EMPTY_LIST = (List) EmptyListObject.INSTANCE;
    /**
     * Settings are created once and the same object is returned by every getSettings call.
     */
    private static final ModuleSettings cachedValue = (ModuleSettings) ModuleSettingsFactory.create();

    private ErrorModule() {
    }

    @Override // app.Module
    public final List<Module> getDependencies() {
        return EMPTY_LIST;
    }

    @Override // app.Module
    public final Defaults getDefaults() {
        return Defaults.Companion.getInstance();
    }

    @Override // app.Module
    public final ModuleSettings getSettings() {
        return cachedValue;
    }

    @Override // app.Module
    public final Collection<TreeNodeRef> getChildren(TreeNodeRef treeNodeRef, Function1<? super PaymentMethodItem, Boolean> function1) {
        NullChecks.checkParameter(treeNodeRef, "");
        NullChecks.checkParameter(function1, "");
        // Both arguments are checked, but every node and filter get the same empty result; the
        // filter is never applied.
        return (Collection) EMPTY_LIST;
    }

    @Override // app.Module
    public final NodeView getView(TreeNodeRef treeNodeRef) {
        NullChecks.checkParameter(treeNodeRef, "");
        throw new IllegalStateException("Should not be called!");
    }

    @Override // app.Module
    public final Declaration getOriginal() {
        return this;
    }

    @Override // app.Module
    public final PaymentMethodItem getName() {
        return errorItem;
    }

    @Override // app.Module
    public final Declaration getContainer() {
        return null;
    }

    @Override // app.Module
    public final <T> T getCapability(Capability<T> capability) {
        NullChecks.checkParameter(capability, "");
        return null;
    }

    @Override // app.Module
    public final <R, D> R accept(DeclarationVisitor<R, D> visitor, D d) {
        NullChecks.checkParameter(visitor, "");
        // Returns null without calling the visitor at all.
        return null;
    }

    @Override // app.Module
    public final boolean canSee(Module other) {
        NullChecks.checkParameter(other, "");
        return false;
    }
}
