package cds.jlow.client.graph;

/**
 * A graph that takes the descriptor chosen outside of it, for its next drop.
 */
public interface IGraphJ {

	/**
	 * @param desc the register key of the chosen descriptor, or null
	 */
	public void setUserDesc(Object desc);
}
