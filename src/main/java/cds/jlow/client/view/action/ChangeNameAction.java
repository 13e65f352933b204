package cds.jlow.client.view.action;

import cds.jlow.client.graph.GraphJ;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Asks for a new name of the graph. An empty answer or a cancel keeps the old one.
 */
public class ChangeNameAction extends AbstractAction {

	public ChangeNameAction(GraphJ graph) {
		putValue(Action.NAME, "Rename...");
		putValue("graph", graph);
	}

	public void actionPerformed(ActionEvent e) {
		GraphJ graph = (GraphJ) getValue("graph");
		String name = JOptionPane.showInputDialog(graph, "Name of the graph", graph.getName());
		if (name != null && name.length() > 0)
			graph.setName(name);
	}
}
