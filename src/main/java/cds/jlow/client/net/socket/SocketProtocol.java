package cds.jlow.client.net.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A line protocol over a socket: the request is sent followed by a line "ready", and the answer
 * is read line by line.
 */
public class SocketProtocol {

	private Connexion connexion;
	private BufferedReader in;

	/**
	 * Connects to addr:port and sends msg, then a line "ready".
	 * 
	 * @return true if it was sent, false otherwise.
	 */
	public boolean connect(String addr, int port, String msg) throws IOException {
		connexion = new Connexion(new Socket(addr, port));
		Socket socket = connexion.getSocket();
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
				StandardCharsets.UTF_8));
		PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(),
				StandardCharsets.UTF_8));
		out.print(msg + "\nready\n");
		out.flush();
		return !out.checkError();
	}

	/**
	 * @return the next line from the server, or null once it has closed.
	 */
	public String receive() throws IOException {
		return in.readLine();
	}

	public void stop() throws IOException {
		connexion.getSocket().close();
	}

	public Connexion getConnexion() {
		return connexion;
	}
}
