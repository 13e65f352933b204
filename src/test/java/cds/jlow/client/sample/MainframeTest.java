/*
 * Checks what the main window shows at start: its title, the descriptor tree, and the items of the
 * graph's popup menu. It also checks that Refresh brings the tree back.
 */
package cds.jlow.client.sample;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class MainframeTest {

	/**
	 * The tree as describe writes it: a node, then its children in brackets. Here that is a root,
	 * five categories, and the register keys below them.
	 */
	private static final String TREE = "Descripteurs [Tasks [com.add.0, com.superior.0], "
			+ "SimpleMerge [com.SP-Merge.0], ExChoice [com.EX-Choice.0], Integer [com.Integer], "
			+ "Boolean [com.Boolean]]";

	private Fixture f = new Fixture();

	@Test
	public void startShowsTheNamedGraphAndTheRegisteredDescriptors() {
		// The title ends with the graph's name, "graph".
		assertEquals("Prototypage v1.2 - graph", f.frame.getTitle());
		assertEquals(TREE, describe((TreeNode) f.tree.getModel().getRoot()));
	}

	@Test
	public void graphMenuListsItsItemsAndRefreshReloadsTheTree() throws Exception {
		List<String> items = new ArrayList<>();
		for (MenuElement item : f.popup(null).getSubElements())
			items.add(((JMenuItem) item).getText());
		assertEquals("[Rename..., Load, Save as, execserv, Import..., Export..., Refresh]",
				items.toString());
		// The tree is emptied first, so the second comparison can only pass if Refresh rebuilt it.
		f.tree.removeAll();
		f.menu(null, "Refresh");
		assertEquals(TREE, describe((TreeNode) f.tree.getModel().getRoot()));
	}

	private static String describe(TreeNode node) {
		List<String> children = new ArrayList<>();
		// Recursion stops at leaves, which have no children and print just their text.
		for (Object child : Collections.list(node.children()))
			children.add(describe((TreeNode) child));
		return node + (children.isEmpty() ? "" : " " + children);
	}
}
