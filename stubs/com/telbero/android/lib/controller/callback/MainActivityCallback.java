/* Stand-in for the shop SDK's callback into the main activity. */
package com.telbero.android.lib.controller.callback;

public interface MainActivityCallback {

	void loadShop();
}
