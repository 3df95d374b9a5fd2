package unnamed;

import java.awt.Color;

import javax.swing.event.DocumentEvent;

/**
 * Applies the colour typed into the hex field of a colour picker.
 */
final class HexFieldDocumentListener extends Action {
	/**
	 * The colour picker.
	 */
	private ColorPickerPanel owner;

	/**
	 * Create instance.
	 * @param owner The colour picker.
	 */
	HexFieldDocumentListener(ColorPickerPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Apply the text while it is a valid #RRGGBB of another colour.
	 * @param event The event.
	 */
	@Override
	public final void documentChanged(DocumentEvent event) {
		String text = this.owner.hexField.getText();
		if (!this.owner.hexEditing && text.matches("#[0-9A-Fa-f]{6}")) {
			int rgb = Integer.parseInt(text.substring(1), 16);
			// The text written for the current colour is not applied again, so CMYK values stay.
			if (rgb != (this.owner.getRgbColor().getRGB() & 0xFFFFFF)) {
				this.owner.hexEditing = true;
				this.owner.setColor(new Color(rgb));
				this.owner.hexEditing = false;
			}
		}
	}
}
