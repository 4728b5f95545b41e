/*
 * Milter handler statuses; CONTINUE is the only value defined here.
 */
package msh.app.lib;

import msh.app.lib.iface.IMilterHandlerStatus;

public enum MilterHandlerStatus implements IMilterHandlerStatus {
	CONTINUE
}
