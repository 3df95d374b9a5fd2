package unnamed;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Sorgt dafuer, dass die Werte in den Formularfeldern
 * entsprechend den Daten des aktuell ausgewaehlten
 * Datensatzes gesetzt bzw. eingelesen werden.
 */
final class SelectionHandler implements ListSelectionListener {
    /** Die Datensaetze, in denen der Benutzer waehlen kann. */
    private JList list;

    /** Der anwenden-Button, ist nur bei einer Auswahl aktiv. */
    private JButton applyButton;

    /** Der Spinner fuer die Etikettenbreite. */
    private ComponentGroup widthSpinner;
    /** Der Spinner fuer die Etikettenhoehe. */
    private ComponentGroup heightSpinner;
    /** Der Spinner fuer den Eckenradius. */
    private ComponentGroup cornerRadiusSpinner;
    /** Der Spinner fuer die Anzahl der Spalten. */
    private ComponentGroup columnsSpinner;
    /** Der Spinner fuer die Anzahl der Zeilen. */
    private ComponentGroup rowsSpinner;

    /** Das Label fuer den rechten Rand (Ergebnis). */
    private JLabel rightMarginLabel;
    /** Das Label fuer den unteren Rand (Ergebnis). */
    private JLabel bottomMarginLabel;

    /** Der Spinner fuer den linken Rand. */
    private ComponentGroup leftMarginSpinner;
    /** Der Spinner fuer den oberen Rand. */
    private ComponentGroup topMarginSpinner;
    /** Der Spinner fuer den waagerechten Abstand. */
    private ComponentGroup horizontalGapSpinner;
    /** Der Spinner fuer den senkrechten Abstand. */
    private ComponentGroup verticalGapSpinner;
    /** Der Spinner fuer die Seitenbreite. */
    private ComponentGroup pageWidthSpinner;
    /** Der Spinner fuer die Seitenhoehe. */
    private ComponentGroup pageHeightSpinner;

    /** Wird mit jedem gesetzten Datensatz aktualisiert. */
    private FormUpdater updater;

    /**
     * Erzeugt ein neues Objekt dieser Klasse.
     * @param list Die Liste fuer die Datensaetze.
     * @param applyButton Der anwenden-Button.
     * @param widthSpinner Der Spinner fuer die Etikettenbreite.
     * @param heightSpinner Der Spinner fuer die Etikettenhoehe.
     * @param cornerRadiusSpinner Der Spinner fuer den Eckenradius.
     * @param columnsSpinner Der Spinner fuer die Spalten.
     * @param rowsSpinner Der Spinner fuer die Zeilen.
     * @param rightMarginLabel Das Label fuer den rechten Rand.
     * @param bottomMarginLabel Das Label fuer den unteren Rand.
     * @param leftMarginSpinner Der Spinner fuer den linken Rand.
     * @param topMarginSpinner Der Spinner fuer den oberen Rand.
     * @param horizontalGapSpinner Der Spinner fuer den waagerechten Abstand.
     * @param verticalGapSpinner Der Spinner fuer den senkrechten Abstand.
     * @param pageWidthSpinner Der Spinner fuer die Seitenbreite.
     * @param pageHeightSpinner Der Spinner fuer die Seitenhoehe.
     * @param updater Wird mit jedem gesetzten Datensatz aktualisiert.
     */
    SelectionHandler(final JList list, final JButton applyButton,
                     final ComponentGroup widthSpinner, final ComponentGroup heightSpinner,
                     final ComponentGroup cornerRadiusSpinner, final ComponentGroup columnsSpinner,
                     final ComponentGroup rowsSpinner, final JLabel rightMarginLabel,
                     final JLabel bottomMarginLabel, final ComponentGroup leftMarginSpinner,
                     final ComponentGroup topMarginSpinner, final ComponentGroup horizontalGapSpinner,
                     final ComponentGroup verticalGapSpinner, final ComponentGroup pageWidthSpinner,
                     final ComponentGroup pageHeightSpinner, final FormUpdater updater) {
        this.list = list;
        this.applyButton = applyButton;
        this.widthSpinner = widthSpinner;
        this.heightSpinner = heightSpinner;
        this.cornerRadiusSpinner = cornerRadiusSpinner;
        this.columnsSpinner = columnsSpinner;
        this.rowsSpinner = rowsSpinner;
        this.rightMarginLabel = rightMarginLabel;
        this.bottomMarginLabel = bottomMarginLabel;
        this.leftMarginSpinner = leftMarginSpinner;
        this.topMarginSpinner = topMarginSpinner;
        this.horizontalGapSpinner = horizontalGapSpinner;
        this.verticalGapSpinner = verticalGapSpinner;
        this.pageWidthSpinner = pageWidthSpinner;
        this.pageHeightSpinner = pageHeightSpinner;
        this.updater = updater;
    }

    /**
     * Reagiert, wenn ein Datensatz in der Liste ausgewaehlt
     * wurde. Anschliessend werden die Daten und Resultate
     * dieses Eintrages angezeigt. Ist kein Eintrag gewaehlt,
     * wird nur der anwenden-Button deaktiviert.
     * @param dataEvent Die ausgeloeste Action.
     */
    @Override
    public final void valueChanged(final ListSelectionEvent dataEvent) {
        // The cast requires every list element to be a FormData. getSelectedValue() yields null
        // when nothing is selected.
        final FormData format = (FormData) list.getSelectedValue();
        // The apply button is enabled only while a record is selected. Clearing the selection
        // leaves all form fields and result labels at their last values.
        applyButton.setEnabled(format != null);
        if (format != null) {
            setFormValues(format);
        }
    }

    /**
     * Formatiert einen Wert entsprechend und gibt diesen
     * als String zurueck. Werte, deren Betrag unter 0,3
     * liegt, werden als Null angezeigt.
     * @param value Der Wert, der angezeigt werden soll.
     * @return Die Darstellung.
     */
    private static String formatValue(final double value) {
        // Wert mit zwei Nachkommastellen anzeigen
        return String.format("%.2f", Double.valueOf(
                          Math.abs(value) < 0.3 ? 0.0 : value));
    }

    /**
     * Setzt alle Werte im Formular entsprechend des Wertes.
     * @param data Der Messwert.
     */
    final void setFormValues(final FormData data) {
        // Eingaben entsprechend setzen
        widthSpinner.setValue(data.width);
        heightSpinner.setValue(data.height);
        cornerRadiusSpinner.setValue(data.cornerRadius);
        columnsSpinner.setValue(data.columns);
        rowsSpinner.setValue(data.rows);
        // Results with magnitude below 0.3 show as zero, e.g. -0.25 gives "0.00" but 0.3 gives
        // "0.30". String.format uses the default locale, so the decimal separator may be a comma.
        rightMarginLabel.setText(formatValue(data.rightMargin()));
        bottomMarginLabel.setText(formatValue(data.bottomMargin()));
        leftMarginSpinner.setValue(data.leftMargin);
        topMarginSpinner.setValue(data.topMargin);
        horizontalGapSpinner.setValue(data.horizontalGap);
        verticalGapSpinner.setValue(data.verticalGap);
        pageWidthSpinner.setValue(data.pageWidth);
        pageHeightSpinner.setValue(data.pageHeight);
        // The updater is notified last, after every field is set, and receives the record itself
        // rather than values read back from the fields.
        updater.update(data);
    }

    /**
     * Liest die Daten aus den Formularfeldern ein. Name und
     * Bezeichnung stammen vom ausgewaehlten Datensatz.
     * @return Der erzeugte Messwert.
     */
    final FormData readFormValues() {
        // Aktuelle Daten einlesen
        final FormData format = new FormData();
        // With no selection, name and description become empty strings instead of null.
        final FormData selected = (FormData) list.getSelectedValue();
        // Name und Bezeichnung der Auswahl uebernehmen
        format.name = selected != null ? selected.name : "";
        format.description = selected != null ? selected.description : "";
        // Each cast assumes the spinner yields exactly a Double. Any other Number type throws
        // ClassCastException.
        format.width = ((Double) widthSpinner.getValue()).doubleValue();
        format.height = ((Double) heightSpinner.getValue()).doubleValue();
        format.cornerRadius = ((Double) cornerRadiusSpinner.getValue()).doubleValue();
        // The two counters must yield Integer, not Double, or the cast fails.
        format.columns = ((Integer) columnsSpinner.getValue()).intValue();
        format.rows = ((Integer) rowsSpinner.getValue()).intValue();
        format.leftMargin = ((Double) leftMarginSpinner.getValue()).doubleValue();
        format.topMargin = ((Double) topMarginSpinner.getValue()).doubleValue();
        format.horizontalGap = ((Double) horizontalGapSpinner.getValue()).doubleValue();
        format.verticalGap = ((Double) verticalGapSpinner.getValue()).doubleValue();
        format.pageWidth = ((Double) pageWidthSpinner.getValue()).doubleValue();
        format.pageHeight = ((Double) pageHeightSpinner.getValue()).doubleValue();
        // This is always a new object; the selected record is left unchanged.
        return format;
    }
}
