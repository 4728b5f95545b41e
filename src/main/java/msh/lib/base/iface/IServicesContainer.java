package msh.lib.base.iface;

/**
 * Gives the service registered for a type, or null.
 */
public interface IServicesContainer {

	<T> T get(Class<T> type);
}
