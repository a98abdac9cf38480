/*
 * Maps the integer URL-type codes 0, 1 and 2 to named kinds.
 */
package com.valtevio.mxx.limitart.advertisement.constant;

public enum AdvertisementUrlType {
	HTTP(0), ARTICLE(1), TOPIC(2);

	AdvertisementUrlType(int val) {
		this.value = val;
	}

	private int value;

	public int getValue() {
		return value;
	}

	/**
	 * Scans all constants in order and returns null for a code with no match.
	 */
	public static AdvertisementUrlType getTypeByValue(int val) {
		AdvertisementUrlType[] values = values();
		for (AdvertisementUrlType at : values) {
			if (at.getValue() == val) {
				return at;
			}
		}
		return null;
	}
}
