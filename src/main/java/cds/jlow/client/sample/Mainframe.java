/*
 * Builds the main window: a descriptor tree on the left and a graph editor on the right, placed in
 * a horizontal split pane and sharing one registerer. The graph gets a model listener, a drop
 * target and a popup menu of graph and data actions. The tree acts as a drag source, and its
 * selections are reported to the graph. The service list is loaded into the registerer before the
 * tree is filled from it. main only constructs the frame and shows it.
 */
package cds.jlow.client.sample;

import cds.jlow.client.codec.action.LoadAction;
import cds.jlow.client.codec.action.SaveAsAction;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.descriptor.Registerer;
import cds.jlow.client.graph.DefaultMPopupMenu;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.graph.event.DefaultDTL;
import cds.jlow.client.sample.codec.action.ExportAsAction;
import cds.jlow.client.sample.codec.action.ImportAsAction;
import cds.jlow.client.sample.graph.event.GMListener1;
import cds.jlow.client.sample.service.AAListService;
import cds.jlow.client.sample.service.action.ExecServAction;
import cds.jlow.client.sample.tree.DescriptorTree;
import cds.jlow.client.sample.tree.DescriptorTreeManager;
import cds.jlow.client.sample.tree.action.RefreshAction;
import cds.jlow.client.sample.tree.event.DefaultDragGListener;
import cds.jlow.client.sample.tree.event.DefaultDragSAdapter;
import cds.jlow.client.sample.tree.event.DefaultSelectionListener;
import cds.jlow.client.view.action.ChangeNameAction;
import cds.jlow.client.view.action.PropertyAction;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;

public class Mainframe extends JFrame {

	private DescriptorTree tree;
	private GraphJ graph;
	private JSplitPane splitpane;
	/**
	 * One registerer is handed to the graph, the import action, the service loader, the refresh
	 * action and the tree manager, so descriptors registered through any of them are seen by all
	 * the others.
	 */
	private IRegisterer register = new Registerer();

	public Mainframe() {
		// init graph
		graph = new GraphJ(register);
		graph.getModel().addGraphModelListener(new GMListener1(graph));
		JScrollPane graphPane = new JScrollPane(graph);
		graph.setDropTargetListener(new DefaultDTL(graph));
		// The popup is initialised before any item is inserted. Inserting at the current size of
		// the "graph" section appends, so these items keep the order of the calls, except
		// ChangeNameAction, which goes first at index 0.
		DefaultMPopupMenu menu = new DefaultMPopupMenu(graph);
		menu.initPopup();
		menu.insertItem("graph", 0, new ChangeNameAction(graph));
		menu.insertItem("graph", menu.size("graph"), new LoadAction(graph));
		menu.insertItem("graph", menu.size("graph"), new SaveAsAction(graph));
		menu.insertItem("graph", menu.size("graph"), new ExecServAction(graph));
		// The import action is given the registerer rather than the graph, so imported descriptors
		// land in the shared registry that the tree is built from.
		menu.insertItem("graph", menu.size("graph"), new ImportAsAction(
				register));
		menu.insertItem("graph", menu.size("graph"), new ExportAsAction(graph));
		menu.insertItem("data", menu.size("data"), new PropertyAction(graph));
		graph.setPopupMenus(menu);

		// init tree
		new AAListService(register).load();
		// The tree starts with only a root node. The service loader has already filled the
		// registerer, and DescriptorTreeManager.load fills the tree from it further down.
		tree = new DescriptorTree(new DefaultMutableTreeNode("Descripteurs"));
		tree.addDragSourceListener(new DefaultDragSAdapter(tree));
		tree.setDragGestureListener(new DefaultDragGListener(tree));
		// Tree selections are passed to a listener that holds the graph, not the tree.
		tree.addTreeSelectionListener(new DefaultSelectionListener(graph));
		// The refresh action is appended to the graph menu only here, because it needs the tree,
		// which does not exist until this point.
		menu.insertItem("graph", menu.size("graph"), new RefreshAction(tree,
				register));
		JScrollPane treePane = new JScrollPane(tree);
		DescriptorTreeManager.load(tree, register);

		// init container
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		splitpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane,
				graphPane);
		splitpane.setContinuousLayout(true);
		splitpane.setOneTouchExpandable(true);
		// The divider at 200 px gives the tree 200 of the frame's 800 px width.
		splitpane.setDividerLocation(200);
		contentPane.add(splitpane, BorderLayout.CENTER);
		setSize(800, 600);
		setLocation(100, 100);
		setTitle("Prototypage v1.2 - " + graph.getName());
		// Closing this window ends the whole JVM, not just the frame.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) {
		Mainframe mf = new Mainframe();
		mf.setVisible(true);
	}

}
