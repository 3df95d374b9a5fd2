package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterResolution;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/**
 * Tests of the label format dialog the main window builds.
 */
class LabelFormatDialogTest {
	/**
	 * Selecting a format fills the spinners, the results and the description; a changed value and
	 * the printer resolution become the current format and print attributes with Apply.
	 * @throws Exception When the dialog does not show.
	 */
	@Test
	void appliesSelectedFormatAndResolution() throws Exception {
		MainWindow[] window = new MainWindow[1];
		GuiTestSupport.onEdt(() -> window[0] = new MainWindow());
		MainWindow.store.put(MainWindow.RESOLUTION_KEY, Integer.valueOf(203));
		ColorDialog dialog = GuiTestSupport.openDialog(window[0]::openLabelFormat);
		List<ComponentGroup> groups = GuiTestSupport.find(dialog, ComponentGroup.class);
		List<JSpinner> spinners = GuiTestSupport.find(dialog, JSpinner.class);
		GuiTestSupport.onEdt(() -> {
			assertEquals(Integer.valueOf(203), spinners.get(11).getValue());
			GuiTestSupport.find(dialog, JList.class).get(0).setSelectedIndex(1);
			assertEquals(Double.valueOf(99.1), groups.get(0).getValue());
			assertEquals(Integer.valueOf(7), groups.get(4).getValue());
			assertEquals(Double.valueOf(15.15), groups.get(6).getValue());
			List<String> texts = GuiTestSupport.find(dialog, JLabel.class).stream().map(label -> label.getText().replace(',', '.')).toList();
			assertTrue(texts.contains("4.65") && texts.contains("15.15"), texts.toString());
			assertTrue(texts.contains(FormData.FORMATS[1].description.replace(',', '.')), texts.toString());
			nextButton(spinners.get(3)).doClick();
			nextButton(spinners.get(11)).doClick();
			button(dialog, "\u00dcbernehmen").doClick();
		});
		FormData format = window[0].labelFormat;
		assertEquals(FormData.FORMATS[1].name, format.name);
		assertEquals(3, format.columns);
		assertEquals(99.1, format.width);
		HashPrintRequestAttributeSet attributes = MainWindow.buildPrintAttributes(format);
		assertEquals(MediaSizeName.ISO_A4, attributes.get(Media.class));
		assertEquals(new PrinterResolution(300, 300, PrinterResolution.DPI), attributes.get(PrinterResolution.class));
		GuiTestSupport.onEdt(() -> button(dialog, "Schlie\u00dfen").doClick());
		assertFalse(dialog.isShowing());
		GuiTestSupport.onEdt(window[0]::dispose);
	}

	/**
	 * The dialog opens showing the current format, and the close box leaves it current.
	 * @throws Exception When the dialog does not show.
	 */
	@Test
	void showsCurrentFormatAndCloseBoxKeepsIt() throws Exception {
		MainWindow[] window = new MainWindow[1];
		GuiTestSupport.onEdt(() -> window[0] = new MainWindow());
		FormData current = new FormData("A4 4 x 10", "", 48.5, 25.4, 0, 5, 10, 8, 21.5, 0, 0, 210, 297);
		window[0].labelFormat = current;
		ColorDialog dialog = GuiTestSupport.openDialog(window[0]::openLabelFormat);
		GuiTestSupport.onEdt(() -> {
			assertSame(FormData.FORMATS[2], GuiTestSupport.find(dialog, JList.class).get(0).getSelectedValue());
			List<ComponentGroup> groups = GuiTestSupport.find(dialog, ComponentGroup.class);
			assertEquals(Integer.valueOf(5), groups.get(3).getValue());
			groups.get(0).setValue(Double.valueOf(50));
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		});
		assertFalse(dialog.isShowing());
		assertSame(current, window[0].labelFormat);
		GuiTestSupport.onEdt(window[0]::dispose);
	}

	/**
	 * Return the button of a dialog with a text.
	 * @param dialog The dialog.
	 * @param text The text.
	 * @return The button.
	 */
	private static JButton button(ColorDialog dialog, String text) {
		return GuiTestSupport.find(dialog, JButton.class).stream().filter(button -> text.equals(button.getText())).findFirst().orElseThrow();
	}

	/**
	 * Return the up arrow of a spinner.
	 * @param spinner The spinner.
	 * @return The arrow button.
	 */
	private static AbstractButton nextButton(JSpinner spinner) {
		return GuiTestSupport.find(spinner, AbstractButton.class).stream().filter(button -> "Spinner.nextButton".equals(button.getName())).findFirst().orElseThrow();
	}
}
