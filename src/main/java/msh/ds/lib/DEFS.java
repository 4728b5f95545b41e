/*
 * Holds the application's fixed identifiers: the license and RMI settings keys, the web site, the
 * display name and the version.
 */
package msh.ds.lib;

import msh.lib.base.VersionInfo;
import msh.lib.base.iface.IVersionInfo;

public class DEFS {

	public static final String	APP_LICENSE_ID = "LIC-44E90702A22B48488FF06A5C33681A88";
	public static final String	RMI_SETTINGS = "RMI-FD95B9137834484D9C6784A338737F03";
	public static final String 	COMPANY_WEB_SITE = "www.acme.example";
	public static final String	APP_NAME = "Acme Disclaimer & Signatures";
	public static final IVersionInfo APP_VERSION = new VersionInfo("1.9.95");
	
}
