package msh.app.lib.req.iface;

import msh.lib.base.iface.IContext;
import msh.lib.base.log.iface.ILogger;

/**
 * A requirement checked on a message with its description. The log helpers write to the context's
 * ILogger and do nothing when it holds none.
 */
public abstract class ReqBase<T> {

	private final IContext context;

	public ReqBase(IContext context) {
		this.context = context;
	}

	public abstract boolean proceed(T desc);

	protected void info(String format, Object... arguments) {
		ILogger logger = context.get(ILogger.class);
		if (logger != null) logger.info(format, arguments);
	}

	protected void exception(Exception ex) {
		ILogger logger = context.get(ILogger.class);
		if (logger != null) logger.exception(ex);
	}
}
