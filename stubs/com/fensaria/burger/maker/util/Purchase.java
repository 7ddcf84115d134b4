// Stand-in for the in-app billing helper's Purchase (Google Play billing is not to be had here):
// the item that a purchase bought.
package com.fensaria.burger.maker.util;

public class Purchase {

	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
