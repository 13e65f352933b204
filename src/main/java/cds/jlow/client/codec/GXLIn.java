package cds.jlow.client.codec;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.graph.GraphJ;

import java.awt.geom.Rectangle2D;
import java.io.Reader;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.kxml2.kdom.Element;

/**
 * Reads a graph written by GXLOut into a GraphJ, in place of its cells and name.
 */
public class GXLIn extends KDom {

	/**
	 * A node is labelled with a register key; a data node gets a new instance of it, holding
	 * the node's Data. An edge joins the ports of its nodes, as a task and its port in a rel, which
	 * groups its members. A text with no gxl/graph element changes nothing.
	 */
	public static void decode(Reader reader, GraphJ graph) throws Exception {
		Element gxl = getElement("", "gxl", parse(reader));
		Element root = gxl == null ? null : getElement("", "graph", gxl);
		if (root == null)
			return;
		Map<String, DefaultGraphCell> cells = new LinkedHashMap<>();
		for (Element node : getElements("", "node", root)) {
			String label = getElement("", "string", getAttr(node, "Label")).getText(0);
			Element[] bounds = getElements(getElements(getAttr(node, "Bounds"))[0]);
			DefaultGraphCell cell = graph.createVertex(label, 0, 0);
			GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(
					Double.parseDouble(bounds[0].getText(0)), Double.parseDouble(bounds[1].getText(0)),
					Double.parseDouble(bounds[2].getText(0)), Double.parseDouble(bounds[3].getText(0))));
			Element data = getAttr(node, "Data");
			if (data != null) {
				// GXLConverter writes an Integer as int and a Boolean as string
				Element value = getElements(data)[0];
				String text = value.getText(0);
				((IDataDescriptor) graph.getIDescriptor(cell)).setData(value.getName().equals("int")
						? (Object) Integer.valueOf(text) : Boolean.valueOf(text));
			}
			cells.put(node.getAttributeValue("", "id"), cell);
		}
		Set<String> grouped = new HashSet<>();
		for (Element rel : getElements("", "rel", root))
			for (Element end : getElements("", "relend", rel))
				grouped.add(end.getAttributeValue("", "target"));
		for (Element edge : getElements("", "edge", root)) {
			String id = edge.getAttributeValue("", "id");
			DefaultGraphCell from = cells.get(edge.getAttributeValue("", "from"));
			DefaultGraphCell to = cells.get(edge.getAttributeValue("", "to"));
			cells.put(id, grouped.contains(id) ? graph.createGroupEdge(from, to)
					: graph.createEdge(graph.getPortForCell(from), graph.getPortForCell(to)));
		}
		for (Element rel : getElements("", "rel", root)) {
			DefaultGraphCell group = new DefaultGraphCell();
			for (Element end : getElements("", "relend", rel))
				group.add(cells.remove(end.getAttributeValue("", "target")));
			cells.put(rel.getAttributeValue("", "id"), group);
		}
		GraphModel model = graph.getModel();
		model.remove(DefaultGraphModel.getDescendants(model, DefaultGraphModel.getRoots(model))
				.toArray());
		graph.insertCells(cells.values().toArray());
		graph.setName(root.getAttributeValue("", "id"));
	}

	/**
	 * @return the attr of node named name, or null.
	 */
	private static Element getAttr(Element node, String name) {
		for (Element attr : getElements("", "attr", node))
			if (name.equals(attr.getAttributeValue("", "name")))
				return attr;
		return null;
	}
}
