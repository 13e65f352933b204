/*
 * Stand-in for the "AA" execution server that AAExecuterService reaches at ADDR:PORT
 * (127.0.0.1:2121), which cannot be had here. JDK only. Start: java stubs/AAServer.java [port]
 *
 * It reads a GXL graph up to a line "ready" and executes each task whose Service is "AA": add is
 * the sum of its two integer inputs, superior is whether "compared" (its first input) is greater
 * than "comparing" (its second). An input is the Data of the node whose edge enters the input
 * port; a result goes into the node that the output port's edge enters. A task whose inputs are
 * not all set waits for another task to set them. It answers with the graph, a line "ready" and
 * a line "stop".
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AAServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 2121;
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("AAServer listening on " + port);
			while (true) {
				try (Socket socket = server.accept()) {
					serve(socket);
				} catch (Exception e) {
					System.err.println("AAServer: " + e);
				}
			}
		}
	}

	/**
	 * Reads one graph, executes it and sends it back.
	 */
	static void serve(Socket socket) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
				StandardCharsets.UTF_8));
		StringBuilder gxl = new StringBuilder();
		for (String line; (line = in.readLine()) != null && !line.equals("ready");)
			gxl.append(line).append('\n');
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = factory.newDocumentBuilder().parse(
				new InputSource(new StringReader(gxl.toString())));
		execute(doc);
		StringWriter text = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),
				new StreamResult(text));
		Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		out.write(text + "\nready\nstop\n");
		out.flush();
	}

	/**
	 * Runs the AA tasks until none can run.
	 */
	static void execute(Document doc) {
		List<Element> nodes = elements(doc, "node");
		Set<Element> done = new HashSet<>();
		for (boolean ran = true; ran;) {
			ran = false;
			for (Element task : nodes) {
				if (done.contains(task) || !"AA".equals(attr(task, "Service")))
					continue;
				List<Element> inputs = linked(doc, task, "to", "from");
				inputs.sort(Comparator.comparing(port -> attr(port, "Label")));
				List<Integer> values = new ArrayList<>();
				for (Element port : inputs)
					for (Element data : linked(doc, port, "to", "from"))
						if (attr(data, "Data") != null)
							values.add(Integer.valueOf(attr(data, "Data")));
				if (values.size() < 2)
					continue;
				Object result = attr(task, "IdOp").equals("add") ? (Object) (values.get(0) + values.get(1))
						: (Boolean) (values.get(0) > values.get(1));
				for (Element port : linked(doc, task, "from", "to"))
					for (Element data : linked(doc, port, "from", "to"))
						setData(doc, data, result);
				done.add(task);
				ran = true;
			}
		}
	}

	/**
	 * @return the nodes at the other end ("far") of the edges whose end "near" is node.
	 */
	static List<Element> linked(Document doc, Element node, String near, String far) {
		List<Element> list = new ArrayList<>();
		for (Element edge : elements(doc, "edge"))
			if (edge.getAttribute(near).equals(node.getAttribute("id")))
				for (Element other : elements(doc, "node"))
					if (other.getAttribute("id").equals(edge.getAttribute(far)))
						list.add(other);
		return list;
	}

	static List<Element> elements(Document doc, String name) {
		List<Element> list = new ArrayList<>();
		NodeList all = doc.getElementsByTagName(name);
		for (int i = 0; i < all.getLength(); i++)
			list.add((Element) all.item(i));
		return list;
	}

	/**
	 * @return the text of the node's attr named name, or null.
	 */
	static String attr(Element node, String name) {
		Element attr = attrElement(node, name);
		return attr == null ? null : attr.getTextContent().trim();
	}

	static Element attrElement(Element node, String name) {
		NodeList attrs = node.getElementsByTagName("attr");
		for (int i = 0; i < attrs.getLength(); i++)
			if (((Element) attrs.item(i)).getAttribute("name").equals(name))
				return (Element) attrs.item(i);
		return null;
	}

	/**
	 * Puts value as the Data of the node: an Integer as int, a Boolean as string, as the editor
	 * writes them.
	 */
	static void setData(Document doc, Element node, Object value) {
		Element old = attrElement(node, "Data");
		if (old != null)
			node.removeChild(old);
		Element data = doc.createElement("attr");
		data.setAttribute("name", "Data");
		Element text = doc.createElement(value instanceof Integer ? "int" : "string");
		text.setTextContent(value.toString());
		data.appendChild(text);
		node.appendChild(data);
	}
}
