package cds.jlow.client.sample.service.action;

import cds.jlow.client.codec.GXLOut;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.net.service.IExecuterService;
import cds.jlow.client.sample.service.AAExecuterService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 *  Execute the <i>execserv</i> action.
 */
public class ExecServAction extends AbstractAction {

	/**
	 *  Constructor.
	 *
	 *@param  <code>graph</code>  the graph.
	 */
	public ExecServAction(GraphJ graph) {
		// The graph travels as the "graph" value and is read back on every event.
		putValue(Action.NAME,"execserv");
		// put the graph in this attribut
		putValue("graph", graph);
	}

	/**
	 *  Execute the <i>execserv</i> action.
	 *
	 *@param  <code>evt</code>  the event.
	 */
	public void actionPerformed(ActionEvent evt) {
		// get the graph back
		GraphJ g = (GraphJ) getValue("graph");
		// A new service per event, since each is a thread that can start only once. When g is null
		// nothing is encoded or sent.
		IExecuterService exs=new AAExecuterService(g);
		// if the graph is not null ...
		if (g != null&&exs!=null) {
			//execute the task service
			exs.execute(GXLOut.encode(g));
		}
	}
}
