/*
 * Registers the user module's response ids with a UrlMessageFactory. Each registerMsg call pairs
 * one numeric id with the message class that decodes it and the handler class that acts on it.
 * register keeps no state of its own; everything it sets up lives in the factory passed in.
 * Because register declares throws Exception and makes the calls one after another, an exception
 * from one registerMsg call skips every registration after it.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.user.handler.ResAdviseListHandler;
import com.valtevio.mxx.limitart.user.handler.ResConcernListHandler;
import com.valtevio.mxx.limitart.user.handler.ResConcernedListHandler;
import com.valtevio.mxx.limitart.user.handler.ResModifyBGHandler;
import com.valtevio.mxx.limitart.user.handler.ResModifyHeadIconHandler;
import com.valtevio.mxx.limitart.user.handler.ResMyCreateTopicCountHandler;
import com.valtevio.mxx.limitart.user.handler.ResMyLikeListHandler;
import com.valtevio.mxx.limitart.user.handler.ResMyPublicArticleCountHandler;
import com.valtevio.mxx.limitart.user.handler.ResNormalHandlerResultHandler;
import com.valtevio.mxx.limitart.user.handler.ResOtherConcernListHandler;
import com.valtevio.mxx.limitart.user.handler.ResOtherConcernedListHandler;
import com.valtevio.mxx.limitart.user.handler.ResOtherUserDetailPanelHandler;
import com.valtevio.mxx.limitart.user.handler.ResRecommendUserHandler;
import com.valtevio.mxx.limitart.user.handler.ResSearchUserResultHandler;
import com.valtevio.mxx.limitart.user.handler.ResSimilarUserHandler;
import com.valtevio.mxx.limitart.user.handler.ResUserBodyDetailPanelHandler;
import com.valtevio.mxx.limitart.user.handler.ResUserDetailPanelHandler;
import com.valtevio.mxx.limitart.user.handler.ResUserSetPanelHandler;
import com.valtevio.mxx.limitart.user.msg.ResAdviseListMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyBGMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyHeadIconMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyCreateTopicCountMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyLikeListMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyPublicArticleCountMessage;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResSearchUserResultMessage;
import com.valtevio.mxx.limitart.user.msg.ResSimilarUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserSetPanelMessage;

/**
 * 用户模块消息池
 */
public class UserMessagePool implements IHttpMessagePool {

	/**
	 * User responses use the 102 prefix, 102100 (the generic result) to 102117.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		// This id is the reply that ReqChangePasswordMessage names, so a change-password answer is
		// decoded by ResNormalHandlerResultMessage and handled by ResNormalHandlerResultHandler.
		messageFactory.registerMsg(102100, ResNormalHandlerResultMessage.class,
				ResNormalHandlerResultHandler.class);
		// The detail panels take three ids: 102101 for the current user's panel, 102102 for the
		// body detail panel and 102103 for another user's panel. Each has its own message and
		// handler pair.
		messageFactory.registerMsg(102101, ResUserDetailPanelMessage.class,
				ResUserDetailPanelHandler.class);
		messageFactory.registerMsg(102102, ResUserBodyDetailPanelMessage.class,
				ResUserBodyDetailPanelHandler.class);
		messageFactory.registerMsg(102103, ResOtherUserDetailPanelMessage.class,
				ResOtherUserDetailPanelHandler.class);
		messageFactory.registerMsg(102104, ResSearchUserResultMessage.class,
				ResSearchUserResultHandler.class);
		messageFactory.registerMsg(102105, ResUserSetPanelMessage.class,
				ResUserSetPanelHandler.class);
		messageFactory.registerMsg(102106, ResModifyHeadIconMessage.class,
				ResModifyHeadIconHandler.class);
		messageFactory.registerMsg(102107, ResModifyBGMessage.class,
				ResModifyBGHandler.class);
		// 102108 and 102109 are the current user's concern and concerned lists. 102111 and 102112
		// further down are the same pair for another user, so each kind of list has two ids and
		// two handler classes.
		messageFactory.registerMsg(102108, ResConcernListMessage.class,
				ResConcernListHandler.class);
		messageFactory.registerMsg(102109, ResConcernedListMessage.class,
				ResConcernedListHandler.class);
		messageFactory.registerMsg(102110, ResMyLikeListMessage.class,
				ResMyLikeListHandler.class);
		messageFactory.registerMsg(102111, ResOtherConcernListMessage.class,
				ResOtherConcernListHandler.class);
		messageFactory.registerMsg(102112, ResOtherConcernedListMessage.class,
				ResOtherConcernedListHandler.class);
		messageFactory.registerMsg(102113, ResSimilarUserMessage.class,
				ResSimilarUserHandler.class);
		messageFactory.registerMsg(102114, ResAdviseListMessage.class,
				ResAdviseListHandler.class);
		// 102115 and 102116 register the two count responses, for published articles and created
		// topics. Each is a separate message and handler pair rather than one shared count type.
		messageFactory.registerMsg(102115, ResMyPublicArticleCountMessage.class,
				ResMyPublicArticleCountHandler.class);
		messageFactory.registerMsg(102116, ResMyCreateTopicCountMessage.class,
				ResMyCreateTopicCountHandler.class);
		// 102117 is the highest id registered here; the ids from 102100 up to it are consecutive,
		// each used exactly once in this method.
		messageFactory.registerMsg(102117, ResRecommendUserMessage.class,
				ResRecommendUserHandler.class);
	}
}
