package unnamed;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Highlighter;

/**
 * Creates text fields and loads icons.
 */
final class HexFieldFactory {
	/**
	 * Create a text field whose caret paints the selection with a {@link SelectionPainter}.
	 * @return The text field.
	 */
	static JTextField createTextField() {
		JTextField field = new JTextField();
		Color color = UIManager.getColor("TextField.selectionBackground");
		SelectionPainter painter = new SelectionPainter(color != null ? color : new Color(0xB8CFE5));
		DefaultCaret caret = new DefaultCaret() {
			/** {@inheritDoc} */
			@Override
			protected Highlighter.HighlightPainter getSelectionPainter() {
				return painter;
			}
		};
		caret.setBlinkRate(field.getCaret().getBlinkRate());
		field.setCaret(caret);
		return field;
	}

	/**
	 * Load an icon from the program's resources.
	 * @param name The file name.
	 * @return The icon.
	 */
	static ImageIcon loadIcon(String name) {
		return new ImageIcon(HexFieldFactory.class.getResource(name));
	}
}
