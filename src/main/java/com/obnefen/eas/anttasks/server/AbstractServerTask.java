package com.obnefen.eas.anttasks.server;

import com.obnefen.eas.anttasks.AbstractObnefenTask;

/**
 * The base of the ANT tasks that wrap a command of the server command group,
 * which runs through the obnefen executable of a domain.
 */
public abstract class AbstractServerTask extends AbstractObnefenTask {

	/** Holds the directory of the domain. */
	private String domainDir;

	/**
	 * @return "server"
	 */
	@Override
	protected String getCommandGroupName() {
		return "server";
	}

	/**
	 * @return the directory of the domain
	 */
	protected String getDomainDir() {
		return domainDir;
	}

	/**
	 * Sets the directory of the domain.
	 * 
	 * @param domainDir
	 *          the directory holding bin/obnefen
	 */
	public void setDomaindir(String domainDir) {
		this.domainDir = domainDir;
	}
}
