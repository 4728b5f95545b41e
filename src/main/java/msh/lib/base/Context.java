package msh.lib.base;

import java.util.HashMap;
import java.util.Map;

import msh.lib.base.iface.IContext;

/**
 * Services by type: the application's context and the additional data handed to the wizard pages.
 */
public class Context implements IContext {

	private final Map<Class<?>, Object> services = new HashMap<>();

	@Override
	public <T> T get(Class<T> type) {
		return type.cast(services.get(type));
	}

	public <T> void put(Class<T> type, T value) {
		services.put(type, value);
	}
}
