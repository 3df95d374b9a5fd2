/*
 * Drives searching, PDF writing and printing of records loaded from CSV text, sending printer
 * output into an in-memory PostScript stream so that no real printer is needed. The search test
 * takes the search dialog's key listener, redirects its printer job and then types Enter. The PDF
 * test answers the file chooser from the test thread while writePdf holds the event thread. The
 * print test hands a PageRenderer straight to PrintJobTask.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.print.StreamPrintService;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.lowagie.text.pdf.PdfReader;

import org.junit.jupiter.api.Test;

/**
 * Search and print, print and PDF: records printed as labels.
 */
class PrintingTest {
	/**
	 * Return a PostScript print service writing into a stream.
	 * @param output The stream.
	 * @return The service.
	 */
	private static StreamPrintService postScript(ByteArrayOutputStream output) {
		// The first stream service factory for PostScript is bound to the given stream, so the
		// printed pages end up in memory.
		return PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(output);
	}

	/**
	 * Search prints the matching records and reports a miss.
	 * @throws Exception When the test fails.
	 */
	@Test
	void searchPrintsMatchesAndReportsMisses() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Nummer;Name\n17;Anna\n18;Bert\n17;Carl\n");
		ColorDialog dialog = GuiTestSupport.openDialog(window::openSearch);
		JTextField input = GuiTestSupport.find(dialog.getContentPane(), JTextField.class).get(0);
		JTextArea result = GuiTestSupport.find(dialog.getContentPane(), JTextArea.class).get(0);
		// The input's last key listener is cast to SearchKeyListener, and its job is redirected
		// before any search runs.
		SearchKeyListener listener = (SearchKeyListener) input.getKeyListeners()[input.getKeyListeners().length - 1];
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		listener.printerJob.setPrintService(postScript(output));
		GuiTestSupport.onEdt(() -> {
			input.setText("17");
			// A typed newline stands for Enter; a KEY_TYPED event carries only a character, so its
			// key code must be VK_UNDEFINED.
			input.dispatchEvent(new KeyEvent(input, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
		assertTrue(result.getText().contains("Gefundene Datens\u00e4tze: 2"), result.getText());
		assertTrue(result.getText().contains("Name=\"Carl\""));
		// The PostScript header in the first four bytes shows that the matching records went to
		// the printer.
		assertTrue(new String(output.toByteArray(), 0, 4).startsWith("%!PS"));
		// The size is kept so the miss below can be shown to add no output.
		int printed = output.size();
		GuiTestSupport.onEdt(() -> {
			input.setText("99");
			input.dispatchEvent(new KeyEvent(input, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
		assertTrue(result.getText().endsWith("Es wurden keine Datens\u00e4tze gefunden."));
		assertEquals(printed, output.size());
		// Pressing Enter again with "99" still in the field must quote that term in the result.
		GuiTestSupport.onEdt(() -> input.dispatchEvent(new KeyEvent(input, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n')));
		assertTrue(result.getText().contains("\"99\""));
		GuiTestSupport.onEdt(dialog::dispose);
	}

	/**
	 * The PDF holds the labels on pages of the format's grid.
	 * @throws Exception When the test fails.
	 */
	@Test
	void pdfHoldsTheLabelsOnPagesOfTheFormatsGrid() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Name\nA\nB\nC\nD\nE\n");
		// Five records on a 2 x 2 label grid fill one page and one label of a second page, which
		// is why two pages are expected.
		window.labelFormat = new FormData("2 x 2", "", 90, 130, 0, 2, 2, 10, 10, 10, 10, 210, 297);
		File file = File.createTempFile("labels", ".pdf");
		file.delete();
		List<Window> before = List.of(Window.getWindows());
		// writePdf opens a modal chooser and does not return until the file is written, so the
		// latch tells the test thread when it may read the file.
		CountDownLatch written = new CountDownLatch(1);
		EventQueue.invokeLater(() -> {
			window.writePdf();
			written.countDown();
		});
		JFileChooser chooser = null;
		// Polls every 50 ms, for at most ten seconds, for a newly shown window that holds a
		// JFileChooser.
		for (int i = 0; chooser == null && i < 200; i++) {
			Thread.sleep(50);
			for (Window shown : Window.getWindows()) {
				if (shown.isShowing() && !before.contains(shown) && !GuiTestSupport.find(shown, JFileChooser.class).isEmpty()) {
					chooser = GuiTestSupport.find(shown, JFileChooser.class).get(0);
				}
			}
		}
		JFileChooser shownChooser = chooser;
		GuiTestSupport.onEdt(() -> {
			// The name is given without ".pdf", yet the file is later read at the original path,
			// so the extension must be added back.
			shownChooser.setSelectedFile(new File(file.getPath().replace(".pdf", "")));
			shownChooser.approveSelection();
		});
		assertTrue(written.await(10, TimeUnit.SECONDS));
		PdfReader reader = new PdfReader(file.getPath());
		assertEquals(2, reader.getNumberOfPages());
		// 595 points is the width of an A4 page of 210 mm.
		assertEquals(595, Math.round(reader.getPageSize(1).getWidth()));
		String content = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
		// 110 mm is 311.81 pt, and with the 4 pt inset the second record "Name: B" must be placed
		// by Tm at x 315.81.
		assertTrue(content.matches("(?s).* 315\\.81 [0-9.]+ Tm[^(]*\\(Name: B\\).*"), "column 2 at 10 + 90 + 10 mm, text 4 pt in");
		reader.close();
	}

	/**
	 * The print job task prints all pages with the format's attributes.
	 * @throws Exception When the test fails.
	 */
	@Test
	void printJobTaskPrintsWithTheFormatsAttributes() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Name\nA\n");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintService(postScript(output));
		job.setPrintable(new PageRenderer(new PageHeader("test.csv"), new Point2D.Double(), null, new Point(1, 1), 1, window.entryList.rows, 2, window.getFieldNames()));
		assertNull(new PrintJobTask(window, "Druck", job, MainWindow.buildPrintAttributes(window.labelFormat)).start());
		String postScript = output.toString();
		// Exactly two pages: a second page comment is present and a third is not.
		assertTrue(postScript.contains("%%Page: 2 2") && !postScript.contains("%%Page: 3"));
	}
}
