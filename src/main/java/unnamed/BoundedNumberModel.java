package unnamed;

import javax.swing.SpinnerNumberModel;

/**
 * Number model whose steps go through {@link #nearestRate(int)}.
 */
class BoundedNumberModel extends SpinnerNumberModel {
	/**
	 * Create instance.
	 * @param value The start value.
	 * @param minimum The minimum.
	 * @param maximum The maximum.
	 * @param stepSize The step size.
	 */
	BoundedNumberModel(Number value, Comparable minimum, Comparable maximum, Number stepSize) {
		super(value, minimum, maximum, stepSize);
	}

	/**
	 * Return the value one step away within the bounds.
	 * @param direction +1 up, -1 down.
	 * @return The value, or null past a bound.
	 */
	public Number nearestRate(int direction) {
		return (Number) (direction > 0 ? super.getNextValue() : super.getPreviousValue());
	}

	/** {@inheritDoc} */
	@Override
	public final Object getNextValue() {
		return nearestRate(1);
	}

	/** {@inheritDoc} */
	@Override
	public final Object getPreviousValue() {
		return nearestRate(-1);
	}
}
