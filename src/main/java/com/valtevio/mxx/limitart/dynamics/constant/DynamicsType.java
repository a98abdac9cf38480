/*
 * Maps the integer dynamics type codes 1 to 10 to constants; getTypeByValue scans every value in
 * turn and returns null for any other code, so callers must check for null.
 */
package com.valtevio.mxx.limitart.dynamics.constant;

public enum DynamicsType {
	CONCERN(1), // 关注喵
	CANCELCONCERN(2), // 取消关注喵
	CONCERN_TOPIC(3), // 关注话题
	CANCELCONCERN_TOPIC(4), // 取消关注
	PUBLIC_ARTICLE(5), // 发表文章
	COLLECT_ARTICLE(6), // 收藏文章
	LIKE_ARTICLE(7), // 喜欢文章
	LIKE_ARTICLE_COMMENT(8), // 喜欢评论
	COMMENT_ARTICLE(9), // 评论文章
	REPLY_COMMENT(10);// 回复评论

	private int value;

	private DynamicsType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static DynamicsType getTypeByValue(int value) {
		for (DynamicsType type : DynamicsType.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return null;
	}

}
