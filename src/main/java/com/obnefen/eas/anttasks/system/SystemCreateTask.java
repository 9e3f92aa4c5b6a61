/*
 * Configures an Ant task that issues the "create" command for one named system, turning each Ant
 * attribute into a command option through its setter. The system name is added as a positional
 * argument only inside assignArguments, so a missing name fails the build there, while an empty
 * optional attribute fails as soon as its setter is called.
 */
package com.obnefen.eas.anttasks.system;

import org.apache.tools.ant.BuildException;

public class SystemCreateTask extends AbstractSystemTask
{

	protected String system;
	
	@Override
	protected boolean isLocal()
	{
		return false;
	}

	public void setSystem(String system) 
	{
		this.system = system;
	}

	protected void assignArguments() throws BuildException
	{
		// Null and the empty string both count as a missing system.
		if (system == null || system.length() == 0)
			throw new BuildException("System not specified for obnefen system create");
		addArgument(system);
	}

	protected String getCommandName() 
	{
		return "create";
	}

	public void setRealm(String realm)
	{
		if(realm == null || realm.length()==0) throw new IllegalArgumentException(getExceptionPrefix()+"empty realm argument");
		addOption("-realm", realm);
	}
	
	public void setInflateStrategy(String inflateStrategy)
	{
		if(inflateStrategy == null || inflateStrategy.length()==0) 
			throw new IllegalArgumentException(getExceptionPrefix()+"empty inflateStrategy argument");
		addOption("-inflateStrategy", inflateStrategy);
	}
	
	public void setEnableautorestart(boolean enableautorestart)
	{
		// False adds nothing, so the flag can only be switched on.
		if(enableautorestart) addOption("-enableautorestart");
	}
	
	public void setMonitoringinterval(String monitoringinterval)
	{
		if(monitoringinterval == null || monitoringinterval.length()==0) 
			throw new IllegalArgumentException(getExceptionPrefix()+"empty monitoringinterval argument");
		addOption("-monitoringinterval", monitoringinterval);
	}
	
	public void setRunlevel(String runlevel)
	{
		if(runlevel == null || runlevel.length()==0) 
			throw new IllegalArgumentException(getExceptionPrefix()+"empty runlevel argument");
		addOption("-runlevel", runlevel);
	}
	
	
}
