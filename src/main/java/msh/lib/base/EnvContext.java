/*
 * Holds the data directory given at construction and joins subpaths onto it with the platform
 * separator, so "/data" gives "/data/ldap".
 */
package msh.lib.base;

import msh.lib.base.helpers.FsUtils;
import msh.lib.base.iface.IEnvContext;

/**
 * Paths under the application's data directory.
 */
public class EnvContext implements IEnvContext {

	private final String appDataDirPath;

	public EnvContext(String appDataDirPath) {
		this.appDataDirPath = appDataDirPath;
	}

	@Override
	public String getAppLdapCacheDirPath() {
		return FsUtils.combinePath(appDataDirPath, "ldap");
	}
}
