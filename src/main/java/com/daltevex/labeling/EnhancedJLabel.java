/*
 * Label that can draw a halo around its text. With the Outline effect it first paints the text
 * four times, shifted 2 pixels left, right, up and down, in the background colour at the chosen
 * opacity, and then paints the label normally on top.
 */
package com.daltevex.labeling;

import java.awt.AlphaComposite;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class EnhancedJLabel extends JLabel implements EnhancedLabel {

    private Effect effect;
    private float effectOpacity = 1;

    public EnhancedJLabel() {
        // Centred alignment makes the normal text sit where the halo copies, whose x is computed
        // as centred, are drawn.
        setHorizontalAlignment(CENTER);
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void setEffectOpacity(float effectOpacity) {
        this.effectOpacity = effectOpacity;
    }

    protected void paintComponent(Graphics g) {
        if (effect == Effect.Outline) {
            Graphics2D g2 = (Graphics2D) g.create();
            // effectOpacity is the alpha of the halo alone and must lie in 0..1 for
            // AlphaComposite; the normal text keeps full opacity because g itself is untouched.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, effectOpacity));
            g2.setColor(getBackground());
            FontMetrics metrics = g2.getFontMetrics();
            int x = (getWidth() - metrics.stringWidth(getText())) / 2;
            // Baseline that centres the font height: half the spare height plus the ascent.
            int y = (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent();
            // d takes -2 and then 2, which yields the four shifted copies.
            for (int d = -2; d <= 2; d += 4) {
                g2.drawString(getText(), x + d, y);
                g2.drawString(getText(), x, y + d);
            }
            // Drawing on a copy leaves g's composite and colour unchanged for the normal paint.
            g2.dispose();
        }
        super.paintComponent(g);
    }
}
