package com.obnefen.eas.anttasks;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertThrows;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildFileRule;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.obnefen.eas.anttasks.server.ObnefenStreamPumper;

/**
 * Runs the tasks from src/test/resources/build.xml against the stand-in eas
 * installation under stubs/, and checks the command lines they run.
 */
public class AntTasksTest {

	@Rule
	public final BuildFileRule rule = new BuildFileRule();

	private String work;

	@Before
	public void setUp() {
		rule.configureProject("src/test/resources/build.xml");
		work = rule.getProject().getProperty("work");
	}

	/** A local task leaves host and port out even when they are set. */
	@Test
	public void domainCreate() {
		rule.executeTarget("domain-create");
		assertThat(rule.getLog(), containsString(
				"eas domain create -properties domain.properties " + work + " dom srv"));
	}

	/** Server start waits with no time limit, so a broken pumper fails these by timing out. */
	@Test(timeout = 60000)
	public void serverStart() {
		rule.executeTarget("server-start");
		assertThat(rule.getLog(), containsString("obnefen server start -debug true -node n1"
				+ ObnefenStreamPumper.SERVER_RUNNING));
	}

	/** Host and port come ahead of the options, whatever the order of the attributes. */
	@Test
	public void systemCreate() {
		rule.executeTarget("system-create");
		assertThat(rule.getLog(), containsString(
				"eas system create -host localhost -port 7001 -realm myrealm -enableautorestart sys"));
	}

	@Test
	public void archiveDeploy() {
		rule.executeTarget("archive-deploy");
		assertThat(rule.getLog(), containsString(
				"eas archive deploy -host localhost -port 7001 -appname app -norestart -type ear sys app.ear"));
	}

	@Test
	public void archiveClusterDeploy() {
		rule.executeTarget("archive-clusterdeploy");
		assertThat(rule.getLog(), containsString(
				"eas archive clusterdeploy -host localhost -port 7001 -version 1.0 -iiop c1 app.ear"));
	}

	/** A port that is not set is left out. */
	@Test
	public void httpCreateEndpoint() {
		rule.executeTarget("http-createendpoint");
		assertThat(rule.getLog(), containsString(
				"eas http createendpoint -host localhost -httpport 8080 -disablehttps ep1"));
	}

	@Test
	public void missingRequiredAttributeFails() {
		assertEquals("obnefen archive deploy: No archive name specifed",
				buildFailure("archive-deploy-no-archive").getMessage());
		assertEquals("Server name not specified for obnefen domain create",
				buildFailure("domain-create-no-server").getMessage());
	}

	@Test
	public void emptyValuedOptionIsRefused() {
		assertThat(buildFailure("http-createendpoint-empty-port").getMessage(),
				containsString("obnefen http createendpoint: empty httpport argument"));
	}

	@Test
	public void failingEasFailsBuild() {
		assertThat(buildFailure("domain-create-twice").getMessage(),
				containsString("failed with return code 1"));
	}

	@Test(timeout = 60000)
	public void serverStartFailures() {
		assertThat(buildFailure("server-start-no-domain").getMessage(), containsString("Cannot find " + work));
		assertEquals("Server exited with 3", buildFailure("server-start-exits").getMessage());
	}

	private BuildException buildFailure(String target) {
		return assertThrows(BuildException.class, () -> rule.executeTarget(target));
	}
}
