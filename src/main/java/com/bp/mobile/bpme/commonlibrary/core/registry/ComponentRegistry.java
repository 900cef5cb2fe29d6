package com.bp.mobile.bpme.commonlibrary.core.registry;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;

import java.util.ArrayList;
import java.util.List;

/** The libraries registered at start, in registration order. */
public final class ComponentRegistry {

    private static ComponentRegistry instance;

    private final List<BaseLibrary> libraries = new ArrayList<>();

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }

    public synchronized void register(BaseLibrary library) {
        if (!libraries.contains(library)) {
            libraries.add(library);
        }
    }

    public synchronized List<BaseLibrary> getLibraries() {
        return new ArrayList<>(libraries);
    }

    /** The registered libraries that handle menu selections, to be asked in order until one consumes the item. */
    public synchronized List<MenuActionHandler> getMenuActionHandlers() {
        List<MenuActionHandler> handlers = new ArrayList<>();
        for (BaseLibrary library : libraries) {
            if (library instanceof MenuActionHandler) {
                handlers.add((MenuActionHandler) library);
            }
        }
        return handlers;
    }
}
