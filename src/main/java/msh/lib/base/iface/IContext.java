/*
 * A services container looked up by type, adding nothing to IServicesContainer.
 */
package msh.lib.base.iface;

public interface IContext extends IServicesContainer {

}
