/*
 * Saves, loads, exports and imports graphs as GXL files through the graph's popup menu. The file
 * dialogs are answered by Fixture.answer, and graphs are compared through describe.
 * TemporaryFolder gives each test fresh files and removes them afterwards.
 */
package cds.jlow.client.sample;

import static org.junit.Assert.assertEquals;

import cds.jlow.client.descriptor.ITaskDescriptor;
import cds.jlow.client.graph.GraphJ;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphModel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GXLFileTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private Fixture f = new Fixture();

	@Test
	public void loadGivesBackTheSavedGraph() throws Exception {
		// The graph: an add task whose two inputs get 2 and 3, an Integer cell linked to its
		// result port, and a loose Boolean true.
		f.drop("com.add.0", 200, 100);
		f.connect(f.data("com.Integer", 2, 0, 0), f.cell("Input.0.firstNumber0"));
		f.connect(f.data("com.Integer", 3, 0, 100), f.cell("Input.1.secondNumber1"));
		f.connect(f.drop("com.Integer", 500, 100), f.cell("Output.0.result2"));
		f.data("com.Boolean", true, 0, 300);
		f.graph.setName("sum");
		// The snapshot is taken before saving, so it is what the file must give back.
		String saved = describe(f.graph);
		File file = dir.newFile("sum.gxl");
		// answer must start before menu: its thread polls for a showing dialog, and menu does not
		// return until the dialog is answered.
		Fixture.answer(file.getPath(), "Save");
		f.menu(null, "Save as");

		// The graph is changed after saving, so Load must drop the extra task and the new name,
		// not just add to the graph.
		f.drop("com.superior.0", 300, 300);
		f.graph.setName("other");
		Fixture.answer(file.getPath(), "Open");
		f.menu(null, "Load");
		assertEquals(saved, describe(f.graph));
	}

	@Test
	public void importTakesTheOpenPortsOfTheExportedGraph() throws Exception {
		// Only the first input gets data, which leaves secondNumber and result as the open ports.
		f.drop("com.add.0", 200, 100);
		f.connect(f.data("com.Integer", 2, 0, 0), f.cell("Input.0.firstNumber0"));
		f.graph.setName("half");
		File file = dir.newFile("half.gxl");
		Fixture.answer(file.getPath(), "Save");
		f.menu(null, "Export...");
		Fixture.answer(file.getPath(), "Open");
		f.menu(null, "Import...");

		// Import registers the file's graph as a task descriptor under "import." followed by the
		// graph name.
		ITaskDescriptor imported = (ITaskDescriptor) f.register.getDescriptor("import.half");
		assertEquals("secondNumber", f.register.getDescriptor(imported.getInputPort().get(0)).toString());
		assertEquals("result", f.register.getDescriptor(imported.getOutputPort().get(0)).toString());
		// A product of 1 means exactly one input port and exactly one output port.
		assertEquals(1, imported.getInputPort().size() * imported.getOutputPort().size());
		f.menu(null, "Refresh");
		// Refresh rebuilds the tree; index 5 comes after the five categories that MainframeTest
		// expects.
		assertEquals("import.half", f.tree.getModel().getChild(f.tree.getModel().getChild(
				f.tree.getModel().getRoot(), 5), 0).toString());
		assertEquals(5, f.graph.getModel().getChildCount(f.drop("import.half", 300, 300)));
	}

	@Test
	public void aFileWithoutGraphChangesNothing() throws Exception {
		f.drop("com.Integer", 0, 0);
		String before = describe(f.graph);
		File file = dir.newFile("none.gxl");
		// A gxl element with no graph in it.
		Files.writeString(file.toPath(), "<gxl></gxl>");
		Fixture.answer(file.getPath(), "Open");
		f.menu(null, "Load");
		Fixture.answer(file.getPath(), "Open");
		f.menu(null, "Import...");
		assertEquals(before, describe(f.graph));
		// The count of register entries with a root stays at 1, so Import added no descriptor.
		assertEquals(1, Collections.list(f.register.descriptors()).stream()
				.filter(n -> n.getRoot() != null).count());
	}

	/**
	 * The name of the graph, and its cells sorted: vertices by label and bounds, edges by the
	 * labels of their ends, groups by size.
	 */
	private static String describe(GraphJ graph) {
		GraphModel m = graph.getModel();
		List<String> cells = new ArrayList<>();
		// Vertices carry their bounds, so positions must survive a round trip. Edges are named by
		// the parents of their end ports, which are the vertices that own those ports. Sorting
		// makes the model's cell order irrelevant.
		for (Object cell : DefaultGraphModel.getDescendants(m, DefaultGraphModel.getRoots(m)))
			if (GraphJ.isVertex(graph, cell))
				cells.add(cell + " " + graph.getCellBounds(cell));
			else if (m.isEdge(cell))
				cells.add(m.getParent(m.getSource(cell)) + " -> " + m.getParent(m.getTarget(cell))
						+ (m.getParent(cell) == null ? "" : " grouped"));
			else if (GraphJ.isGroup(graph, cell))
				cells.add("group of " + m.getChildCount(cell));
		Collections.sort(cells);
		return graph.getName() + " " + cells;
	}
}
