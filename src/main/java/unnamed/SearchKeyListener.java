package unnamed;

import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Dieser Listener sucht nach Datensaetzen, deren Wert in
 * einer Spalte dem Text des Eingabefeldes entspricht,
 * sobald ein bestimmtes Zeichen getippt wird. Die Treffer
 * werden angezeigt und gedruckt.
 */
final class SearchKeyListener extends KeyAdapter {
    /** Zeichen, von denen eines die Suche ausloest. */
    private char[] expectedChars;

    /** Index des ausloesenden Zeichens in expectedChars. */
    private int charIndex;

    /** Das Eingabefeld mit dem Suchtext. */
    private JTextField inputField;

    /** Die Datensaetze, nach denen gefiltert wird. */
    private ArrayList records;

    /** Spalte, die zum Filtern herangezogen wird. */
    private int searchColumn;

    /** Namen der Spalten, die angezeigt werden sollen. */
    private String[] columnNames;

    /** Wird an die Druckroutine uebergeben. */
    private PageHeader pageHeader;

    /** Der Versatz, der an die Druckroutine uebergeben wird. */
    private Point2D.Double pageMargin;

    /** Das Seitenformat, welches hier verwendet wird. */
    private PageFormat pageFormat;

    /** Der Druckauftrag fuer die gefundenen Datensaetze. */
    final PrinterJob printerJob;

    /** Der Dialog, ueber dem das Fortschrittfenster erscheint. */
    private ColorDialog owner;

    /** Die Formulardaten, aus denen die Druckattribute entstehen. */
    final FormData formData;

    /** Der Ausgabebereich, in den die Suchergebnisse gelangen. */
    private JTextArea resultArea;

    /** Das zugehoerige Rahmenfenster. */
    private MainWindow frame;

    /**
     * Erzeugt ein neues Objekt.
     * @param frame Das zugehoerige Rahmenfenster.
     * @param expectedChars Zeichen, von denen eines die Suche ausloest.
     * @param charIndex Index des ausloesenden Zeichens.
     * @param inputField Das Texteingabefeld, das verwendet wird.
     * @param records Die Datensaetze, nach denen gefiltert wird.
     * @param searchColumn Zu dieser Spalte wird der Filter angewandt.
     * @param columnNames Namen der angezeigten Spalten.
     * @param pageHeader Wird an die Druckroutine uebergeben.
     * @param pageMargin Der Versatz fuer die Druckroutine.
     * @param pageFormat Das Seitenformat, das verwendet wird.
     * @param printerJob Der Druckauftrag, der verwendet wird.
     * @param owner Der Eigentuemerdialog, der verwendet wird.
     * @param formData Die Formulardaten fuer die Druckattribute.
     * @param resultArea Nimmt das Suchergebnis auf.
     */
    SearchKeyListener(final MainWindow frame, final char[] expectedChars, final int charIndex,
                      final JTextField inputField, final ArrayList records,
                      final int searchColumn, final String[] columnNames, final PageHeader pageHeader,
                      final Point2D.Double pageMargin, final PageFormat pageFormat,
                      final PrinterJob printerJob, final ColorDialog owner,
                      final FormData formData, final JTextArea resultArea) {
        this.frame = frame;
        this.expectedChars = expectedChars;
        this.charIndex = charIndex;
        this.inputField = inputField;
        this.records = records;
        this.searchColumn = searchColumn;
        this.columnNames = columnNames;
        this.pageHeader = pageHeader;
        this.pageMargin = pageMargin;
        this.pageFormat = pageFormat;
        this.printerJob = printerJob;
        this.owner = owner;
        this.formData = formData;
        this.resultArea = resultArea;
    }

    /** {@inheritDoc} */
    @Override
    public final void keyTyped(final KeyEvent e) {
        // Only the character at expectedChars[charIndex] triggers a search. All other keys reach
        // the input field unconsumed.
        if (e.getKeyChar() != expectedChars[charIndex]) {
            return;
        }
        // Keine weiteren KeyListener informieren
        e.consume();
        // Consuming the trigger keeps it out of the field, so the text read here does not contain
        // it.
        final String text = inputField.getText();
        // Eingabefeld leeren
        inputField.setText(null);
        // Empty input leaves the result area unchanged.
        if (text.isEmpty()) {
            // Text ist leer
            return;
        }
        final ArrayList matchingEntries = new ArrayList();
        // Jeden Eintrag in der Liste betrachten und
        // bei Uebereinstimmung merken
        for (Iterator iterator = records.iterator(); iterator.hasNext();) {
            // Entries must be Record instances. Matching uses String.equals, so it is exact
            // and case-sensitive, and a null column value never matches.
            final Record entry = (Record) iterator.next();
            if (text.equals(entry.getValue(searchColumn))) {
                matchingEntries.add(entry);
            }
        }
        // Each message is looked up by number, with the German text as its default.
        final StringBuilder info = new StringBuilder(Messages.get(6240, "Letzte Eingabe") + ": \"" + text + "\"\n\n");
        if (!matchingEntries.isEmpty()) {
            // Es gab Treffer
            info.append(Messages.get(6245, "Gefundene Datens\u00e4tze")).append(": ").append(matchingEntries.size());
            // Records are numbered from 1 in the output, e.g. the third match appears as
            // "Datensatz 3".
            for (int i = 0; i < matchingEntries.size(); i++) {
                // Die einzelnen Datensaetze
                // mit jeweils allen Daten
                info.append("\n\n> ").append(Messages.get(6250, "Datensatz")).append(' ').append(1 + i);
                final Record entry = (Record) matchingEntries.get(i);
                for (int j = 0; j < columnNames.length; j++) {
                    info.append("\n  ").append(columnNames[j]).append("=\"");
                    // Erzeuge nun den jeweiligen Wert
                    String value = entry.getValue(j);
                    // Missing values are shown as empty quotes rather than "null".
                    if (value == null) {
                        value = "";
                    }
                    info.append(value).append('"');
                }
            }
            // Drucke diese Suche mit ihren Ergebnissen
            final PageRenderer printable = new PageRenderer(pageHeader, pageMargin, pageFormat, new Point(1, 1), 1, matchingEntries, 1, columnNames);
            // Druckt alle gefundenen Eintraege
            printerJob.setPrintable(printable);
            // Drucken im Hintergrund ausfuehren
            final BackgroundTask printTask = new PrintTask(this, owner, Messages.get(6225, "Druckvorgang l\u00e4uft..."));
            // The error shown below is whatever the task holds in exception once start() returns.
            // It is cast to PrinterException, which matches PrintTask's result.
            printTask.start();
            // Ausnahme anzeigen
            frame.showPrintError(owner, (PrinterException) printTask.exception);
        } else {
            // Kein Datensatz gefunden
            info.append(Messages.get(6255, "Es wurden keine Datens\u00e4tze gefunden."));
        }
        // The result area is filled for both hits and misses, and the caret is reset so the text
        // starts at the top.
        resultArea.setText(info.toString());
        // Nach oben blaettern
        resultArea.setCaretPosition(0);
    }
}
