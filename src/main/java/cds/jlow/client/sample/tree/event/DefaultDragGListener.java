/*
 * Starts a drag when a gesture is recognized on the descriptor tree, carrying the string form of
 * the selected node's user object as a StringSelection. The tree is given at construction; the
 * listener reads its selection and the listeners registered on its drag source. Nothing is dragged
 * when nothing is selected.
 */
package cds.jlow.client.sample.tree.event;

import cds.jlow.client.sample.tree.DescriptorTree;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;

/**
 * Listener de drag gesture par défaut. 
 * 
 */
public class DefaultDragGListener implements DragGestureListener {
	
	private DescriptorTree tree;
	
	/**
	 * Constructeur
	 * 
	 * @param tree L'arbre à manager.
	 */
    public DefaultDragGListener(DescriptorTree tree) {
    	this.tree = tree;
    }

    /**
     * Lorsqu'il y a dragGesture sur la selection faite 
     * 
     * @see java.awt.dnd.DragGestureListener#dragGestureRecognized(java.awt.dnd.DragGestureEvent)
     */
    public void dragGestureRecognized(DragGestureEvent dge) {
        Object selection = tree.getSelection();
        String s = selection != null ? selection.toString() : null;
        if (s != null) {

            StringSelection text = new StringSelection(s);
            DragSourceListener[] dsl = tree.getDragSource().getDragSourceListeners();

            // Only the first registered drag source listener is passed to the drag; with none
            // registered the drag starts without one.
            if ((dsl != null) && (dsl.length > 0)){
              dge.startDrag(DragSource.DefaultLinkDrop, text, dsl[0]);
            }
            else{
              dge.startDrag(DragSource.DefaultLinkDrop, text);
            }
        }
    }
}
