package cds.jlow.client.sample.codec.action;

import cds.jlow.client.descriptor.IRegisterer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * <b> This actions allows opens a file chooser to select a file and import its
 * content into the graph. </b>.
 * 
 */
public class ImportAsAction extends AbstractAction
{
	/**
	 * Kept across calls so the chooser remembers the last directory. It starts in the working
	 * directory.
	 */
	private JFileChooser selection;

	public ImportAsAction(IRegisterer register)
	{
		this.selection = new JFileChooser(".");
		this.putValue(Action.NAME, "Import...");
		this.putValue(Action.MNEMONIC_KEY, KeyEvent.VK_I);
		this.putValue("register", register);

	}

	public void actionPerformed(ActionEvent e)
	{
		IRegisterer register = (IRegisterer) this.getValue("register");
		
		this.importas(register);
	}

	/**
	 * Opens a file chooser to select a file and import its content into the
	 * descriptor register.
	 * 
	 * @return the status returned by the file chooser.
	 */
	public int importas(IRegisterer register)
	{
		// With a null parent the dialog is not tied to any window.
		int status = this.selection.showOpenDialog(null);

		// On cancel or error the register is left untouched, and the status tells the caller which
		// happened.
		if (status == JFileChooser.APPROVE_OPTION)
			this.importas(this.selection.getSelectedFile(), register);
		return status;
	}

	/**
	 * Import a content of a file in the register.
	 * 
	 * @param importedFile
	 * @param register
	 */
	protected void importas(File importedFile, IRegisterer register)
	{
		// ImportAction ignores this event and uses only the stored filename and register.
		ActionEvent evt = new ActionEvent(this, importedFile.hashCode(), "import");

		ImportAction action = new ImportAction(register);

		action.putValue("filename", importedFile.getAbsolutePath());
		action.actionPerformed(evt);
	}

}
