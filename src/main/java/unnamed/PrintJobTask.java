package unnamed;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.Serializable;

import javax.print.attribute.HashPrintRequestAttributeSet;

/**
 * Dieser Task verwaltet den Druckvorgang, bei
 * dem die Daten an den Drucker gesendet werden.
 */
final class PrintJobTask extends BackgroundTask {
    /** Der Druckauftrag, welcher verarbeitet werden soll. */
    private PrinterJob printerJob;

    /** Eventuelle Attribute fuer den Druckvorgang. */
    private HashPrintRequestAttributeSet printAttributes;

    /**
     * Erzeugt einen neuen Task.
     * @param parent Der uebergeordnete Dialog.
     * @param title Der Titel des Fortschrittfensters.
     * @param printerJob Der zu verarbeitene Druckauftrag.
     * @param printAttributes Eventuelle Attribute.
     */
    PrintJobTask(final MainWindow parent, final String title,
                final PrinterJob printerJob,
                final HashPrintRequestAttributeSet printAttributes) {
        super(parent, title);
        this.printerJob = printerJob;
        this.printAttributes = printAttributes;
    }

    /**
     * Verarbeitet den eigentlichen Druckauftrag. Wenn
     * die Ausnahme null ist, lief alles wunschgemaess.
     * @return Die Ausnahme, die beim Drucken auftrat.
     */
    private PrinterException printJob() {
        try {
            // This runs inside the background task, so the blocking print call does not hold up
            // the dialog.
            printerJob.print(printAttributes);
        } catch (PrinterException printException) {
            // Fehler an den Aufrufer zurueckgeben
            return printException;
        }
        // null means success. A PrinterException is returned instead of thrown so that it can
        // serve as the task's result.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final Serializable execute() {
        // Any Throwable is Serializable, so the exception or null can be returned directly.
        return printJob();
    }
}
