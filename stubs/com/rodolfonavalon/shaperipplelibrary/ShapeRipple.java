// Stand-in for ShapeRipple (com.rodolfonavalon.shaperipplelibrary), not served by any registry: a plain view
// in the layout's place; it draws no ripple.
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeRipple extends View {
    public ShapeRipple(Context context) {
        super(context);
    }

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
