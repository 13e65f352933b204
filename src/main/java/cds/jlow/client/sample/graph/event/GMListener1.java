package cds.jlow.client.sample.graph.event;

import cds.jlow.client.descriptor.IDataDescriptor;
import cds.jlow.client.descriptor.IDescriptor;
import cds.jlow.client.descriptor.TaskDescriptor;
import cds.jlow.client.graph.CheckGraph;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.graph.ICheckGraph;

import java.awt.Color;
import java.awt.GradientPaint;
import java.util.List;

import org.jgraph.event.GraphModelEvent;
import org.jgraph.event.GraphModelListener;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;

/**
 * <b>
 * This model listener specifies the behavior of the graph. 
 * The constructor takes a graph as an argument and the listener checks the type of the descriptors
 * </b>. 
 *
 */
public class GMListener1 implements GraphModelListener
{
	private GraphJ graph;
	private ICheckGraph checkgraph;

	public GMListener1(GraphJ graph)
	{
		super();
		this.graph = graph;
		this.checkgraph = new CheckGraph(this.graph);

	}

	/**
	 * Set the graph checker.
	 * 
	 * @param checkgraph
	 */
	public void setCheckGraph(ICheckGraph checkgraph)
	{
		this.checkgraph = checkgraph;
	}

	/**
	 * This method is called when the graph is changed.
	 */
	public void graphChanged(GraphModelEvent event)
	{
		GraphModelEvent.GraphModelChange gmc = event.getChange();

		Object[] changed = gmc.getChanged();
		Object[] inserted = gmc.getInserted();
		Object[] removed = gmc.getRemoved();

		int numberAdded = -1;
		int numberRemoved = -1;

		// Only changed edges are examined, and only when the change also inserted cells. Other
		// cells fall through to the reload.
		for (int i = 0; i < changed.length; i++)
		{

			if (changed[i] instanceof DefaultEdge)
			{
				if (inserted != null)
				{
					DefaultEdge edge = ((DefaultEdge) changed[i]);

					// The edge's ends are child cells; their parents are the cells that carry
					// descriptors.
					Object srcObject = this.graph.getModel().getParent(edge.getSource());
					Object targetObject = this.graph.getModel().getParent(edge.getTarget());
					
					// An edge with a loose end stops the whole handling, including the layout
					// reload below.
					if (srcObject == null || targetObject == null)
						return;
					
					// Here we can have AnnotationDescriptors attached to the
					// edge,
					// so we need an instance of IDescriptor and not just an
					// instance of
					// Descriptor,
					IDescriptor sourceDescriptor = graph.getIDescriptor(srcObject);
					IDescriptor targetDescriptor = graph.getIDescriptor(targetObject);

					// Painting happens only when the checker accepts this source-target pair.
					// setCheckGraph can replace the rule.
					boolean typechecker = checkgraph.checkType(sourceDescriptor, targetDescriptor);

					if (typechecker == true)
					{

						String idAtt = sourceDescriptor.getIDAtts();

						// get the color of the source descriptor.
						graph.getRegister().getAtt(idAtt).getBGColor();

						// give a gradient paint to the task descriptors reached from the targets of this descriptor.

						if (sourceDescriptor instanceof IDataDescriptor)
						{

							// Painting reaches two steps downstream of a data descriptor: its
							// targets, then their targets. Only TaskDescriptors among the second
							// step are painted.
							List targets = this.graph.getTargetDescriptors(sourceDescriptor);
							int size1 = targets.size();
							
							for (int i1 = 0; i1 < size1; i1++)	
							{

								List secTargets = this.graph.getTargetDescriptors((IDescriptor) targets.get(i1));

								int size2 = secTargets.size();
								
								for (int j = 0; j < size2; j++)	
								{

									IDescriptor target = (IDescriptor) secTargets.get(j);
									
									if(target instanceof TaskDescriptor)
									{
										
										DefaultGraphCell cell = GraphJ.getCellForDescriptor(graph,target);
										// Cyclic diagonal gradient from (0,0) to (175,175), from
										// RGB 50,90,99 to white at alpha 200 of 255.
										graph.changeAtt(cell, "gradientPaint", new	GradientPaint(0f, 0f, new Color(50,90,99), 175f,175f, new Color(255, 255, 255, 200),true));
									
									}
								
								}
								
							}

						}

					}

				}
			}

		}

		// The reload makes the attribute changes above show up in the views.
		graph.getGraphLayoutCache().reload();

	}
}
