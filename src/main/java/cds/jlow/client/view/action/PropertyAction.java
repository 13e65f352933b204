/*
 * Shows an editing view for the selected data cell and, on OK, hands the value entered to that
 * cell's descriptor. The graph travels as the action value "graph", not as a field. Each run reads
 * the current selection, so one action serves any cell.
 */
package cds.jlow.client.view.action;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.view.IViewJ;
import cds.jlow.client.view.Viewable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Opens the view of the selected data cell; OK hands the value entered to its descriptor.
 */
public class PropertyAction extends AbstractAction {

	public PropertyAction(GraphJ graph) {
		putValue(Action.NAME, "Property");
		putValue("graph", graph);
	}

	public void actionPerformed(ActionEvent e) {
		GraphJ graph = (GraphJ) getValue("graph");
		// The descriptor comes from the graph's first selected cell; with no selection this is
		// whatever getIDescriptor gives for that cell.
		IDescriptor desc = graph.getIDescriptor(graph.getSelectionCell());
		// Only descriptors that are both Viewable and IDataDescriptor go on; tasks, ports and a
		// null descriptor fail instanceof and return silently.
		if (!(desc instanceof Viewable && desc instanceof IDataDescriptor))
			return;
		IViewJ view = ((Viewable) desc).getView();
		// The view is the message of the dialog, so its field is edited inside it; Cancel or
		// closing leaves the data as it was.
		if (JOptionPane.showConfirmDialog(graph, view, "Property", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			((IDataDescriptor) desc).setData(view.getValue());
			// The graph is redrawn so the cell's label shows the new value.
			graph.refresh();
		}
	}
}
