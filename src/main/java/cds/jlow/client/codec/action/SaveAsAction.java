package cds.jlow.client.codec.action;

import cds.jlow.client.codec.GXLOut;
import cds.jlow.client.graph.GraphJ;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * Writes the graph as GXL to a file chosen in a file chooser.
 */
public class SaveAsAction extends AbstractAction {

	/** Kept so that the chooser reopens in the last directory visited. */
	private JFileChooser selection = new JFileChooser(".");

	public SaveAsAction(GraphJ graph) {
		putValue(Action.NAME, "Save as");
		putValue("graph", graph);
	}

	public void actionPerformed(ActionEvent e) {
		GraphJ graph = (GraphJ) getValue("graph");
		if (selection.showSaveDialog(graph) == JFileChooser.APPROVE_OPTION)
			save(selection.getSelectedFile(), graph);
	}

	protected void save(File file, GraphJ graph) {
		try (Writer out = new FileWriter(file)) {
			out.write(GXLOut.encode(graph));
		} catch (IOException ioe) {
			System.err.println("SaveAsAction:actionPerformed:error: " + ioe);
		}
	}
}
