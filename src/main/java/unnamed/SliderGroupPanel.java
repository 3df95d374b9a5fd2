/*
 * Lays out one picker tab as GridBag rows of label, spinner and slider. SliderRow adds each row
 * using the two shared constraint objects, and reads the channel maximum and the back reference to
 * the picker that this panel carries.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.EmptyBorder;

final class SliderGroupPanel extends JPanel {
    GridBagConstraints labelConstraints;
    GridBagConstraints controlConstraints;
    /**
     * Upper bound for every spinner and slider in the group: 255 for the RGB tab and 100 for the
     * CMYK tab.
     */
    int channelMax;
    final ColorPickerPanel owner;

    SliderGroupPanel(ColorPickerPanel owner, int channelMax) {
        super(new GridBagLayout());
        this.labelConstraints = new GridBagConstraints();
        this.controlConstraints = new GridBagConstraints();
        this.owner = owner;
        this.channelMax = channelMax;
        this.setBorder(new EmptyBorder(ColorPickerPanel.scale(10), 0, ColorPickerPanel.scale(10), 0));
        // Label-column cells get right padding and the row-ending control gets left padding, so
        // spinner and slider sit scale(12) apart.
        this.labelConstraints.insets = new Insets(ColorPickerPanel.scale(4), 0, ColorPickerPanel.scale(4), ColorPickerPanel.scale(6));
        this.controlConstraints.insets = new Insets(ColorPickerPanel.scale(4), ColorPickerPanel.scale(6), ColorPickerPanel.scale(4), 0);
        // Each control ends its row, so the next label starts a new one.
        this.controlConstraints.gridwidth = GridBagConstraints.REMAINDER;
    }

    final JSlider addSlider(String channelName) {
        return new SliderRow(this, channelName).slider;
    }
}
