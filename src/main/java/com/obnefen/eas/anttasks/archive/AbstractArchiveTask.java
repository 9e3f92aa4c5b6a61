package com.obnefen.eas.anttasks.archive;

import com.obnefen.eas.anttasks.AbstractObnefenTask;

/**
 * The base of the ANT tasks that wrap a command of the archive command group.
 */
public abstract class AbstractArchiveTask extends AbstractObnefenTask {

	/**
	 * @return "archive"
	 */
	@Override
	protected String getCommandGroupName() {
		return "archive";
	}
}
