package msh.lib.base.dispatcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Dispatches a call by the arguments' run-time classes to one of the overloads of a method name,
 * private ones included.
 */
public class MultiMethodEx {

	private final Class<?> type;
	private final String name;

	private MultiMethodEx(Class<?> type, String name) {
		this.type = type;
		this.name = name;
	}

	public static MultiMethodEx getMultiMethod(Class<?> type, String name) {
		return new MultiMethodEx(type, name);
	}

	/**
	 * What the called method throws is rethrown as itself.
	 */
	public Object invoke(Object target, Object... args) throws Exception {
		Method method = find(args);
		method.setAccessible(true);
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof Error) throw (Error)cause;
			throw (Exception)cause;
		}
	}

	private Method find(Object[] args) throws NoSuchMethodException {
		for (Method method : type.getDeclaredMethods()) {
			if (!method.getName().equals(name)) continue;
			Class<?>[] params = method.getParameterTypes();
			if (params.length != args.length) continue;
			boolean accepted = true;
			for (int i = 0; i < params.length; i++) {
				if (args[i] != null && !params[i].isInstance(args[i])) accepted = false;
			}
			if (accepted) return method;
		}
		throw new NoSuchMethodException(String.format("%s.%s for the given arguments", type.getName(), name));
	}
}
