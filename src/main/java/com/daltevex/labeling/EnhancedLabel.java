/*
 * Label that supports a text effect and an opacity for that effect.
 */
package com.daltevex.labeling;

public interface EnhancedLabel {

    enum Effect { Outline }

    void setEffect(Effect effect);

    void setEffectOpacity(float effectOpacity);
}
