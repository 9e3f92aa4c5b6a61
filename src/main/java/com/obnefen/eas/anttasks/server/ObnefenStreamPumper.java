package com.obnefen.eas.anttasks.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * A thread that copies the output of a starting server line by line to an
 * output stream, and watches it for the line that tells that the server is
 * running.
 * <p>
 * The thread is a daemon: it goes on pumping after the task returns, but does
 * not keep the JVM alive.
 */
public class ObnefenStreamPumper extends Thread {

	/**
	 * Holds the text of the line that tells that the server is running.
	 */
	public static final String SERVER_RUNNING = "Server is running";

	/** Holds the output of the server. */
	private final BufferedReader in;

	/** Holds the stream the output is copied to. */
	private final OutputStream out;

	/** Tells if a line said that the server is running. */
	private volatile boolean serverRunning;

	/** Tells if the output ended before the server was running. */
	private volatile boolean serverExited;

	/**
	 * Creates a daemon thread pumping the given input to the given output.
	 * 
	 * @param in
	 *          the output of the server
	 * @param out
	 *          the stream to copy it to
	 */
	public ObnefenStreamPumper(InputStream in, OutputStream out) {
		this.in = new BufferedReader(new InputStreamReader(in));
		this.out = out;
		setDaemon(true);
	}

	/**
	 * Copies the lines until the output ends.
	 */
	@Override
	public void run() {
		try {
			String line;
			while ((line = in.readLine()) != null) {
				out.write((line + System.lineSeparator()).getBytes());
				out.flush();
				if (line.contains(SERVER_RUNNING)) {
					serverRunning = true;
				}
			}
		} catch (IOException e) {
			// The output ends here too
		}
		serverExited = !serverRunning;
	}

	/**
	 * @return true once a line said that the server is running
	 */
	public boolean isServerRunning() {
		return serverRunning;
	}

	/**
	 * @return true if the output ended before the server said it is running
	 */
	public boolean isServerExited() {
		return serverExited;
	}
}
