package com.obnefen.eas.anttasks.domain;

import com.obnefen.eas.anttasks.AbstractObnefenTask;

/**
 * The base of the ANT tasks that wrap a command of the domain command group.
 */
public abstract class AbstractDomainTask extends AbstractObnefenTask {

	/** Holds the name of the domain. */
	protected String domain;

	/** Holds the name of the server of the domain. */
	protected String server;

	/**
	 * @return "domain"
	 */
	@Override
	protected String getCommandGroupName() {
		return "domain";
	}
}
