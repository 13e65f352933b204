package cds.jlow.client.net.socket;

import java.net.Socket;

/**
 * An open connexion to a server.
 */
public class Connexion {

	private Socket socket;

	public Connexion(Socket socket) {
		this.socket = socket;
	}

	public Socket getSocket() {
		return socket;
	}
}
