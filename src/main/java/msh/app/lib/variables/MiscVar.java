package msh.app.lib.variables;

import java.text.SimpleDateFormat;
import java.util.Date;

import msh.app.lib.iface.IMessage;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.iface.AbstractVariable;

/**
 * {Date} or {Date:PATTERN}: today's date, formatted by the SimpleDateFormat pattern or yyyy-MM-dd.
 */
public class MiscVar extends AbstractVariable {

	@Override
	public String getName() {
		return "Date";
	}

	@Override
	public String proceed(IMessage message, ContentFormat format, String variable) {
		return new SimpleDateFormat(variable == null ? "yyyy-MM-dd" : variable).format(new Date());
	}
}
