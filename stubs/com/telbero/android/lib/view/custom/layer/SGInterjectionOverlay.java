/* Stand-in for the shop SDK's interjection overlay: a plain FrameLayout. */
package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SGInterjectionOverlay extends FrameLayout {

	public SGInterjectionOverlay(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
