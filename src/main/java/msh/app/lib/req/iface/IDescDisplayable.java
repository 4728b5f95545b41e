package msh.app.lib.req.iface;

import msh.lib.base.iface.IServicesContainer;

/**
 * A description as the rules list shows it.
 */
public interface IDescDisplayable {

	String getDisplayName();

	String getDisplayValue(IServicesContainer servicesContainer);
}
