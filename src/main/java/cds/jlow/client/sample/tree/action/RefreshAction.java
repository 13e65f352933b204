/*
 * A Swing action labelled "Refresh" that rebuilds a descriptor tree from a registry. The tree and
 * registry are kept as action values under "tree" and "register", and actionPerformed reads them
 * back and passes them to DescriptorTreeManager.load, which clears the tree before refilling it.
 */
package cds.jlow.client.sample.tree.action;

import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.sample.tree.DescriptorTree;
import cds.jlow.client.sample.tree.DescriptorTreeManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class RefreshAction extends AbstractAction {
	public RefreshAction(DescriptorTree tree, IRegisterer reg) {
		super("Refresh");
		putValue(AbstractAction.NAME,"Refresh");
		putValue("tree",tree);
		putValue("register",reg);
	}
	
	public void actionPerformed(ActionEvent ae) {
		DescriptorTree tree = (DescriptorTree)getValue("tree");
		IRegisterer reg = (IRegisterer)getValue("register");
		DescriptorTreeManager.load(tree,reg);
	}
}
