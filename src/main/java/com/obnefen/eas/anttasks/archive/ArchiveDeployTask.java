package com.obnefen.eas.anttasks.archive;

import org.apache.tools.ant.BuildException;

/**
 * A class implementing an ANT task that wraps the deploy command of the archive
 * command group.
 * <p>
 * The deploy command takes a system name and an archive name as arguments and
 * accepts the following options:
 * <p>
 * <ol>
 * <li>-appname {appname}
 * <li>-bundledir {bundledir}
 * <li>-descriptor {descriptor}
 * <li>-iiop
 * <li>-inplace
 * <li>-noactivation
 * <li>-nojspcompilation
 * <li>-norestart
 * <li>-noxmlvalidation
 * <li>-type {type}: must not be empty.
 * <li>-version {version}: must not be empty.
 * </ol>
 */
public class ArchiveDeployTask extends AbstractArchiveTask {

    /** Specifies the system name that defines the server to deploy to.  */
    protected String system;

    /** Specifies the name of the archive to deploy.  */
    protected String archive;

    /**
     * Sets the system name specifying the system to deploy to.
     * <p>
     * The system name will be required when {@link ArchiveDeployTask} is executed.
     * 
     * @param system the name of the system
     * 
     * @see #execute()
     */
    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * Sets the archive name specifying the archive to deploy.
     * <p>
     * The archive name will be required when {@link ArchiveDeployTask} is executed.
     * 
     * @param archive the name of the archive
     * 
     * @see #execute()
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
     * This method verifies that the system name and the archive name has been specified. If not it
     * throws a {@link BuildException} with an appropriate error message.
     * 
     * @throws BuildException
     *             if either: <br>
     *             - no system name is specified<br>
     *             - no archive name is specified
     */
    @Override
    protected void assignArguments() throws BuildException {
        // Both names are validated before either is added, so a failure never leaves only the
        // system on the argument list. Null and zero length are rejected; whitespace-only names
        // pass.
        if (system == null || system.length() == 0) {
            throw new BuildException(getExceptionPrefix() + "No system name specifed");
        }

        if (archive == null || archive.length() == 0) {
            throw new BuildException(getExceptionPrefix() + "No archive name specifed");
        }

        // System comes first and archive second, the positional order deploy expects.
        addArgument(system);
        addArgument(archive);
    }

    @Override
    protected String getCommandName() {
        return "deploy";
    }

    /**
     * Valued options are added without a check here, so an empty appname, bundledir or descriptor
     * is passed as it is.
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
     * A false value records nothing. There is no way to remove a flag once true has been set.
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
     * Empty type and version are refused at configuration time with IllegalArgumentException,
     * before execute runs.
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
