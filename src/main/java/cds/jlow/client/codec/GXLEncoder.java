package cds.jlow.client.codec;

import cds.jlow.client.graph.GraphJ;

import java.util.Hashtable;

import org.jgraph.graph.GraphModel;

/**
 * Writes the edges and groups of a graph as GXL, each cell under its id in encodeHash.
 */
public class GXLEncoder {

	/** The id of each cell in the document being written. */
	protected static Hashtable<Object, Object> encodeHash = new Hashtable<>();

	/**
	 * Writes an edge from the node of its source port to the node of its target port.
	 */
	public static String encodeEdge(GraphJ graph, String id, Object cell) {
		GraphModel model = graph.getModel();
		return "\n\t<edge id=\"" + id + "\" from=\""
				+ encodeHash.get(model.getParent(model.getSource(cell))) + "\" to=\""
				+ encodeHash.get(model.getParent(model.getTarget(cell))) + "\"/>";
	}

	/**
	 * Writes the edges of a group, then the group as a rel naming its members.
	 */
	public static String encodeGroup(GraphJ graph, String id, Object cell) {
		GraphModel model = graph.getModel();
		String edges = "";
		String rel = "\n\t<rel id=\"" + id + "\">";
		for (int i = 0; i < model.getChildCount(cell); i++) {
			Object child = model.getChild(cell, i);
			if (model.isEdge(child))
				edges += encodeEdge(graph, (String) encodeHash.get(child), child);
			rel += "\n\t\t<relend target=\"" + encodeHash.get(child) + "\"/>";
		}
		return edges + rel + "\n\t</rel>";
	}
}
