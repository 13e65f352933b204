package cds.jlow.client.sample.service;

import cds.jlow.client.codec.GXLIn;
import cds.jlow.client.graph.GraphJ;
import cds.jlow.client.net.service.IExecuterService;
import cds.jlow.client.net.socket.SocketProtocol;

import java.io.IOException;
import java.io.StringReader;

/**
 *  Sends a graph to the execution server and decodes the graphs it sends back.
 */
public class AAExecuterService extends Thread implements IExecuterService {
	/**
	 *  The ADDR of the server service.
	 */
	public static String ADDR = "127.0.0.1";
	/**
	 *  The PORT used by the server service.
	 */
	public static int PORT = 2121;
	/**
	 *  The connexion.
	 */
	private SocketProtocol protocol = new SocketProtocol();
	/**
	 *  The graph.
	 */
	private GraphJ graph;

	/**
	 *  Constructor of the AAExecuterService object.
	 *
	 *@param  <tt>graph</tt>  The graph with the task descriptor.
	 */
	public AAExecuterService(GraphJ graph) {
		this.graph = graph;
	}

	/**
	 *  Congigurate the protocol connexion and run a thread to receive messages.
	 *
	 *@param  <tt>msg</tt>  The request to execute.
	 *@return            <tt>true</tt>  if OK, <tt>false</tt> otherwise.
	 */
	public boolean execute(String msg) {
		// connect opens the link and sends msg with it; the receiving thread is started only when
		// this succeeds, so a failed connection leaves no thread running.
		try {
			// configure the connexion
			if (!protocol.connect(ADDR, PORT, msg)) {
				return false;
			}
		} catch (IOException e) {
			System.err.println("AATaskService:execute:error : " + e);
			return false;
		}
		// run the receive method
		start();
		// A Thread can start only once, so each instance allows a single execute call; a second
		// call throws IllegalThreadStateException. true means the request went out and listening
		// began, not that execution ended.
		return true;
	}

	/**
	 *  Receive messages from the server.
	 *
	 *@return        <tt>true</tt>  if OK, <tt>false</tt> otherwise.
	 */
	public boolean receive() {
		try {
			// the stop string
			String stop = "stop";
			// the read value
			String s = "";
			// error counter
			int err = 0;
			// the socket
			protocol.getConnexion().getSocket();
			// the xml buffer
			String file2Decode="";
			// while the server doesn't send the stop message...
			while (!s.equals(stop)) {
				// read from the sockets
				while ((s = protocol.receive()) == null) {
					// err is never reset, so more than 10 null reads over the whole session, not
					// only in a row, end the loop.
					System.out.println("line null");
					//if errors > 10 ... exit
					err++;
					if (err > 10) {
						break;
					}
				}
				// if errors > 10 ... exit
				if (err > 10) {
					break;
				}
				// the XML file is sent
				if (s != null && (s.equals("ready") || s.equals("ready\n"))) {
					// "ready" closes one XML document: the text gathered so far is decoded into
					// the same graph, then the buffer starts over.
					GXLIn.decode(new StringReader(file2Decode),graph);
					file2Decode="";
				} else {
				// add the stream to the decoder
					file2Decode += s;
				}
			}
			// return
			return true;
		} catch (IOException e) {
			System.err.println("AATaskService:run:error : " + e);
			return false;
		}catch (Exception e) {
			System.err.println("AATaskService:run:error : " + e);
			e.printStackTrace();
			return false;
		} finally {
			// Reached after "stop", after more than 10 null reads, or after an error.
			try {
				protocol.stop();
			} catch (IOException e) {
				System.err.println("AATaskService:run:error : " + e);
			}
		}
	}

	/**
	 *  The main program for the AAExecuterService class
	 */
	public void run() {
		if (!receive()) {
			System.err.println("ERROR during the process");
		}
	}

}
