package com.obnefen.eas.anttasks.domain;

import org.apache.tools.ant.BuildException;

/**
 * A class implementing an ANT task that wraps the create command of the domain
 * command group.
 * <p>
 * The create command takes a base directory, a domain name and a server name as
 * arguments and accepts the following option:
 * <ol>
 * <li>-properties {properties}
 * </ol>
 */
public class DomainCreateTask extends AbstractDomainTask {

	/**
	 * Holds the directory that will be 'base of' the new domain.
	 * <p>
	 * The base directory will be required when {@link DomainCreateTask} is
	 * executed.
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	protected String basedir;

	/**
	 * This method always return true.
	 * 
	 * @return true
	 */
	@Override
	protected boolean isLocal() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method verifies that the base directory, domain name and servername is
	 * specified. If any of these are missing a {@link BuildException} is thrown.
	 * Otherwise the base directory, the domain name and the server name are added
	 * to the command line arguments.
	 * 
	 * @throws BuildException if either:<br>
	 * - no base directory is found<br>
	 * - no domain name is found<br>
	 * - no server name is found
	 */
	@Override
	protected void assignArguments() throws BuildException {
		// Each argument is added right after its own check. A later failure therefore leaves the
		// earlier ones already added.
		if (basedir == null || basedir.length() == 0) {
			throw new BuildException("Base directory not specified for obnefen domain create");
		}

		addArgument(basedir);

		if (domain == null || domain.length() == 0) {
			throw new BuildException("Domain name not specified for obnefen domain create");
		}

		addArgument(domain);

		if (server == null || server.length() == 0) {
			throw new BuildException("Server name not specified for obnefen domain create");
		}

		addArgument(server);
	}

	@Override
	protected String getCommandName() {
		return "create";
	}

	public void setBasedir(String basedir) {
		this.basedir = basedir;
	}

	/**
	 * Domain and server are inherited fields and are checked in assignArguments.
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setProperties(String properties) {
		addOption("-properties", properties);
	}
}
