/*
 * Horizontal number axis: the same guide drawn in Bottom placement, with ticks hanging from the
 * top edge and labels under them.
 */
package com.daltevex.plot.guide;

import com.daltevex.transform.OneDScreenTransform;

public class SwingXNumberOneDScreenTransformAxisGuide extends SwingYNumberOneDScreenTransformAxisGuide {

    public SwingXNumberOneDScreenTransformAxisGuide(OneDScreenTransform transform) {
        super(Type.Bottom, transform);
    }
}
