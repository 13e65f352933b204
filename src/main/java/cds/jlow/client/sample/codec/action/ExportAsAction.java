package cds.jlow.client.sample.codec.action;

import cds.jlow.client.graph.GraphJ;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * <b> This actions encodes and exports a graph in XML file.</b>
 * 
 */
public class ExportAsAction extends AbstractAction
{

	/**
	 * One chooser lives as long as the action, so it reopens in the last directory visited. It
	 * starts in the working directory.
	 */
	private JFileChooser selection;
	
	public ExportAsAction(GraphJ graph)	
	{
		this.selection  = new JFileChooser(".");
		this.putValue(Action.NAME, "Export...");
		this.putValue(Action.MNEMONIC_KEY, KeyEvent.VK_E);
		this.putValue("graph", graph);
	}

	public void actionPerformed(ActionEvent e)
	{

		GraphJ graph = (GraphJ) this.getValue("graph");
		export(graph);
       
	}

	/**
	 * Exports a graph.
	 * @param graph
	 * @return : the status returned by the file chooser.
	 */
	protected int export(GraphJ graph)
	{
		int status = selection.showSaveDialog(graph);
		if (status == JFileChooser.APPROVE_OPTION)
			export(selection.getSelectedFile(), graph);

		// Callers can tell a cancel from an export by this status.
		return status;
	}

	/**
	 * Exports a graph into a file.
	 * @param importedFile : destination file.
	 * @param graph : graph that is exported.
	 */
	protected void export(File importedFile, GraphJ graph)
	{
		// The event id is the file's hash code. ExportAction reads only its own stored values, not
		// this event.
		ActionEvent evt = new ActionEvent(graph, importedFile.hashCode(), "export");

		ExportAction action = new ExportAction(graph);

		action.putValue("filename", importedFile.getAbsolutePath());

		action.actionPerformed(evt);
	}


}
