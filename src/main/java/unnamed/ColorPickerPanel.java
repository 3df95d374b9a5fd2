/*
 * Builds the color picker content and runs it in a modal ColorDialog through showColorDialog. The
 * content is a palette, a preview swatch, an RGB tab of sliders with a hex field, and a CMYK tab
 * of sliders. SliderRow keeps the two slider sets in step by converting from whichever tab is
 * selected, while setColor loads both sets at once. The updating flag, shared with SliderRow,
 * stops programmatic slider changes from triggering that conversion again. hexEditing stops
 * refreshPreview from overwriting the hex text. A static field remembers the selected tab across
 * dialogs.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public final class ColorPickerPanel extends JPanel {
    /**
     * Shared by all pickers: showColorDialog saves the tab left open here and reapplies it to the
     * next dialog that keeps the CMYK tab.
     */
    private static int selectedTabIndex;
    JTabbedPane tabbedPane;
    private JSlider redSlider;
    private JSlider greenSlider;
    private JSlider blueSlider;
    private JSlider cyanSlider;
    private JSlider magentaSlider;
    private JSlider yellowSlider;
    private JSlider blackSlider;
    JTextField hexField;
    private JPanel previewPanel;
    transient boolean updating;
    transient boolean hexEditing;

    private ColorPickerPanel(ExtendedColor initialColor) {
        super(new BorderLayout(scale(10), scale(10)));
        var palette = new ColorPalette(scale(14), scale(1));
        // The palette supplies a plain Color, so setColor wraps it in a new ExtendedColor and
        // reloads every control.
        palette.addSelectionListener(event -> this.setColor(new Color(ColorPalette.COLORS
                [palette.selectedIndex])));
        this.add(palette);
        this.previewPanel = new JPanel(null);
        this.previewPanel.setPreferredSize(new Dimension(scale(40), 0));
        this.add(this.previewPanel, BorderLayout.EAST);
        var rgbPanel = new SliderGroupPanel(this, 255);
        this.redSlider = rgbPanel.addSlider("R");
        this.greenSlider = rgbPanel.addSlider("G");
        this.blueSlider = rgbPanel.addSlider("B");
        // Two empty panels fill the label and spinner cells of an extra row, so the hex panel sits
        // in the slider column like a control.
        rgbPanel.add(new JPanel(null), rgbPanel.labelConstraints);
        rgbPanel.add(new JPanel(null), rgbPanel.labelConstraints);
        var hexPanel = new JPanel(new BorderLayout(scale(10), 0));
        hexPanel.add(new JLabel("<html><b>Hex :"));
        this.hexField = HexFieldFactory.createTextField();
        this.hexField.setPreferredSize(new Dimension(scale(70), scale(21)));
        hexPanel.add(this.hexField, BorderLayout.EAST);
        rgbPanel.add(hexPanel, rgbPanel.controlConstraints);
        var cmykPanel = new SliderGroupPanel(this, 100);
        this.cyanSlider = cmykPanel.addSlider("C");
        this.magentaSlider = cmykPanel.addSlider("M");
        this.yellowSlider = cmykPanel.addSlider("Y");
        this.blackSlider = cmykPanel.addSlider("K");
        this.tabbedPane = new JTabbedPane(SwingConstants.TOP);
        this.tabbedPane.addTab("RGB", rgbPanel);
        this.tabbedPane.addTab("CMYK", cmykPanel);
        this.add(this.tabbedPane, BorderLayout.SOUTH);
        this.hexField.getDocument().addDocumentListener(new HexFieldDocumentListener(this));
        this.hexField.addFocusListener(new HexFieldFocusListener(this));
        // Loading the initial color last means every slider, the preview and the hex field already
        // exist when setColor writes to them.
        this.setColor(initialColor);
    }

    /**
     * Scales a layout size by DialogContent's factor, rounded to the nearest pixel; with a factor
     * of 1.5, scale(10) gives 15.
     */
    static int scale(int value) {
        return Math.round(DialogContent.scaleFactor * value);
    }

    final void refreshPreview() {
        Color color = this.getRgbColor();
        this.previewPanel.setBackground(color);
        this.previewPanel.setBorder(new LineBorder(color.darker()));

        // Unless the user is editing it, the field is rewritten as uppercase #RRGGBB; red 255,
        // green 128, blue 0 gives #FF8000.
        if (!this.hexEditing) {
            this.hexField.setText(String.format("#%02X%02X%02X", color.
                    getRed(), color.getGreen(), color.getBlue()));
        }
    }

    public final void setColor(Color color) {
        // updating stays true while all sliders are set, so SliderRow skips its cross-model
        // conversion, which would otherwise overwrite the other model halfway through the load.
        this.updating = true;
        ExtendedColor extendedColor = color instanceof ExtendedColor ?
                (ExtendedColor)color : new ExtendedColor(color);
        this.setRgbValues(extendedColor);
        this.setCmykValues(extendedColor);
        this.refreshPreview();
        this.updating = false;
    }

    final void setCmykValues(ExtendedColor color) {
        // Cyan is kept in the top byte of the packed CMYK value.
        this.cyanSlider.setValue(color.cmyk >> 24);
        this.magentaSlider.setValue(color.getMagenta());
        this.yellowSlider.setValue(color.getYellow());
        this.blackSlider.setValue(color.getBlack());
    }

    /**
     * Built from the four CMYK slider values, each between 0 and 100.
     */
    final ExtendedColor getCmykColor() {
        return new ExtendedColor(this.cyanSlider.getValue(),
                this.magentaSlider.getValue(), this.yellowSlider.getValue(),
                this.blackSlider.getValue());
    }

    final void setRgbValues(ExtendedColor color) {
        this.redSlider.setValue(color.getRed());
        this.greenSlider.setValue(color.getGreen());
        this.blueSlider.setValue(color.getBlue());
    }

    final ExtendedColor getRgbColor() {
        return new ExtendedColor(this.redSlider.getValue(),
                this.greenSlider.getValue(), this.blueSlider.getValue());
    }

    public static ExtendedColor showColorDialog(ColorDialog parent,
            ExtendedColor initialColor) {
        // A one-element list lets the OK lambda hand its color back to this method; it stays empty
        // on Cancel or close.
        var result = new ArrayList<ExtendedColor>(1);
        // The picker dialog is owned by the calling dialog, has no title and is 380 by 410.
        var dialog = new ColorDialog(parent, null, 380, 410);
        var panel = new ColorPickerPanel(initialColor);

        // initialColor is declared ExtendedColor, so this test fails only for null; the CMYK tab
        // is then removed and the saved tab is not applied.
        if (initialColor instanceof ExtendedColor) {
            panel.tabbedPane.setSelectedIndex(selectedTabIndex);
        } else {
            panel.tabbedPane.removeTabAt(1);
        }

        dialog.addComponent(panel, 10, 10, 360, 340);
        var okButton = dialog.addOkButton(150, 380, 100);
        var cancelButton = dialog.addCancelButton(260, 380, 100);
        // OK and Cancel share this listener, and a window close also arrives here as a cancel
        // click. Only OK stores a color, pairing the RGB sliders' packed value with the CMYK
        // sliders' packed value. Both close the dialog.
        ActionListener actionListener = event -> {
            if (event.getSource() == okButton) {
                result.add(new ExtendedColor(panel.getRgbColor().getRGB(),
                        panel.getCmykColor().cmyk));
            }

            dialog.dispose();
        };
        okButton.addActionListener(actionListener);
        cancelButton.addActionListener(actionListener);
        // The dialog is modal, so this blocks until it is closed.
        dialog.setVisible(true);
        // Read after the modal dialog closes, so whichever tab was in view becomes the default for
        // the next call.
        selectedTabIndex = panel.tabbedPane.getSelectedIndex();
        
        if (result.isEmpty()) {
            return null;
        }

        return result.remove(0);
    }

    public static void setDefaultTab(int tabIndex) {
        // Any index other than 1 is stored as 0, so the saved value is always a valid tab index.
        selectedTabIndex = tabIndex == 1 ? 1 : 0;
    }

    public static int getDefaultTab() {
        return selectedTabIndex;
    }
}
