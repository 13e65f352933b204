/*
 * Swing action that reads a GXL file and decodes it with GXLImport.decode into the IRegisterer
 * stored under the "register" key. The file path comes from the "filename" key, which the caller
 * sets before actionPerformed runs; it defaults to graph.gxl relative to the working directory.
 */
package cds.jlow.client.sample.codec.action;

import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.sample.codec.GXLImport;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * <b> This action decodes and import a graph from an XML file. </b>
 * 
 */
public class ImportAction extends AbstractAction
{

	public ImportAction(IRegisterer register)
	{
		super("Import");
		this.putValue(Action.NAME, "Import");
		// Like the file name, the registerer lives in the action's value table, so actionPerformed
		// reads it back with getValue.
		this.putValue("register", register);

	}

	public void actionPerformed(ActionEvent e)
	{
		IRegisterer register = (IRegisterer) this.getValue("register");
		String filename = (String) this.getValue("filename");
		if (filename == null)
			filename = "graph.gxl";
		if (register == null || filename == null)
			return;

		// decode the file into a graph
		// create a BufferedInputStream
		try (BufferedInputStream fin = new BufferedInputStream(new FileInputStream(new File(filename))))
		{
			// Try-with-resources closes the stream whether decoding finishes or throws.
			GXLImport.decode(fin, register);
		}
		catch (IOException ioe)
		{
			// A missing or unreadable file ends here: the error is printed and the action returns
			// quietly.
			System.err.println("DecoderAction:actionPerformed:error : " + ioe);
			ioe.printStackTrace();
		}
		catch(Exception e1)
		{
			// Any other exception thrown while decoding is caught as well, so none propagates to
			// the caller.
			System.err.println("DecoderAction:actionPerformed:error : " + e1);
			e1.printStackTrace();
		}
	}

}
