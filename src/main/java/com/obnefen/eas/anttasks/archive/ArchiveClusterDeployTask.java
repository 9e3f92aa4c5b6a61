package com.obnefen.eas.anttasks.archive;

import org.apache.tools.ant.BuildException;

/**
 * A class implementing an ANT task that wraps the clusterdeploy command of the
 * archive command group.
 * <p>
 * The clusterdeploy command accepts the same options as the
 * {@link ArchiveDeployTask} and takes the following arguments:
 * <p>
 * <ol>
 * <li>cluster: <br>
 * Required.<br>
 * The name of the cluster to which the archive needs to be deployed.
 * <li>archive:<br>
 * Required.<br>
 * The name of the archive to be deployed.
 * </ol>
 */
public class ArchiveClusterDeployTask extends AbstractArchiveTask {

	/**
	 * Holds the cluster name to deploy to.
	 * <p>
	 * The cluster name will be required when {@link ArchiveClusterDeployTask} is
	 * executed.
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	protected String cluster;

	/**
	 * Holds the archive name to deploy.
	 * <p>
	 * The archive name will be required when {@link ArchiveClusterDeployTask} is
	 * executed.
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	protected String archive;

	/**
	 * Sets the cluster name.
	 * <p>
	 * The cluster name will be required when {@link ArchiveClusterDeployTask} is
	 * executed.
	 * 
	 * @param cluster
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	public void setCluster(String cluster) {
		this.cluster = cluster;
	}

	/**
	 * Sets the archive name.
	 * <p>
	 * The archive name will be required when {@link ArchiveClusterDeployTask} is
	 * executed.
	 * 
	 * @param archive
	 * 
	 * @see #execute()
	 * @see #assignArguments()
	 */
	public void setArchive(String archive) {
		this.archive = archive;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method always returns false.
	 */
	@Override
	protected boolean isLocal() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method verifies that the cluster name and the archive name has been
	 * specified. If not it throws a {@link BuildException} with an appropriate
	 * error message.
	 * 
	 * @throws BuildException
	 *             if either: <br>
	 *             - no cluster name is specified<br>
	 *             - no archive name is specified
	 */
	@Override
	protected void assignArguments() throws BuildException {
		// Both names are checked before either is added, so a missing value leaves the argument
		// list untouched. Only null and zero length are rejected; a string of spaces passes.
		if (cluster == null || cluster.length() == 0) {
			throw new BuildException(getExceptionPrefix() + "No cluster specifed");
		}

		if (archive == null || archive.length() == 0) {
			throw new BuildException(getExceptionPrefix() + "No archive name specifed");
		}

		// Cluster is added before archive, matching the order in which clusterdeploy takes its
		// arguments.
		addArgument(cluster);
		addArgument(archive);
	}

	@Override
	protected String getCommandName() {
		return "clusterdeploy";
	}

	/**
	 * Options are recorded as soon as Ant sets the attribute, so they exist even if
	 * assignArguments later fails.
	 */
	public void setAppname(String appname) {
		addOption("-appname", appname);
	}

	public void setBundledir(String bundledir) {
		addOption("-bundledir", bundledir);
	}

	public void setDescriptor(String descriptor) {
		addOption("-descriptor", descriptor);
	}

	/**
	 * Flag options are added only when true. Setting false adds nothing and cannot undo an earlier
	 * true.
	 */
	public void setIiop(boolean iiop) {
		if (iiop) {
			addOption("-iiop");
		}
	}

	public void setInplace(boolean inplace) {
		if (inplace) {
			addOption("-inplace");
		}
	}

	public void setNoActivation(boolean noActivation) {
		if (noActivation) {
			addOption("-noactivation");
		}
	}

	public void setNoJspCompilation(boolean noJspCompilation) {
		if (noJspCompilation) {
			addOption("-nojspcompilation");
		}
	}

	public void setNoRestart(boolean noRestart) {
		if (noRestart) {
			addOption("-norestart");
		}
	}

	public void setNoXmlValidation(boolean noXmlValidation) {
		if (noXmlValidation) {
			addOption("-noxmlvalidation");
		}
	}

	/**
	 * This check runs while Ant configures the task and throws IllegalArgumentException, not
	 * BuildException, so it reports before any argument check.
	 */
	public void setType(String type) {
		if (type == null || type.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty type argument");
		}
		addOption("-type", type);
	}

	public void setVersion(String version) {
		if (version == null || version.length() == 0) {
			throw new IllegalArgumentException(getExceptionPrefix() + "empty version argument");
		}
		addOption("-version", version);
	}
}
