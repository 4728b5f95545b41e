/*
 * Wraps a version string, which toString returns unchanged.
 */
package msh.lib.base;

import msh.lib.base.iface.IVersionInfo;

public class VersionInfo implements IVersionInfo {

	private final String version;

	public VersionInfo(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return version;
	}
}
