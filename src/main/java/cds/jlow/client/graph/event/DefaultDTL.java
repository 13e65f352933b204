package cds.jlow.client.graph.event;

import cds.jlow.client.graph.GraphJ;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;

/**
 * Puts the descriptor chosen in the tree into the graph where it is dropped.
 */
public class DefaultDTL extends DropTargetAdapter {

	private GraphJ graph;

	public DefaultDTL(GraphJ graph) {
		this.graph = graph;
	}

	public void drop(DropTargetDropEvent dtde) {
		dtde.acceptDrop(DnDConstants.ACTION_COPY);
		graph.insertDescriptor(graph.getUserDesc(),
				graph.fromScreen(new Point2D.Double(dtde.getLocation().x, dtde.getLocation().y)));
		dtde.dropComplete(true);
	}
}
