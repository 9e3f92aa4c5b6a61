package com.obnefen.eas.anttasks.http;

import org.apache.tools.ant.BuildException;

/**
 * A class implementing an ANT task that wraps the createendpoint command of the
 * http command group.
 * <p>
 * The createendpoint command takes the endpoint name as argument and accepts
 * the following options:
 * <p>
 * <ol>
 * <li>-disablehttp
 * <li>-disablehttps
 * <li>-enableajp
 * <li>-virtualhost {virtualhost}: must not be empty.
 * <li>-defaulthost {defaulthost}: must not be empty.
 * <li>-httpport {httpport}: must not be empty.
 * <li>-httpbacklog {httpbacklog}: must not be empty.
 * <li>-httpsport {httpsport}: must not be empty.
 * <li>-httpsbacklog {httpsbacklog}: must not be empty.
 * </ol>
 */
public class HttpCreateEndpointTask extends AbstractHttpTask {

	/**
	 * Holds a name for the created http endpoint.
	 * <p>
	 * A name for the http endpoint will be required when
	 * {@link HttpCreateEndpointTask} is executed.
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	protected String name;

	/**
	 * This method always return false.
	 * 
	 * @return false
	 */
	@Override
	protected boolean isLocal() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method verifies that a name for an http endpoint has been specified. If
	 * not a {@link BuildException} is thrown. Otherwise the name is added to the
	 * command line arguments.
	 * 
	 * @throws BuildException
	 *           if no http endpoint name is found.
	 */
	@Override
	protected void assignArguments() throws BuildException {
		// Only the name is positional; every other setting is sent as an option. Null and zero
		// length are rejected here.
		if (name == null || name.length() == 0) {
			throw new BuildException("Http endpoint name not specified for obnefen http createendpoint");
		}

		// Nothing else is added here, so a task with no options runs createendpoint with just the
		// name.
		addArgument(name);
	}

	@Override
	protected String getCommandName() {
		return "createendpoint";
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The three switches are added only when true; false adds nothing and does not cancel an
	 * earlier true.
	 */
	public void setDisablehttp(boolean disablehttp) {
		if (disablehttp) {
			addOption("-disablehttp");
		}
	}

	public void setDisablehttps(boolean disablehttps) {
		if (disablehttps) {
			addOption("-disablehttps");
		}
	}

	public void setEnableajp(boolean enableajp) {
		if (enableajp) {
			addOption("-enableajp");
		}
	}

	/**
	 * An empty value fails while Ant sets the attribute, with IllegalArgumentException, before
	 * execute is reached.
	 */
	public void setVirtualhost(String virtualhost) {
		if (virtualhost == null || virtualhost.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty virtualhost argument");
		}
		addOption("-virtualhost", virtualhost);
	}

	public void setDefaulthost(String defaulthost) {
		if (defaulthost == null || defaulthost.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty defaulthost argument");
		}
		addOption("-defaulthost", defaulthost);
	}

	/**
	 * Ports and backlogs are taken as strings and checked only for emptiness, so a non-numeric
	 * value reaches the command as is.
	 */
	public void setHttpport(String httpport) {
		if (httpport == null || httpport.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty httpport argument");
		}
		addOption("-httpport", httpport);
	}

	public void setHttpbacklog(String httpbacklog) {
		if (httpbacklog == null || httpbacklog.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty httpbacklog argument");
		}
		addOption("-httpbacklog", httpbacklog);
	}

	public void setHttpsport(String httpsport) {
		if (httpsport == null || httpsport.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty httpsport argument");
		}
		addOption("-httpsport", httpsport);
	}

	public void setHttpsbacklog(String httpsbacklog) {
		if (httpsbacklog == null || httpsbacklog.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty httpsbacklog argument");
		}
		addOption("-httpsbacklog", httpsbacklog);
	}
}
