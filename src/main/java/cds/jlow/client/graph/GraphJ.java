package cds.jlow.client.graph;

import cds.jlow.client.descriptor.Attributs;
import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.descriptor.IPortDescriptor;
import cds.jlow.client.descriptor.IRegisterer;
import cds.jlow.client.descriptor.ITaskDescriptor;
import cds.jlow.client.util.Utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jgraph.JGraph;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.CellView;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.ParentMap;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexRenderer;
import org.jgraph.graph.VertexView;

/**
 * The graph editor. Each descriptor is a vertex whose user object is a UserObject, with one
 * port; a task goes in as a group of its vertex and its port vertices. An edge is drawn by
 * dragging from a port to another.
 */
public class GraphJ extends JGraph implements IGraphJ {

	/** Space between a task and its port vertices, and between two ports. */
	private static final int GAP = 10;
	/** Fills a vertex with its "gradientPaint" attribute. */
	private static final GradientRenderer RENDERER = new GradientRenderer();

	private IRegisterer register;
	private Object userDesc;
	private DefaultMPopupMenu popupMenus;

	public GraphJ(IRegisterer register) {
		super(new DefaultGraphModel());
		this.register = register;
		setName("graph");
		setPortsVisible(true);
		// a label is the descriptor's, not a text to edit
		setEditable(false);
		getGraphLayoutCache().setFactory(new DefaultCellViewFactory() {
			protected VertexView createVertexView(Object cell) {
				if (isGroup(GraphJ.this, cell))
					return super.createVertexView(cell);
				return new VertexView(cell) {
					public CellViewRenderer getRenderer() {
						return RENDERER;
					}
				};
			}
		});
		setMarqueeHandler(new MarqueeHandler());
	}

	public IRegisterer getRegister() {
		return register;
	}

	public void setUserDesc(Object desc) {
		this.userDesc = desc;
	}

	public Object getUserDesc() {
		return userDesc;
	}

	public void setPopupMenus(DefaultMPopupMenu menus) {
		this.popupMenus = menus;
	}

	public void setDropTargetListener(DropTargetListener dtl) {
		new DropTarget(this, dtl);
	}

	/**
	 * Puts in the descriptor registered under key at p: a data descriptor as a vertex, a task as
	 * a group with its ports. A key with no descriptor puts nothing in.
	 */
	public void insertDescriptor(Object key, Point2D p) {
		IDescriptor desc = register.getDescriptor((String) key);
		if (desc instanceof IDataDescriptor)
			insertCells(new Object[] { createVertex((String) key, p.getX(), p.getY()) });
		if (!(desc instanceof ITaskDescriptor))
			return;
		ITaskDescriptor task = (ITaskDescriptor) desc;
		DefaultGraphCell vertex = createVertex((String) key, p.getX(), p.getY());
		DefaultGraphCell group = new DefaultGraphCell();
		group.add(vertex);
		addPorts(group, vertex, task.getInputPort(),
				p.getX() - GAP - Attributs.DEFAULTPORTSIZE.width, p.getY(), true);
		addPorts(group, vertex, task.getOutputPort(),
				GraphConstants.getBounds(vertex.getAttributes()).getMaxX() + GAP, p.getY(), false);
		insertCells(new Object[] { group });
	}

	/**
	 * Inserts the cells and their descendants, each edge joined to the ports it was created with.
	 */
	public void insertCells(Object[] cells) {
		Object[] all = DefaultGraphModel.getDescendants(getModel(), cells).toArray();
		getGraphLayoutCache().insert(cells, new Hashtable<>(),
				ConnectionSet.create(getModel(), all, false), new ParentMap());
	}

	/**
	 * Adds to the group a vertex for each port, one under the other from x, y, and its edge to
	 * or from the task.
	 */
	private void addPorts(DefaultGraphCell group, DefaultGraphCell task, List<String> ports,
			double x, double y, boolean input) {
		for (String key : ports) {
			DefaultGraphCell port = createVertex(key, x, y);
			group.add(port);
			group.add(input ? createGroupEdge(port, task) : createGroupEdge(task, port));
			y += GraphConstants.getBounds(port.getAttributes()).getHeight() + GAP;
		}
	}

	/**
	 * Creates a vertex at x, y with one port for the descriptor under key, with the size,
	 * colour and "gradientPaint" of its Attributs. A data descriptor gets a new instance, whose
	 * root is key; a task or port keeps key as its id.
	 */
	public DefaultGraphCell createVertex(String key, double x, double y) {
		String id = key;
		IDescriptor desc = register.getDescriptor(key);
		if (desc instanceof IDataDescriptor) {
			id = key + "#" + Utils.getIdUnique();
			desc = register.putInstance(id, key);
		}
		Attributs att = register.getAtt(desc.getIDAtts());
		DefaultGraphCell cell = new DefaultGraphCell(new UserObject(id, desc));
		GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y,
				att.getSize().width, att.getSize().height));
		GraphConstants.setBackground(cell.getAttributes(), att.getBGColor());
		GraphConstants.setOpaque(cell.getAttributes(), true);
		GraphConstants.setBorderColor(cell.getAttributes(), Color.BLACK);
		if (att.getAtt("gradientPaint") != null)
			cell.getAttributes().put("gradientPaint", att.getAtt("gradientPaint"));
		cell.addPort();
		return cell;
	}

	/**
	 * Creates an edge with an arrow, from the source port to the target port.
	 */
	public DefaultEdge createEdge(Object source, Object target) {
		DefaultEdge edge = new DefaultEdge();
		edge.setSource(source);
		edge.setTarget(target);
		GraphConstants.setLineEnd(edge.getAttributes(), GraphConstants.ARROW_CLASSIC);
		GraphConstants.setEndFill(edge.getAttributes(), true);
		return edge;
	}

	/**
	 * Creates the edge between a task and one of its port vertices. On the port vertex it starts
	 * from a second port, on the side facing the task, so that the port of the vertex keeps only
	 * the edges drawn to it.
	 */
	public DefaultEdge createGroupEdge(DefaultGraphCell source, DefaultGraphCell target) {
		boolean input = getIDescriptor(source) instanceof IPortDescriptor;
		Object side = (input ? source : target).addPort(new Point2D.Double(
				input ? GraphConstants.PERMILLE : 0, GraphConstants.PERMILLE / 2));
		return input ? createEdge(side, getPortForCell(target))
				: createEdge(getPortForCell(source), side);
	}

	/**
	 * @return the descriptor of a vertex, or null for any other cell.
	 */
	public IDescriptor getIDescriptor(Object cell) {
		Object user = getModel().getValue(cell);
		return user instanceof UserObject ? ((UserObject) user).getDescriptor() : null;
	}

	/**
	 * @return the port of a vertex that edges are drawn to.
	 */
	public Object getPortForCell(Object cell) {
		return getModel().getChild(cell, 0);
	}

	/**
	 * @return the descriptors of the vertices that the edges leaving the ports of desc's vertex
	 *         enter.
	 */
	public List<IDescriptor> getTargetDescriptors(IDescriptor desc) {
		List<IDescriptor> list = new ArrayList<>();
		Object cell = getCellForDescriptor(this, desc);
		if (cell == null)
			return list;
		GraphModel model = getModel();
		for (int i = 0; i < model.getChildCount(cell); i++) {
			Object port = model.getChild(cell, i);
			for (Iterator it = model.edges(port); it.hasNext();) {
				Object edge = it.next();
				if (model.getSource(edge) == port)
					list.add(getIDescriptor(model.getParent(model.getTarget(edge))));
			}
		}
		return list;
	}

	/**
	 * Writes an attribute of the cell, without an edit, and repaints the whole graph, as the
	 * cell is not part of the change being drawn.
	 */
	public void changeAtt(Object cell, String key, Object value) {
		getModel().getAttributes(cell).put(key, value);
		refresh();
	}

	public static boolean isVertex(GraphJ graph, Object cell) {
		return graph.getModel().getValue(cell) instanceof UserObject;
	}

	public static boolean isGroup(GraphJ graph, Object cell) {
		return graph.getModel().getChildCount(cell) > 0 && !isVertex(graph, cell);
	}

	/**
	 * @return the first vertex of the graph whose descriptor is desc, or null.
	 */
	public static DefaultGraphCell getCellForDescriptor(GraphJ graph, IDescriptor desc) {
		GraphModel model = graph.getModel();
		for (Object cell : DefaultGraphModel.getDescendants(model,
				DefaultGraphModel.getRoots(model)))
			if (isVertex(graph, cell) && graph.getIDescriptor(cell) == desc)
				return (DefaultGraphCell) cell;
		return null;
	}

	/**
	 * Fills a vertex with its "gradientPaint" attribute before drawing its label and border.
	 */
	private static class GradientRenderer extends VertexRenderer {

		private Paint paint;

		protected void installAttributes(CellView view) {
			super.installAttributes(view);
			paint = (Paint) view.getAllAttributes().get("gradientPaint");
		}

		public void paint(Graphics g) {
			if (paint != null && !preview) {
				((Graphics2D) g).setPaint(paint);
				g.fillRect(0, 0, getWidth(), getHeight());
				setOpaque(false);
			}
			super.paint(g);
		}
	}

	/**
	 * Draws an edge from the port pressed to the port released, and shows the popup menu
	 * "data" on a data cell, "graph" elsewhere, on a right-click.
	 */
	private class MarqueeHandler extends BasicMarqueeHandler {

		private PortView start;

		public boolean isForceMarqueeEvent(MouseEvent e) {
			return SwingUtilities.isRightMouseButton(e) || getPortViewAt(e.getX(), e.getY()) != null
					|| super.isForceMarqueeEvent(e);
		}

		public void mousePressed(MouseEvent e) {
			if (SwingUtilities.isRightMouseButton(e)) {
				Object cell = getFirstCellForLocation(e.getX(), e.getY());
				boolean data = getIDescriptor(cell) instanceof IDataDescriptor;
				if (data)
					setSelectionCell(cell);
				if (popupMenus != null)
					popupMenus.show(data ? "data" : "graph", e.getX(), e.getY());
				e.consume();
			} else if ((start = getPortViewAt(e.getX(), e.getY())) != null) {
				e.consume();
			} else
				super.mousePressed(e);
		}

		public void mouseDragged(MouseEvent e) {
			if (start == null) {
				super.mouseDragged(e);
				return;
			}
			currentPoint = e.getPoint();
			repaint();
			e.consume();
		}

		public void mouseReleased(MouseEvent e) {
			if (start == null) {
				super.mouseReleased(e);
				return;
			}
			PortView end = getPortViewAt(e.getX(), e.getY());
			if (end != null && end != start)
				getGraphLayoutCache().insertEdge(createEdge(start.getCell(), end.getCell()),
						start.getCell(), end.getCell());
			start = null;
			currentPoint = null;
			repaint();
			e.consume();
		}

		public void paint(JGraph graph, Graphics g) {
			if (start != null && currentPoint != null) {
				Point2D p = toScreen(start.getLocation());
				g.drawLine((int) p.getX(), (int) p.getY(), (int) currentPoint.getX(),
						(int) currentPoint.getY());
			} else
				super.paint(graph, g);
		}
	}
}
