package cds.jlow.client.sample.tree.event;

import cds.jlow.client.sample.tree.DescriptorTree;

import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceEvent;

/**
 * Adaptateur de drag source par défaut. 
 * 
 */
public class DefaultDragSAdapter extends DragSourceAdapter {
	
	private DescriptorTree tree;
	
	/**
	 * Constructeur
	 * 
	 * @param tree L'arbre source du drag
	 */
	public DefaultDragSAdapter(DescriptorTree tree) {
		this.tree = tree;
	}
	
	/**
	 * Lorsque le drag exit.
	 * 
	 * @see java.awt.dnd.DragSourceAdapter#dragExit(java.awt.dnd.DragSourceEvent)
	 */
    public void dragExit(DragSourceEvent dse) {
        // Leaving a drop target shows the no-drop link cursor. dragOver switches back to the drop
        // cursor.
        dse.getDragSourceContext().setCursor(DragSource.DefaultLinkNoDrop);
    }

	/**
	 * Lorsque le drag se déplace au dessus.
	 * @see java.awt.dnd.DragSourceAdapter#dragOver(java.awt.dnd.DragSourceDragEvent)
	 */
    public void dragOver(DragSourceDragEvent dsde) {
        dsde.getDragSourceContext().setCursor(DragSource.DefaultLinkDrop);
    }
}
