package unnamed;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * Dieser Task druckt alle Seiten in ein Dokument.
 */
final class PrintPagesTask extends BackgroundTask {
    /** Die Anzahl der Kopien. */
    private int copies;

    /** Die Druckroutine fuer alle Objekte. */
    private PageRenderer printable;

    /** Das zu erzeugende Dokument. */
    private PageSource pageDocument;

    /**
     * Erzeugt einen neuen Task.
     * @param parent Der uebergeordnete Dialog.
     * @param title Der Titel des Fortschrittfensters.
     * @param copies Die Anzahl der Kopien.
     * @param printable Die Druckroutine fuer alle Objekte.
     * @param pageDocument Das zu erzeugende Dokument.
     */
    PrintPagesTask(final MainWindow parent, final String title, final int copies,
                  final PageRenderer printable, final PageSource pageDocument) {
        super(parent, title);
        this.copies = copies;
        this.printable = printable;
        this.pageDocument = pageDocument;
    }

    /**
     * Druckt die Seiten in das Dokument.
     * @return <b>true</b>, wenn alle Seiten gedruckt wurden,
     *         <b>false</b> bei einem Fehler.
     */
    private Boolean printPages() {
        try {
            // This loop ends only when the renderer reports no further page or an exception
            // occurs.
            for (int page = 0; ; page++) {
                for (int copy = 0; copy < copies; copy++) {
                    // A call without graphics checks whether the page exists. Any nonzero result
                    // ends printing and counts as success, so the renderer must accept null
                    // graphics.
                    if (printable.print(null, null, page) != 0) {
                        // Keine weiteren Seiten
                        return Boolean.TRUE;
                    }
                    // The document already has its first page open, so a new page is started
                    // before every later one. With 2 copies and 2 pages the order is p0, p0, p1, p1.
                    if (page != 0 || copy != 0) {
                        // Neue Seite im Dokument beginnen
                        pageDocument.newPage();
                    }
                    // Drucken und freigeben
                    final Graphics g = pageDocument.createGraphics();
                    printable.print(g, null, page);
                    // The graphics are released after each page.
                    g.dispose();
                }
            }
        } catch (Exception printException) {
            // Any exception yields FALSE. Pages written up to that point stay in the document.
            return Boolean.FALSE;
        }
    }

    /** {@inheritDoc} */
    @Override
    public final Serializable execute() {
        // Druckt die zu verarbeitenden Daten
        return printPages();
    }
}
