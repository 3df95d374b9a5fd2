/*
 * Paints one highlight layer for a text component. It fills the area the view gives for the
 * highlighted offsets in the painter's color and returns that area as the painted region.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

final class SelectionPainter extends DefaultHighlighter.DefaultHighlightPainter {
    public SelectionPainter(Color color) {
        super(color);
    }

    @Override
    public final Shape paintLayer(Graphics graphics, int offset0,
            int offset1, Shape bounds, JTextComponent component, View view) {
        graphics.setColor(this.getColor());
        Rectangle alloc = null;

        // When the range spans the whole view, the view's own allocation is filled without mapping
        // any offsets.
        if (offset0 == view.getStartOffset() && offset1 ==
                view.getEndOffset()) {
            if (bounds instanceof Rectangle) {
                alloc = (Rectangle)bounds;
            } else {
                alloc = bounds.getBounds();
            }
        } else {
            // For a partial range the view maps both offsets to a shape. Offsets it rejects leave
            // alloc null, so nothing is painted and null is returned.
            try {
                Shape shape = view.modelToView(offset0, Position.Bias.
                        Forward, offset1, Position.Bias.Backward, bounds);
                if (shape instanceof Rectangle) {
                    alloc = (Rectangle)shape;
                } else {
                    alloc = shape.getBounds();
                }
            } catch (BadLocationException exception) {
            }
        }

        if (alloc != null) {
            // The filled width is one pixel less than the mapped area.
            graphics.fillRect(alloc.x, alloc.y, alloc.width - 1, alloc.height);
        }

        return alloc;
    }
}
