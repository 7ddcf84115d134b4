// Stand-in for the in-app billing helper's Inventory (Google Play billing is not to be had here):
// with no store behind it, the player owns nothing.
package com.fensaria.burger.maker.util;

public class Inventory {

	/** The owned purchase of that item: none. */
	public Purchase getPurchase(String sku) {
		return null;
	}
}
