/*
 * At class load, registers each of two extensions whose isAvailable check passes, primary first,
 * and answers get by having that registry find an extension of the requested class.
 */
package internal;

import java.util.ArrayList;
import java.util.List;

public final class Extensions {
	private static final ExtensionRegistry REGISTRY;

	static {
		List arrayList = new ArrayList();
		if (PrimaryExtension.isAvailable()) {
			arrayList.add(new PrimaryExtension());
		}
		if (SecondaryExtension.isAvailable()) {
			arrayList.add(new SecondaryExtension());
		}
		REGISTRY = new ExtensionRegistry(arrayList);
	}

	public static <T extends Extension> T get(Class<T> cls) {
		return REGISTRY.find(cls);
	}
}
