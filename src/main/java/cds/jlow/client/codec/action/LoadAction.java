package cds.jlow.client.codec.action;

import cds.jlow.client.codec.GXLIn;
import cds.jlow.client.graph.GraphJ;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * Replaces the graph with the one read from a GXL file chosen in a file chooser.
 */
public class LoadAction extends AbstractAction {

	/** Kept so that the chooser reopens in the last directory visited. */
	private JFileChooser selection = new JFileChooser(".");

	public LoadAction(GraphJ graph) {
		putValue(Action.NAME, "Load");
		putValue("graph", graph);
	}

	public void actionPerformed(ActionEvent e) {
		GraphJ graph = (GraphJ) getValue("graph");
		if (selection.showOpenDialog(graph) == JFileChooser.APPROVE_OPTION)
			load(selection.getSelectedFile(), graph);
	}

	protected void load(File file, GraphJ graph) {
		try (Reader in = new FileReader(file)) {
			GXLIn.decode(in, graph);
		} catch (Exception ex) {
			System.err.println("LoadAction:actionPerformed:error: " + ex);
		}
	}
}
