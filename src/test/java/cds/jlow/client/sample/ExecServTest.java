/*
 * Runs the graph's "execserv" menu item against a server process, started from stubs/AAServer.java
 * on a free port. The first test checks that the server's results come back into the data cells.
 * The second checks that, with nothing listening, the editor keeps its data and still takes drops.
 * setPort runs before each test so both use a fresh port, and stopServer kills any process
 * started.
 */
package cds.jlow.client.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.sample.service.AAExecuterService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jgraph.graph.DefaultGraphModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExecServTest {

	private Fixture f = new Fixture();
	private Process server;

	@Before
	public void setPort() throws Exception {
		// Port 0 makes the system pick a free port; the socket is closed at once so the server
		// process can bind it, and the static PORT sends the editor's service there.
		try (ServerSocket free = new ServerSocket(0)) {
			AAExecuterService.PORT = free.getLocalPort();
		}
	}

	@After
	public void stopServer() {
		if (server != null)
			server.destroy();
	}

	@Test
	public void execservDecodesTheResultsIntoTheGraph() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/AAServer.java", String.valueOf(AAExecuterService.PORT)).start();
		// The server prints its "listening" line only after binding, so reading one line waits
		// until connections can be accepted.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		// The graph built: add gets 2 and 3, and its result goes into a new Integer cell. That
		// cell feeds superior's "compared" input against 4, and superior's result goes into a
		// Boolean cell.
		f.drop("com.add.0", 200, 0);
		f.drop("com.superior.0", 200, 200);
		f.connect(f.data("com.Integer", 2, 0, 0), f.cell("Input.0.firstNumber0"));
		f.connect(f.data("com.Integer", 3, 0, 100), f.cell("Input.1.secondNumber1"));
		Object sum = f.drop("com.Integer", 450, 100);
		f.connect(f.cell("Output.0.result2"), sum);
		f.connect(sum, f.cell("Input.0.compared16"));
		f.connect(f.data("com.Integer", 4, 0, 300), f.cell("Input.1.comparing17"));
		f.connect(f.cell("Output.0.result18"), f.drop("com.Boolean", 450, 300));
		f.menu(null, "execserv");
		// The answer arrives while this thread goes on, so it polls up to 100 × 100 ms = 10 s for
		// a cell reading "true".
		for (int i = 0; i < 100 && !values().contains("true"); i++)
			Thread.sleep(100);
		// 2 + 3 = 5 fills the sum cell and 5 > 4 gives true; the labels sort as strings.
		assertEquals("[2, 3, 4, 5, true]", values().toString());
	}

	@Test
	public void execservWithoutServerLeavesTheEditorWorking() throws Exception {
		f.data("com.Integer", 2, 0, 0);
		// The port was freed in setPort and no server is started, so the request cannot reach one.
		f.menu(null, "execserv");
		Thread.sleep(500);
		assertEquals("[2]", values().toString());
		assertNotNull(f.drop("com.Integer", 100, 0));
	}

	/**
	 * @return the labels of the data cells, sorted.
	 */
	private List<String> values() {
		List<String> values = new ArrayList<>();
		// Only vertices with no parent count; the task and port vertices of a dropped task sit
		// inside its group.
		for (Object cell : DefaultGraphModel.getDescendants(f.graph.getModel(),
				DefaultGraphModel.getRoots(f.graph.getModel())))
			if (GraphJ.isVertex(f.graph, cell) && f.graph.getModel().getParent(cell) == null)
				values.add(cell.toString());
		Collections.sort(values);
		return values;
	}
}
