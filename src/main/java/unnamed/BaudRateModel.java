package unnamed;

/**
 * Zahlenmodell im Intervall [0, 9600]. Die Schritte
 * springen zwischen den Werten 0, 203, 300, 600 und
 * dem Maximum. Werte zwischen 0 und 203 werden als
 * 0 geliefert.
 */
public final class BaudRateModel extends BoundedNumberModel {
    /**
     * Erzeugt ein neues Objekt mit dem Startwert 0.
     */
    BaudRateModel() {
        // The start value and minimum are 0, the maximum is 9600, and the step is 1.
        super(Integer.valueOf(0), Integer.valueOf(0),
              Integer.valueOf(9600), Integer.valueOf(1));
    }

    /** {@inheritDoc} */
    @Override
    public final Number nearestRate(final int direction) {
        Number number = null;
        // This goes through the overridden getValue(), so stored values 1 to 202 count as 0 here.
        // For example, 150 steps up to 203 and down to 0.
        final int value = ((Integer) getValue()).intValue();
        if (direction > 0) {
            // Zum naechst hoeheren Wert
            if (value < 203) {
                number = Integer.valueOf(203);
            } else if (value < 300) {
                number = Integer.valueOf(300);
            } else if (value < 600) {
                number = Integer.valueOf(600);
            } else {
                // Maximum
                number = (Integer) getMaximum();
            }
        } else {
            // Zum naechst niedrigeren Wert
            if (value > 600) {
                number = Integer.valueOf(600);
            } else if (value > 300) {
                number = Integer.valueOf(300);
            } else if (value > 203) {
                number = Integer.valueOf(203);
            } else {
                number = Integer.valueOf(0);
            }
        }
        // Stepping up from 600 or more gives the maximum. Stepping down from 203 or less gives 0.
        return number;
    }

    /**
     * Liefert den aktuellen Wert, wobei Werte zwischen
     * 1 und 202 als 0 geliefert werden.
     * @return Der aktuelle Wert.
     * @see javax.swing.SpinnerNumberModel#getValue()
     */
    @Override
    public final Object getValue() {
        int value = ((Integer) super.getValue()).intValue();
        // Wenn Wert im Uebergangsbereich, so
        // auf 0 setzen
        if ((value != 0) && (value < 203)) {
            // Only the returned value is changed, e.g. a stored 150 reads as 0; the stored value
            // stays 150.
            value = 0;
        }
        return Integer.valueOf(value);
    }
}
