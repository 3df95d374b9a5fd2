package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diese Klasse erzeugt ein Panel, welches eine oder
 * zwei Zeilen Beispieltext in der gewaehlten Schrift
 * darstellt. Ist die zweite Zeile nicht aktiviert,
 * so wird sie auch nicht dargestellt.
 */
final class FontPreviewPanel extends JPanel {
    /** Verweis auf die Programmoptionen, welche verwendet werden. */
    private Options options;

    /** Spinner fuer die Schriftgroesse. */
    private ComponentGroup sizeSpinner;

    /** Eingabefeld fuer den Schriftarten-Namen. */
    private JTextField familyField;

    /** Der Schalter, um einen fetten Text auszuwaehlen. */
    private JCheckBox boldBox;

    /** Auswahlbox fuer die Kursivschrift. */
    private JCheckBox italicBox;

    /** Auswahlbox fuer die zweite Zeile. */
    private JCheckBox doubleLineBox;

    /** Der Spinner fuer die Schriftgroesse der zweiten Zeile. */
    private ComponentGroup secondSizeSpinner;

    /**
     * Initialisiert eine neue Oberflaeche. Die Art der
     * Schrift wird durch diverse Formularfelder bzw.
     * ueber eine Programmoption eingestellt.
     * @param options Das Programmoptionsobjekt.
     * @param sizeSpinner Spinner fuer die Schriftgroesse.
     * @param family Eingabefeld fuer den Schriftarten-Namen.
     * @param bold Der Schalter, um einen fetten Text auszuwaehlen.
     * @param italic Auswahlbox fuer die Kursivschrift.
     * @param doubleLine Auswahlbox fuer die zweite Zeile.
     * @param secondSizeSpinner Der Spinner fuer die zweite Zeile.
     */
    FontPreviewPanel(final Options options, final ComponentGroup sizeSpinner, final JTextField family,
                     final JCheckBox bold, final JCheckBox italic, final JCheckBox doubleLine,
                     final ComponentGroup secondSizeSpinner) {
        // With a null layout the panel holds no child components and only paints the preview text.
        super(null);
        this.options = options;
        this.sizeSpinner = sizeSpinner;
        this.familyField = family;
        this.boldBox = bold;
        this.italicBox = italic;
        this.doubleLineBox = doubleLine;
        this.secondSizeSpinner = secondSizeSpinner;
    }

    /** {@inheritDoc} */
    @Override
    public final void paintComponent(final Graphics g) {
        super.paintComponent(g);
        // Kantenglaettung fuer Text einschalten
        final Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                             RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        final String text = "ABCD abcd 12345";
        // When option 402 is off, the preview uses the fixed size 6 and ignores the spinner. When
        // it is on, the spinner must yield a Float.
        float size = options.isEnabled(402)
                   ? ((Float) sizeSpinner.getValue()).floatValue()
                   : 6.0F;
        // Parameter fuer die aktuelle Schriftart festlegen
        final Map attributes = new HashMap(4);
        //noinspection unchecked
        attributes.put(TextAttribute.FAMILY,   familyField.getText());
        //noinspection unchecked
        attributes.put(TextAttribute.WEIGHT,   boldBox.isSelected()
                                             ? TextAttribute.WEIGHT_BOLD
                                             : TextAttribute.WEIGHT_REGULAR);
        //noinspection unchecked
        attributes.put(TextAttribute.POSTURE,  italicBox.isSelected()
                                             ? TextAttribute.POSTURE_OBLIQUE
                                             : TextAttribute.POSTURE_REGULAR);
        // Beachte korrekte Darstellung der Groesse
        size *= 6.66F;
        //noinspection unchecked
        attributes.put(TextAttribute.SIZE,     Float.valueOf(size));
        // The size is scaled by 6.66, so a size of 6 gives a 39.96 point font. Family, weight and
        // posture come from the form fields.
        g2d.setFont(new Font(attributes));
        // The second line appears only when option 404 and the checkbox are both on.
        final boolean isLineDoubled = options.isEnabled(404)
                                    && doubleLineBox.isSelected();
        // Bei zwei Zeilen bekommt jede die halbe Hoehe
        final int divisor = isLineDoubled ? 2 : 1;
        // This is integer division before the conversion to float, so a height of 101 with two
        // lines gives slots of 50.
        final float position = getHeight() / divisor;
        // Each line's baseline centres its text vertically within its slot, and the x position
        // centres it horizontally.
        final FontMetrics metrics = g2d.getFontMetrics();
        // Dies ist die erste oder auch einzige Zeile
        g2d.drawString(text, (getWidth()  - metrics.stringWidth(text)) / 2,
                               (position - metrics.getHeight())    / 2 + metrics.getAscent());
        // Only SIZE is replaced in the same map, so the second line keeps the family, weight and
        // posture of the first.
        if (isLineDoubled) {
            // Tiefer liegende zweite Zeile
            size = ((Float) secondSizeSpinner.getValue()).floatValue();
            // Beachte korrekte Darstellung der Groesse
            size *= 6.66F;
            //noinspection unchecked
            attributes.put(TextAttribute.SIZE, Float.valueOf(size));
            // The second font needs its own metrics. Its text is shifted down by one slot height,
            // e.g. 50 for a 100 pixel panel.
            g2d.setFont(new Font(attributes));
            // Ganz andere Metriken beachten
            final FontMetrics metrics2 = g2d.getFontMetrics();
            // Bewege um Position plus Versatz (Zeile 2 statt 1)
            g2d.drawString(text, (getWidth()  - metrics2.stringWidth(text)) / 2,
                                 (position - metrics2.getHeight())    / 2 + metrics2.getAscent() + position);
        }
    }
}
