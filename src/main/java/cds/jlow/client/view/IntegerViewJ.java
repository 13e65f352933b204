package cds.jlow.client.view;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A label and a field for an integer.
 */
public class IntegerViewJ extends JPanel implements IViewJ {

	private JTextField field;

	public IntegerViewJ(String label, String text) {
		add(new JLabel(label));
		field = new JTextField(text, 10);
		add(field);
	}

	/**
	 * @return the Integer entered, or the text itself when it is no integer.
	 */
	public Object getValue() {
		try {
			return Integer.valueOf(field.getText().trim());
		} catch (NumberFormatException e) {
			return field.getText();
		}
	}
}
