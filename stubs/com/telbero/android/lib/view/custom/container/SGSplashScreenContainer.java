/* Stand-in for the shop SDK's splash screen container: a plain FrameLayout. */
package com.telbero.android.lib.view.custom.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SGSplashScreenContainer extends FrameLayout {

	public SGSplashScreenContainer(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
