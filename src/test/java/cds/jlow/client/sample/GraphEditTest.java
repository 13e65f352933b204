/*
 * Edits the graph as a user does: drops from the tree, edges drawn with the mouse, and the
 * Property and Rename popup items. It then checks the cells, the descriptors and their links, the
 * edge type rule, and the colour a task takes from its inputs.
 */
package cds.jlow.client.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.graph.CheckGraph;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import org.junit.Test;

public class GraphEditTest {

	private Fixture f = new Fixture();

	@Test
	public void dropPutsTheSelectedDescriptorAtTheDropPoint() {
		Object data = f.drop("com.Integer", 10, 20);
		// A data drop is a 50 × 50 vertex whose top-left is the drop point.
		assertEquals(new Rectangle2D.Double(10, 20, 50, 50), f.graph.getCellBounds(data));
		// The cell's descriptor is registered under a new key whose root is the tree key
		// "com.Integer".
		assertEquals("com.Integer", f.register.getRoot(f.register.getDescriptorKey(
				f.graph.getIDescriptor(data)).toString()));

		Object group = f.drop("com.add.0", 200, 100);
		// A task drop is a group of 7 cells, and its task vertex is 80 × 100 at the drop point.
		assertEquals(7, f.graph.getModel().getChildCount(group));
		assertEquals(new Rectangle2D.Double(200, 100, 80, 100),
				f.graph.getCellBounds(f.cell("com.add.0")));
		IDescriptor add = f.register.getDescriptor("com.add.0");
		// Inside a dropped task, edges run from input port to task and from task to output port.
		assertEquals(Arrays.asList(add), f.graph.getTargetDescriptors(
				f.register.getDescriptor("Input.1.secondNumber1")));
		assertEquals("[result]", f.graph.getTargetDescriptors(add).toString());

		// "Tasks" names a category, not a descriptor, so nothing is added and drop returns null.
		assertNull(f.drop("Tasks", 300, 300));
	}

	@Test
	public void anEdgeOfTheSameTypeRepaintsTheTask() throws Exception {
		f.drop("com.add.0", 200, 100);
		Object first = f.cell("Input.0.firstNumber0");
		Object bool = f.data("com.Boolean", true, 0, 0);
		f.connect(bool, first);
		// the edge is drawn, but Boolean to integer does not repaint the task
		assertEquals(Arrays.asList(f.graph.getIDescriptor(first)),
				f.graph.getTargetDescriptors(f.graph.getIDescriptor(bool)));
		// After the Boolean edge, the first gradient colour is still (141, 90, 99).
		assertEquals(new Color(141, 90, 99), gradient("com.add.0"));
		f.connect(f.data("com.Integer", 2, 0, 100), f.cell("Input.1.secondNumber1"));
		// Once an Integer reaches the second input, the colour changes to (50, 90, 99).
		assertEquals(new Color(50, 90, 99), gradient("com.add.0"));
	}

	@Test
	public void checkTypeTakesTheSameLetterOrNotype() {
		CheckGraph check = new CheckGraph(f.graph);
		IDescriptor integer = f.register.getDescriptor("com.Integer");
		IDescriptor intPort = f.register.getDescriptor("Input.0.firstNumber0");
		assertTrue(check.checkType(integer, intPort));
		assertFalse(check.checkType(f.register.getDescriptor("com.Boolean"), intPort));
		// The true and false output ports are accepted on either side of an integer.
		assertTrue(check.checkType(f.register.getDescriptor("Output.0.true28"), intPort));
		assertTrue(check.checkType(integer, f.register.getDescriptor("Output.1.false29")));
	}

	@Test
	public void propertySetsAnIntegerAndKeepsItOnAnythingElse() throws Exception {
		Object cell = f.drop("com.Integer", 10, 20);
		IDataDescriptor desc = (IDataDescriptor) f.graph.getIDescriptor(cell);
		Fixture.answer("7", "OK");
		f.menu(cell, "Property");
		// "7" comes back from the view as the Integer 7.
		assertEquals(7, desc.getData());
		assertEquals("7", f.graph.convertValueToString(cell));
		Fixture.answer("abc", "OK");
		f.menu(cell, "Property");
		// The view hands "abc" over as text, yet the data afterwards still equals 7.
		assertEquals(7, desc.getData());
	}

	@Test
	public void renameNamesTheGraphUnlessTheAnswerIsEmpty() throws Exception {
		Fixture.answer("sum", "OK");
		f.menu(null, "Rename...");
		assertEquals("sum", f.graph.getName());
		// ChangeNameAction ignores an empty answer, so the name stays "sum".
		Fixture.answer("", "OK");
		f.menu(null, "Rename...");
		assertEquals("sum", f.graph.getName());
	}

	private Color gradient(String key) {
		// Reads the first colour of the GradientPaint that the cell keeps under "gradientPaint".
		return ((GradientPaint) f.cell(key).getAttributes().get("gradientPaint")).getColor1();
	}
}
