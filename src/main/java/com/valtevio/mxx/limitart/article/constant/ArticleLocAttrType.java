/*
 * Enum of tag attribute kinds, each pairing a display name with a numeric value from 1 to 5.
 * getTypeByValue maps a stored number back to its constant by scanning values().
 */
package com.valtevio.mxx.limitart.article.constant;

/**
 * 标签属性关联类型
 */
public enum ArticleLocAttrType {
	POPELEMENT("流行元素", 1), SINGLE("单品", 2), COLOR("颜色", 3), BRAND("品牌", 4), PRICE("价格", 5);
	private String name;
	private int value;

	private ArticleLocAttrType(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	/**
	 * 根据类型的value值取得类型，null 代表没找到
	 */
	public static ArticleLocAttrType getTypeByValue(int value) {
		for (ArticleLocAttrType type : ArticleLocAttrType.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		// Any number with no match, such as 0 or 6, ends here as null.
		return null;
	}
}
