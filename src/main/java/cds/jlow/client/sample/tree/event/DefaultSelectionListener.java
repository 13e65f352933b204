/*
 * Forwards each selection change in a descriptor tree to a graph by calling setUserDesc with the
 * selected node's user object, or with null when the selection is cleared.
 */
package cds.jlow.client.sample.tree.event;

import cds.jlow.client.graph.IGraphJ;
import cds.jlow.client.sample.tree.DescriptorTree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Action par defaut sur un arbre de descripteur.
 * 
 */
public class DefaultSelectionListener implements TreeSelectionListener{
	
	private IGraphJ gj;
	
	public DefaultSelectionListener(IGraphJ gj) {
		this.gj = gj;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
	 */
	public void valueChanged(TreeSelectionEvent e) { 
		// The event source must be a DescriptorTree, otherwise this cast throws.
		DescriptorTree tree = (DescriptorTree)e.getSource(); 
		Object obj = tree.getSelection();
		
		if (obj != null) 
			gj.setUserDesc(obj);
		else
			gj.setUserDesc(null);
	}
}
