package msh.app.lib;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The addresses that each requirement class matched.
 */
public class MultiRecipientsMapDesc extends HashMap<Class<?>, HashSet<String>> {

	private static final long serialVersionUID = 1L;

	public void put(Class<?> type, String address) {
		computeIfAbsent(type, key -> new HashSet<>()).add(address);
	}
}
