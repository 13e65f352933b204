package cds.jlow.client.graph;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * The popup menus of a graph, by name: "graph" for the graph, "data" for a data cell.
 */
public class DefaultMPopupMenu {

	private GraphJ graph;
	private Map<String, JPopupMenu> menus = new Hashtable<>();

	public DefaultMPopupMenu(GraphJ graph) {
		this.graph = graph;
	}

	/**
	 * Builds the menus "graph" and "data", empty.
	 */
	public void initPopup() {
		menus.put("graph", new JPopupMenu());
		menus.put("data", new JPopupMenu());
	}

	public void insertItem(String menu, int index, Action action) {
		menus.get(menu).insert(action, index);
	}

	public int size(String menu) {
		return menus.get(menu).getComponentCount();
	}

	/**
	 * Shows the menu on the graph at x, y.
	 */
	public void show(String menu, int x, int y) {
		menus.get(menu).show(graph, x, y);
	}
}
