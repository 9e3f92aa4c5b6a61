package com.obnefen.eas.anttasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Execute;

/**
 * The base of the ANT tasks that each wrap one command of the eas command line
 * tool.
 * <p>
 * Options are added to the command line while ANT sets the attributes of the
 * task, and the arguments later in {@link #assignArguments()}, so the options
 * come before the arguments. A remote command, one that talks to a running
 * server, also takes the following options, each only when it is set:
 * <ol>
 * <li>-host {host}
 * <li>-port {port}
 * </ol>
 */
public abstract class AbstractObnefenTask extends Task {

	/**
	 * Holds the options and arguments of the command in the order they were
	 * added.
	 */
	private final List<String> cmdLineArgs = new ArrayList<String>();

	/** Holds the directory of the eas installation. */
	private String installDir;

	/** Holds the host of the server a remote command talks to. */
	private String host;

	/** Holds the port of the server a remote command talks to. */
	private String port;

	/**
	 * Tells if the command works on this machine alone or talks to a running
	 * server.
	 * 
	 * @return true if the command is local, false if it is remote
	 */
	protected abstract boolean isLocal();

	/**
	 * Verifies the arguments of the command and adds them to the command line.
	 * 
	 * @throws BuildException
	 *           if a required argument is missing
	 */
	protected abstract void assignArguments() throws BuildException;

	/**
	 * @return the name of the command
	 */
	protected abstract String getCommandName();

	/**
	 * @return the name of the command group
	 */
	protected abstract String getCommandGroupName();

	/**
	 * Executes the command through the eas executable of the install directory.
	 * 
	 * @throws BuildException
	 *           if an argument is missing, or eas can't be run or fails
	 * 
	 * @see #assignArguments()
	 */
	@Override
	public void execute() throws BuildException {
		// Arguments are assigned first so that getCmdLineArgs includes them.
		assignArguments();

		String[] cmdLineArgs = getCmdLineArgs();
		// Three leading slots hold the executable, group name and command name. For example, five
		// entries from getCmdLineArgs give an eight-element array.
		String[] cmd = new String[cmdLineArgs.length + 3];

		cmd[0] = getInstallDir() + File.separator + "bin" + File.separator + "eas";
		// Windows os.name values begin with "Windows", so the .cmd script is used there and the
		// plain eas script elsewhere.
		if (System.getProperty("os.name").startsWith("Window")) {
			cmd[0] = cmd[0] + ".cmd";
		}

		cmd[1] = getCommandGroupName();
		cmd[2] = getCommandName();

		System.arraycopy(cmdLineArgs, 0, cmd, 3, cmdLineArgs.length);
		// Execute.runCommand waits for the process and throws BuildException on a failing exit
		// code.
		Execute.runCommand(this, cmd);
	}

	/**
	 * Adds an option without a value to the command line.
	 * 
	 * @param option
	 *          the option, e.g. -iiop
	 */
	protected void addOption(String option) {
		cmdLineArgs.add(option);
	}

	/**
	 * Adds an option and its value to the command line.
	 * 
	 * @param option
	 *          the option, e.g. -type
	 * @param value
	 *          the value of the option
	 */
	protected void addOption(String option, String value) {
		cmdLineArgs.add(option);
		cmdLineArgs.add(value);
	}

	/**
	 * Adds an argument to the command line.
	 * 
	 * @param argument
	 *          the argument
	 */
	protected void addArgument(String argument) {
		cmdLineArgs.add(argument);
	}

	/**
	 * Returns the command line without the executable, group and command name:
	 * for a remote command -host and -port when they are set, then the options
	 * and arguments in the order they were added.
	 * 
	 * @return the command line arguments
	 */
	protected String[] getCmdLineArgs() {
		List<String> args = new ArrayList<String>();
		if (!isLocal() && host != null) {
			args.add("-host");
			args.add(host);
		}
		if (!isLocal() && port != null) {
			args.add("-port");
			args.add(port);
		}
		args.addAll(cmdLineArgs);
		return args.toArray(new String[args.size()]);
	}

	/**
	 * @return the text that begins the error messages of the task, naming the
	 *         command, e.g. "obnefen archive deploy: "
	 */
	protected String getExceptionPrefix() {
		return "obnefen " + getCommandGroupName() + " " + getCommandName() + ": ";
	}

	/**
	 * @return the directory of the eas installation
	 */
	protected String getInstallDir() {
		return installDir;
	}

	/**
	 * Sets the directory of the eas installation.
	 * 
	 * @param installDir
	 *          the directory holding bin/eas
	 */
	public void setInstalldir(String installDir) {
		this.installDir = installDir;
	}

	/**
	 * Sets the host of the server a remote command talks to.
	 * 
	 * @param host
	 *          the host name
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Sets the port of the server a remote command talks to.
	 * 
	 * @param port
	 *          the port
	 */
	public void setPort(String port) {
		this.port = port;
	}
}
