package com.obnefen.eas.anttasks.server;

import java.io.File;
import java.io.IOException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.LogOutputStream;
import org.apache.tools.ant.types.Commandline;

/**
 * A class implementing an ANT task that wraps the start command of the server
 * command group.
 * <p>
 * The start command accepts the following options:
 * <ol>
 * <li>-debug {true|false}
 * <li>-devel {true|false}
 * <li>-node {node}
 * <li>-profile {true|false}
 * </ol>
 */
public class ServerStartTask extends AbstractServerTask {

	/**
	 * Holds the time to sleep before checking if the server is running or not.
	 */
	private static final int SLEEP = 1000;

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
	 * Executes the start command of the obnefen executable starting the server. It
	 * waits for the server to startup, and then returns.
	 * <p>
	 * It checks if the obnefen executable actually exists. If not it throws a
	 * {@link BuildException} with an appropriate error message.
	 * 
	 * @throws BuildException
	 *           if:<br>
	 *           - the obnefen executable doesn't exist<br>
	 *           - the server exits before it is running<br>
	 *           - any IOException is thrown while executing obnefen
	 */
	@Override
	public final void execute() throws BuildException {
		assignArguments();

		String[] cmdLineArgs = getCmdLineArgs();
		String[] cmd = new String[cmdLineArgs.length + 3];

		// The domain's own obnefen script is started, not the install-wide eas script.
		cmd[0] = getDomainDir() + File.separator + "bin" + File.separator + "obnefen";
		if (System.getProperty("os.name").startsWith("Window")) {
			cmd[0] = cmd[0] + ".cmd";
		}

		// The existence check comes before exec, so a missing script gives a clear BuildException
		// instead of an IOException from exec.
		if (!new File(cmd[0]).exists()) {
			throw new BuildException("Cannot find " + cmd[0]);
		}

		cmd[1] = getCommandGroupName();
		cmd[2] = getCommandName();

		System.arraycopy(cmdLineArgs, 0, cmd, 3, cmdLineArgs.length);

		try {
			log(Commandline.describeCommand(cmd), Project.MSG_VERBOSE);
			// exec does not wait for the process, so the started server keeps running after
			// execute returns.
			Process proc = Runtime.getRuntime().exec(cmd);
			// Standard output is logged at INFO and error output at WARN, each through its own
			// pumper thread.
			LogOutputStream stdout = new LogOutputStream(this, Project.MSG_INFO);
			LogOutputStream stderr = new LogOutputStream(this, Project.MSG_WARN);
			ObnefenStreamPumper stdoutPumper = new ObnefenStreamPumper(
					proc.getInputStream(), stdout);
			ObnefenStreamPumper stderrPumper = new ObnefenStreamPumper(
					proc.getErrorStream(), stderr);
			stdoutPumper.start();
			stderrPumper.start();
			// The loop polls once every SLEEP milliseconds with no time limit. Only the stdout
			// pumper's state decides when it ends.
			while (true) {
				if (stdoutPumper.isServerRunning()) {
					break;
				}
				if (stdoutPumper.isServerExited()) {
					break;
				}
				// Else sleep and hope the server comes alive.
				try {
					// An interrupt is ignored, so waiting continues until the server is reported
					// running or exited.
					Thread.sleep(SLEEP);
				} catch (InterruptedException e) {
					// Ignore
				}
			}
			// A server that reported running returns normally. Only an exit before that point
			// fails the build.
			if (stdoutPumper.isServerExited()) {
				// The output can end before the process has, so its exit value is waited for.
				throw new BuildException("Server exited with " + proc.waitFor());
			}
		} catch (IOException | InterruptedException e) {
			throw new BuildException(e);
		}
	}

	@Override
	protected String getCommandName() {
		return "start";
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method do nothing
	 */
	@Override
	protected void assignArguments() throws BuildException {
		// Do nothing
	}

	/**
	 * These options always carry an explicit true or false value, so false is sent too, unlike the
	 * flag-style options.
	 */
	public void setDebug(boolean debug) {
		addOption("-debug", Boolean.toString(debug));
	}

	public void setDevel(boolean devel) {
		addOption("-devel", Boolean.toString(devel));
	}

	public void setNode(String node) {
		addOption("-node", node);
	}

	public void setProfile(boolean profile) {
		addOption("-profile", Boolean.toString(profile));
	}
}
