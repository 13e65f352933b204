/*
 * Swing action that turns the graph stored under the "graph" key into GXL text with
 * GXLExport.encode and writes it to the file named under the "filename" key. When no name is set,
 * it falls back to graph.gxl in the working directory; callers set "filename" with putValue before
 * calling actionPerformed.
 */
package cds.jlow.client.sample.codec.action;

import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.sample.codec.GXLExport;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * <b> This action encodes and export a graph as XML file. </b>
 * 
 */
public class ExportAction extends AbstractAction
{

	public ExportAction(GraphJ graph)
	{
		super("Export");
		this.putValue(Action.NAME, "Export");
		// The graph is kept in the action's key/value table rather than in a field, so
		// actionPerformed reads it back with getValue and casts it.
		this.putValue("graph", graph);

	}

	public void actionPerformed(ActionEvent e)
	{
		GraphJ graph = (GraphJ) this.getValue("graph");
		String filename = (String) this.getValue("filename");
		if (filename == null)
			filename = "graph.gxl";
		if (graph == null || filename == null)
			return;

		// encode the graph
		String gxl_graph = GXLExport.encode(graph);
		// write the graph in the file.
		try
		{
			PrintWriter fout = new PrintWriter(new BufferedWriter(new FileWriter(filename)));
			// FileWriter has already created or truncated the file, so a null encoding leaves an
			// empty file.
			if (gxl_graph != null)	
			{
				fout.print(gxl_graph);
			}
			fout.close();
		}
		catch (IOException ioe)
		{
			// I/O failures are only printed to standard error, and no exception reaches the
			// caller.
			System.err.println("ExportAction:actionPerformed:error: " + ioe);
		}
	}

}
