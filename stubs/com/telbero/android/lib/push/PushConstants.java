/* Stand-in for the shop SDK's push constants; the app reads none of them. */
package com.telbero.android.lib.push;

public interface PushConstants {
}
