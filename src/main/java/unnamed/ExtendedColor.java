package unnamed;

import java.awt.Color;

/**
 * A colour with a CMYK value beside its RGB value.
 */
final class ExtendedColor extends Color {
	/**
	 * Black.
	 */
	static final ExtendedColor DEFAULT = new ExtendedColor(0, 0, 0);
	/**
	 * The CMYK value, packed C<<24 | M<<16 | Y<<8 | K, each 0..100.
	 */
	final int cmyk;

	/**
	 * Create instance from a colour.
	 * @param color The colour.
	 */
	ExtendedColor(Color color) {
		this(color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * Create instance from RGB.
	 * @param r Red.
	 * @param g Green.
	 * @param b Blue.
	 */
	ExtendedColor(int r, int g, int b) {
		super(r, g, b);
		int max = Math.max(r, Math.max(g, b));
		int k = Math.round(100 - max * 100 / 255F);
		int c = 0;
		int m = 0;
		int y = 0;
		if (max > 0) {
			c = Math.round((max - r) * 100F / max);
			m = Math.round((max - g) * 100F / max);
			y = Math.round((max - b) * 100F / max);
		}
		this.cmyk = c << 24 | m << 16 | y << 8 | k;
	}

	/**
	 * Create instance from CMYK.
	 * @param c Cyan.
	 * @param m Magenta.
	 * @param y Yellow.
	 * @param k Black.
	 */
	ExtendedColor(int c, int m, int y, int k) {
		super(channel(c, k), channel(m, k), channel(y, k));
		this.cmyk = c << 24 | m << 16 | y << 8 | k;
	}

	/**
	 * Create instance keeping both values.
	 * @param rgb The RGB value.
	 * @param cmyk The packed CMYK value.
	 */
	ExtendedColor(int rgb, int cmyk) {
		super(rgb);
		this.cmyk = cmyk;
	}

	/**
	 * Compute an RGB channel from CMYK.
	 * @param value The colour part.
	 * @param k The black part.
	 * @return The channel.
	 */
	private static int channel(int value, int k) {
		return Math.round(255 * (100 - value) * (100 - k) / 10000F);
	}

	/**
	 * Return the magenta part.
	 * @return The magenta part.
	 */
	final int getMagenta() {
		return cmyk >> 16 & 0xFF;
	}

	/**
	 * Return the yellow part.
	 * @return The yellow part.
	 */
	final int getYellow() {
		return cmyk >> 8 & 0xFF;
	}

	/**
	 * Return the black part.
	 * @return The black part.
	 */
	final int getBlack() {
		return cmyk & 0xFF;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean equals(Object other) {
		return other instanceof ExtendedColor color && color.getRGB() == getRGB() && color.cmyk == cmyk;
	}

	/** {@inheritDoc} */
	@Override
	public final int hashCode() {
		return getRGB() * 31 + cmyk;
	}
}
