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

    /** Der Spinner fuer den ersten Wert. */
    private ComponentGroup xSpinner;
    /** Der Spinner fuer den zweiten Wert. */
    private ComponentGroup ySpinner;
    /** Der Spinner fuer den dritten Wert. */
    private ComponentGroup zSpinner;
    /** Der Spinner fuer den ersten Zaehler. */
    private ComponentGroup countSpinner;
    /** Der Spinner fuer den zweiten Zaehler. */
    private ComponentGroup countSpinner2;

    /** Das erste Label fuer das Ergebnis. */
    private JLabel resultLabel1;
    /** Das zweite Label fuer das Ergebnis. */
    private JLabel resultLabel2;

    /** Der Spinner fuer den Wert f. */
    private ComponentGroup spinnerF;
    /** Der Spinner fuer den Wert g. */
    private ComponentGroup spinnerG;
    /** Der Spinner fuer den Wert h. */
    private ComponentGroup spinnerH;
    /** Der Spinner fuer den Wert i. */
    private ComponentGroup spinnerI;
    /** Der Spinner fuer den Wert j. */
    private ComponentGroup spinnerJ;
    /** Der Spinner fuer den Wert k. */
    private ComponentGroup spinnerK;

    /** Wird mit jedem gesetzten Datensatz aktualisiert. */
    private FormUpdater updater;

    /**
     * Erzeugt ein neues Objekt dieser Klasse.
     * @param list Die Liste fuer die Datensaetze.
     * @param applyButton Der anwenden-Button.
     * @param xSpinner Der Spinner fuer X.
     * @param ySpinner Der Spinner fuer Y.
     * @param zSpinner Der Spinner fuer Z.
     * @param countSpinner Der Spinner fuer n.
     * @param countSpinner2 Der Spinner fuer m.
     * @param resultLabel1 Das erste Daten-Label.
     * @param resultLabel2 Das zweite Daten-Label.
     * @param spinnerF Der Spinner fuer f.
     * @param spinnerG Der Spinner fuer g.
     * @param spinnerH Der Spinner fuer h.
     * @param spinnerI Der Spinner fuer i.
     * @param spinnerJ Der Spinner fuer j.
     * @param spinnerK Der Spinner fuer k.
     * @param updater Wird mit jedem gesetzten Datensatz aktualisiert.
     */
    SelectionHandler(final JList list, final JButton applyButton,
                     final ComponentGroup xSpinner, final ComponentGroup ySpinner,
                     final ComponentGroup zSpinner, final ComponentGroup countSpinner,
                     final ComponentGroup countSpinner2, final JLabel resultLabel1,
                     final JLabel resultLabel2, final ComponentGroup spinnerF,
                     final ComponentGroup spinnerG, final ComponentGroup spinnerH,
                     final ComponentGroup spinnerI, final ComponentGroup spinnerJ,
                     final ComponentGroup spinnerK, final FormUpdater updater) {
        this.list = list;
        this.applyButton = applyButton;
        this.xSpinner = xSpinner;
        this.ySpinner = ySpinner;
        this.zSpinner = zSpinner;
        this.countSpinner = countSpinner;
        this.countSpinner2 = countSpinner2;
        this.resultLabel1 = resultLabel1;
        this.resultLabel2 = resultLabel2;
        this.spinnerF = spinnerF;
        this.spinnerG = spinnerG;
        this.spinnerH = spinnerH;
        this.spinnerI = spinnerI;
        this.spinnerJ = spinnerJ;
        this.spinnerK = spinnerK;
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
        final FormData session = (FormData) list.getSelectedValue();
        // The apply button is enabled only while a record is selected. Clearing the selection
        // leaves all form fields and result labels at their last values.
        applyButton.setEnabled(session != null);
        if (session != null) {
            setFormValues(session);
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
        xSpinner.setValue(data.xValue);
        ySpinner.setValue(data.yValue);
        zSpinner.setValue(data.zValue);
        countSpinner.setValue(data.countValue);
        countSpinner2.setValue(data.countValue2);
        // Results with magnitude below 0.3 show as zero, e.g. -0.25 gives "0.00" but 0.3 gives
        // "0.30". String.format uses the default locale, so the decimal separator may be a comma.
        resultLabel1.setText(formatValue(data.resultValue1()));
        resultLabel2.setText(formatValue(data.resultValue2()));
        spinnerF.setValue(data.spinnerFValue);
        spinnerG.setValue(data.spinnerGValue);
        spinnerH.setValue(data.spinnerHValue);
        spinnerI.setValue(data.spinnerIValue);
        spinnerJ.setValue(data.spinnerJValue);
        spinnerK.setValue(data.spinnerKValue);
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
        final FormData session = new FormData();
        // With no selection, name and label become empty strings instead of null.
        final FormData selected = (FormData) list.getSelectedValue();
        // Name und Bezeichnung der Auswahl uebernehmen
        session.name = selected != null ? selected.name : "";
        session.label = selected != null ? selected.label : "";
        // Each cast assumes the spinner yields exactly a Double. Any other Number type throws
        // ClassCastException.
        session.xValue = ((Double) xSpinner.getValue()).doubleValue();
        session.yValue = ((Double) ySpinner.getValue()).doubleValue();
        session.zValue = ((Double) zSpinner.getValue()).doubleValue();
        // The two counters must yield Integer, not Double, or the cast fails.
        session.countValue = ((Integer) countSpinner.getValue()).intValue();
        session.countValue2 = ((Integer) countSpinner2.getValue()).intValue();
        session.spinnerFValue = ((Double) spinnerF.getValue()).doubleValue();
        session.spinnerGValue = ((Double) spinnerG.getValue()).doubleValue();
        session.spinnerHValue = ((Double) spinnerH.getValue()).doubleValue();
        session.spinnerIValue = ((Double) spinnerI.getValue()).doubleValue();
        session.spinnerJValue = ((Double) spinnerJ.getValue()).doubleValue();
        session.spinnerKValue = ((Double) spinnerK.getValue()).doubleValue();
        // This is always a new object; the selected record is left unchanged.
        return session;
    }
}
