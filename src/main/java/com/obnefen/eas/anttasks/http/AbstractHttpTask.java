package com.obnefen.eas.anttasks.http;

import com.obnefen.eas.anttasks.AbstractObnefenTask;

/**
 * The base of the ANT tasks that wrap a command of the http command group.
 */
public abstract class AbstractHttpTask extends AbstractObnefenTask {

	/**
	 * @return "http"
	 */
	@Override
	protected String getCommandGroupName() {
		return "http";
	}
}
