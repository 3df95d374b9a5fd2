/*
 * Creates one channel row (label, spinner, slider) in a SliderGroupPanel and keeps the spinner and
 * slider mirrored. Every change also reaches the owning ColorPickerPanel. The panel rebuilds the
 * other color model from the selected tab and refreshes the preview, unless a load or sync is
 * already under way.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderRow implements ChangeListener {
    private JSpinner spinner;
    JSlider slider;
    private SliderGroupPanel parent;

    SliderRow(SliderGroupPanel group, String channelName) {
        this.parent = group;
        JLabel label = new JLabel("<html><b>" + channelName + " :");
        label.setPreferredSize(new Dimension(ColorPickerPanel.scale(20), ColorPickerPanel.scale(20)));
        group.add(label, group.labelConstraints);
        this.spinner = new JSpinner(new SpinnerNumberModel(
                0, 0, group.channelMax, 1));
        this.spinner.addChangeListener(this);
        this.spinner.setPreferredSize(new Dimension(ColorPickerPanel.scale(50),
                ColorPickerPanel.scale(21)));
        // The spinner also uses label constraints, so only the slider ends the row.
        group.add(this.spinner, group.labelConstraints);
        this.slider = new JSlider(0, group.channelMax, 0);
        this.slider.addChangeListener(this);
        this.slider.setPreferredSize(new Dimension(ColorPickerPanel.scale(220), ColorPickerPanel.scale(21)));
        group.add(this.slider, group.controlConstraints);
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        // Mirroring the value fires the other control's change event and re-enters this method;
        // the equal value set there fires nothing, which ends the echo.
        if (event.getSource() == this.slider) {
            this.spinner.setValue(this.slider.getValue());
        } else {
            this.slider.setValue(((Integer)this.spinner.getValue()).intValue());
        }
        
        ColorPickerPanel panel = this.parent.owner;

        // updating is raised before syncing, so the slider changes made by setCmykValues or
        // setRgbValues do not start another conversion. It also skips this work during setColor.
        if (!panel.updating) {
            panel.updating = true;
            
            // Keep the other color model in sync with the edited one.
            if (panel.tabbedPane.getSelectedIndex() == 0) {
                panel.setCmykValues(panel.getRgbColor());
            } else {
                panel.setRgbValues(panel.getCmykColor());
            }
            
            panel.refreshPreview();
            panel.updating = false;
        }
    }
}
