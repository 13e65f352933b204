/*
 * A Swing tree holding category nodes, which allow children, and descriptor leaves, which do not,
 * all inserted through the DefaultTreeModel so the view is notified. Each insert appends the node
 * as the parent's last child and scrolls it into view. Drag support goes through the shared
 * default DragSource: listeners are added to it, and a gesture recognizer binds a gesture listener
 * to this tree. Only one node can be selected, and getSelection returns that node's user object
 * for the drag and selection listeners.
 */
package cds.jlow.client.sample.tree;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Cette classe représente l'arbre des <em>descripteurs</em> 
 * 
 * @see DescriptorTreeManager
 * 
 */
public class DescriptorTree extends JTree {
	/** Noeud principal (root) */
	private DefaultMutableTreeNode root;
	
	/** Source de glisser-déposer */
	private DragSource dragSource;
	
	/**
	 * The model is set to ask allowsChildren, so an empty category still shows as a folder while
	 * descriptor nodes show as leaves.
	 */
	public DescriptorTree(DefaultMutableTreeNode r) {
		super(r);
		this.root = r;
		dragSource = DragSource.getDefaultDragSource();
		setEditable(false);
		putClientProperty("JTree.lineStyle", "Horizontal");
		setShowsRootHandles(false);
		setRootVisible(true);
		// Registering with the ToolTipManager is what makes Swing call getToolTipText below.
		ToolTipManager.sharedInstance().registerComponent(this);
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		((DefaultTreeModel)getModel()).setAsksAllowsChildren(true);
		
		
	}
	
	 /**
     * Provides access to the drag source for this component.
     * This is used to specify dragging constraints.
     * @return the drag source
     */
	 public DragSource getDragSource() {
		return dragSource;
	 }

	 /**
	 * Bind the specified gesture listener to the default gesture
	 * recognizer for the tree
	 * @param dgl The listener
	 */
	public void setDragGestureListener(DragGestureListener dgl) {
		// Each call creates a new recognizer on this tree, allowing copy or move, that reports
		// gestures to the given listener.
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, dgl);		
	}
	
	public void addDragSourceListener(DragSourceListener dsl) {
		dragSource.addDragSourceListener(dsl);
	}
	
	public MutableTreeNode addCategory(Object obj) {
		// With a null root the new category replaces the model's root instead of becoming a child.
		if (root != null) 
			return add(new DefaultMutableTreeNode(obj,true),root);
		else {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj, true);
			DefaultTreeModel tm = (DefaultTreeModel)getModel();
			tm.setRoot(node);
			return node;
			
		}
	}
	
	public MutableTreeNode addCategory(Object obj, MutableTreeNode parent) {
		return add(new DefaultMutableTreeNode(obj, true), parent);
	}
	
	public MutableTreeNode addDescriptor(Object obj, MutableTreeNode parent) {
		return add(new DefaultMutableTreeNode(obj, false), parent);
	}
	
	public MutableTreeNode add(MutableTreeNode newNode, MutableTreeNode parent) {
		// Using the current child count as the index appends the node after its siblings, e.g. a
		// parent with 3 children gets the node at index 3.
		int childIndex = parent.getChildCount(); 
		((DefaultTreeModel)getModel()).insertNodeInto(newNode, parent, childIndex);
		setSelection(newNode);
		return newNode;
	}
	
	
	/**
	 * Only expands the ancestors and scrolls to the node; the selection model is left unchanged,
	 * so selection listeners are not notified.
	 */
	public void setSelection(TreeNode node) {
		DefaultTreeModel tm = (DefaultTreeModel)getModel();
		TreePath path = new TreePath(tm.getPathToRoot(node));
		makeVisible(path);
		scrollPathToVisible(path);		
	}
	
	/**
	 * Returns null when nothing is selected.
	 */
	public Object getSelection() {
		DefaultMutableTreeNode d = (DefaultMutableTreeNode)getLastSelectedPathComponent();
		if (d != null) 
			return d.getUserObject();
		else 
			return null;
	}
	
	public String getToolTipText(MouseEvent evt) {
		if (evt == null) return null;
		TreePath path = getPathForLocation(evt.getX(),evt.getY());
		// The tooltip is the string form of the user object of the row under the pointer, and null
		// over empty space.
		if (path != null)
			return ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject().toString(); 
		else
			return null;			
	}
	
	public void removeAll() {
		getRowCount();
		DefaultTreeModel tm = (DefaultTreeModel)getModel();
		// Only the root's children are dropped; the root node itself stays.
		if (root.getChildCount() > 0){
			root.removeAllChildren();
			// removeAllChildren fires no model events, so reload is needed to refresh the view.
			tm.reload();
		}
	}
}
