package unnamed;

import java.awt.print.PrinterException;
import java.io.Serializable;

/**
 * Dieser Task besorgt das eigentliche Drucken
 * des Suchergebnisses.
 *
 * @see SearchKeyListener
 */
final class PrintTask extends BackgroundTask {
    /** Der Listener, dessen Druckauftrag verwendet wird. */
    private SearchKeyListener owner;

    /**
     * Erzeugt einen neuen Task.
     * @param owner Der Listener, dessen Druckauftrag verwendet wird.
     * @param parent Der uebergeordnete Dialog.
     * @param title Der Titel des Fortschrittfensters.
     */
    PrintTask(SearchKeyListener owner, final ColorDialog parent, final String title) {
        super(parent, title);
        this.owner = owner;
    }

    /**
     * Druckt die Eintraege mit dem angegebenen Auftrag.
     * @return Eventuelle Ausnahme des Druckens.
     */
    private PrinterException printRecords() {
        try {
            // The print attributes are rebuilt from the listener's form data on every run. The
            // printer job uses the Printable set by the listener before the task starts.
            owner.printerJob.print(MainWindow.buildPrintAttributes(owner.formData));
        } catch (PrinterException printException) {
            // Fehler an den Aufrufer zurueckgeben
            return printException;
        }
        // null signals success. A failure is returned as the task result rather than thrown.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final Serializable execute() {
        return printRecords();
    }
}
