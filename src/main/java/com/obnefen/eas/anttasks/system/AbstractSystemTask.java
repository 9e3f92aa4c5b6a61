package com.obnefen.eas.anttasks.system;

import com.obnefen.eas.anttasks.AbstractObnefenTask;

/**
 * The base of the ANT tasks that wrap a command of the system command group.
 */
public abstract class AbstractSystemTask extends AbstractObnefenTask {

	/**
	 * @return "system"
	 */
	@Override
	protected String getCommandGroupName() {
		return "system";
	}
}
