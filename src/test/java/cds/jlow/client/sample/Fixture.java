package cds.jlow.client.sample;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.sample.tree.DescriptorTree;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A Mainframe on screen, worked as a user works it: tree selection, drops, mouse, menus and
 * dialogs.
 */
public class Fixture {

	static {
		// MouseEvent is loaded before any window shows: loaded on the event thread while the
		// toolkit thread sends its first mouse event, the two wait for each other
		try {
			Class.forName(MouseEvent.class.getName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public final Mainframe frame = new Mainframe();
	public final DescriptorTree tree = find(frame, c -> c instanceof DescriptorTree);
	public final GraphJ graph = find(frame, c -> c instanceof GraphJ);
	public final IRegisterer register = graph.getRegister();

	public Fixture() {
		frame.setVisible(true);
	}

	/**
	 * Selects key in the tree, which hands it to the graph, and drops it at x, y.
	 * 
	 * @return the root cell put in, or null.
	 */
	public Object drop(String key, int x, int y) {
		for (int row = 0; row < tree.getRowCount(); row++)
			if (tree.getPathForRow(row).getLastPathComponent().toString().equals(key))
				tree.setSelectionRow(row);
		int roots = graph.getModel().getRootCount();
		graph.getDropTarget().drop(new DropTargetDropEvent(graph.getDropTarget()
				.getDropTargetContext(), new Point(x, y), DnDConstants.ACTION_COPY,
				DnDConstants.ACTION_COPY));
		return graph.getModel().getRootCount() > roots ? graph.getModel().getRootAt(roots) : null;
	}

	public Object data(String key, Object value, int x, int y) {
		Object cell = drop(key, x, y);
		((IDataDescriptor) graph.getIDescriptor(cell)).setData(value);
		return cell;
	}

	/**
	 * @return the first vertex of the descriptor registered under key.
	 */
	public DefaultGraphCell cell(String key) {
		return GraphJ.getCellForDescriptor(graph, register.getDescriptor(key));
	}

	/**
	 * Drags with the mouse from the port of one vertex to the port of another.
	 */
	public void connect(Object from, Object to) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, from, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, to, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.NOBUTTON);
		mouse(MouseEvent.MOUSE_RELEASED, to, 0, MouseEvent.BUTTON1);
	}

	/**
	 * Right-clicks the middle of a cell, or the empty graph when cell is null, and clicks the
	 * item named item in the menu shown.
	 */
	public void menu(Object cell, String item) throws Exception {
		((JMenuItem) find(popup(cell), c -> c instanceof JMenuItem
				&& ((JMenuItem) c).getText().equals(item))).doClick();
	}

	/**
	 * Right-clicks as menu does.
	 * 
	 * @return the menu shown.
	 */
	public JPopupMenu popup(Object cell) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, cell, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		return path.length == 0 ? null : (JPopupMenu) path[0];
	}

	private void mouse(int id, Object cell, int modifiers, int button) throws Exception {
		Rectangle2D b = cell == null ? new Rectangle2D.Double(600, 500, 0, 0)
				: graph.getCellBounds(cell);
		SwingUtilities.invokeAndWait(() -> graph.dispatchEvent(new MouseEvent(graph, id, 0,
				modifiers, (int) b.getCenterX(), (int) b.getCenterY(), 1, false, button)));
	}

	/**
	 * Answers the next dialog: writes text, unless null, in its first field and clicks the
	 * button named button.
	 */
	public static void answer(String text, String button) {
		new Thread(() -> {
			for (int i = 0; i < 100; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						SwingUtilities.invokeLater(() -> {
							if (text != null)
								((JTextField) find(w, c -> c instanceof JTextField)).setText(text);
							((AbstractButton) find(w, c -> c instanceof AbstractButton
									&& button.equals(((AbstractButton) c).getText()))).doClick();
						});
						return;
					}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	@SuppressWarnings("unchecked")
	public static <T> T find(Container c, Predicate<Component> p) {
		for (Component child : c instanceof JMenuItem ? new Component[0] : c.getComponents()) {
			if (p.test(child))
				return (T) child;
			Object found = child instanceof Container ? find((Container) child, p) : null;
			if (found != null)
				return (T) found;
		}
		return null;
	}
}
