/*
 * Registers the article and topic responses with a UrlMessageFactory in one fixed sequence of
 * registerMsg calls, each giving an integer id, a message class and its paired handler class. The
 * ids run from 104101 to 104133 in steps of one, plus one seven-digit id, 1041081, placed after
 * 104108. The class has no fields, so any instance gives the same result, and every pairing exists
 * only in the factory once register returns.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.article.handler.ResAddTopicHandler;
import com.valtevio.mxx.limitart.article.handler.ResArticleBriefCommentHandler;
import com.valtevio.mxx.limitart.article.handler.ResArticleCommentHandler;
import com.valtevio.mxx.limitart.article.handler.ResArticleDetail100Handler;
import com.valtevio.mxx.limitart.article.handler.ResArticleDetailHandler;
import com.valtevio.mxx.limitart.article.handler.ResArticleLocAttrRankHandler;
import com.valtevio.mxx.limitart.article.handler.ResArticleLocAttrValuesHandler;
import com.valtevio.mxx.limitart.article.handler.ResBodyCompareDetailHandler;
import com.valtevio.mxx.limitart.article.handler.ResHotArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResHotTopicHandler;
import com.valtevio.mxx.limitart.article.handler.ResLatestArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResMatchTagsHandler;
import com.valtevio.mxx.limitart.article.handler.ResMyCollectArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResMyConcernTopicsHandler;
import com.valtevio.mxx.limitart.article.handler.ResMyCreateTopicsHandler;
import com.valtevio.mxx.limitart.article.handler.ResMyPublicArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResOtherCollectArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResOtherConcernTopicsHandler;
import com.valtevio.mxx.limitart.article.handler.ResOtherPublicArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResRandomArticlesHandler;
import com.valtevio.mxx.limitart.article.handler.ResRecommendTagsHandler;
import com.valtevio.mxx.limitart.article.handler.ResRecommendTopicHandler;
import com.valtevio.mxx.limitart.article.handler.ResRelativeArticleHandler;
import com.valtevio.mxx.limitart.article.handler.ResSearchArticleHandler;
import com.valtevio.mxx.limitart.article.handler.ResSearchTopicByNameHandler;
import com.valtevio.mxx.limitart.article.handler.ResShareArticleHandler;
import com.valtevio.mxx.limitart.article.handler.ResShareTopicHandler;
import com.valtevio.mxx.limitart.article.handler.ResShortCommentListHandler;
import com.valtevio.mxx.limitart.article.handler.ResShortCommentSuccessHandler;
import com.valtevio.mxx.limitart.article.handler.ResSimilarArticleHandler;
import com.valtevio.mxx.limitart.article.handler.ResTagRankHandler;
import com.valtevio.mxx.limitart.article.handler.ResTopicInfoHandler;
import com.valtevio.mxx.limitart.article.handler.ResTopicListHandler;
import com.valtevio.mxx.limitart.article.handler.ResTopicPopularRankHandler;
import com.valtevio.mxx.limitart.article.msg.ResAddTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetail100Message;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.article.msg.ResBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResLatestArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMatchTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResRandomArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResRelativeArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentListMessage;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentSuccessMessage;
import com.valtevio.mxx.limitart.article.msg.ResSimilarArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResTagRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicListMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicPopularRankMessage;
import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;

/**
 * 文章相关消息池
 */
public class ArticleMessagePool implements IHttpMessagePool {

	/**
	 * No call is wrapped in a try, so the first registerMsg that throws ends register and leaves
	 * every later id unregistered. For example, a failure at 104110 means 104111 through 104133
	 * are never added.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		// The sequence starts at 104101; this class registers nothing under 104100.
		messageFactory.registerMsg(104101, ResLatestArticlesMessage.class,
				ResLatestArticlesHandler.class);
		messageFactory.registerMsg(104102, ResArticleBriefCommentMessage.class,
				ResArticleBriefCommentHandler.class);
		// The brief comment list (104102) and the full comment list (104103) sit on adjacent ids,
		// each with its own message and handler class.
		messageFactory.registerMsg(104103, ResArticleCommentMessage.class,
				ResArticleCommentHandler.class);
		messageFactory.registerMsg(104104, ResArticleLocAttrValuesMessage.class,
				ResArticleLocAttrValuesHandler.class);

		// Topic list and topic info are registered inside this article range, at 104105 and
		// 104106, not in a separate pool.
		messageFactory.registerMsg(104105, ResTopicListMessage.class,
				ResTopicListHandler.class);

		messageFactory.registerMsg(104106, ResTopicInfoMessage.class,
				ResTopicInfoHandler.class);

		messageFactory.registerMsg(104107, ResMatchTagsMessage.class,
				ResMatchTagsHandler.class);

		// 104108 pairs ResArticleDetailMessage, while the call below pairs the Detail100 variant
		// of the same message under a different id.
		messageFactory.registerMsg(104108, ResArticleDetailMessage.class,
				ResArticleDetailHandler.class);
		
		// 1041081 has seven digits, against six for every other id in this class; it reads as
		// 104108 with a 1 appended. The same 100-suffixed naming appears in LoginMessagePool,
		// where that variant gets the plain next id, 101101.
		messageFactory.registerMsg(1041081, ResArticleDetail100Message.class,
				ResArticleDetail100Handler.class);

		messageFactory.registerMsg(104109, ResSearchArticleMessage.class,
				ResSearchArticleHandler.class);

		messageFactory.registerMsg(104110, ResRelativeArticleMessage.class,
				ResRelativeArticleHandler.class);

		messageFactory.registerMsg(104111, ResSimilarArticleMessage.class,
				ResSimilarArticleHandler.class);

		// The My variant of collected articles is 104112, but its Other counterpart comes later at
		// 104117, so the two ids are not adjacent.
		messageFactory.registerMsg(104112, ResMyCollectArticlesMessage.class,
				ResMyCollectArticlesHandler.class);

		messageFactory.registerMsg(104113, ResHotArticlesMessage.class,
				ResHotArticlesHandler.class);

		// 104114 through 104116 register three rank responses in a row: topic popularity, tag and
		// location-attribute ranks.
		messageFactory.registerMsg(104114, ResTopicPopularRankMessage.class,
				ResTopicPopularRankHandler.class);

		messageFactory.registerMsg(104115, ResTagRankMessage.class,
				ResTagRankHandler.class);

		messageFactory.registerMsg(104116, ResArticleLocAttrRankMessage.class,
				ResArticleLocAttrRankHandler.class);

		messageFactory.registerMsg(104117, ResOtherCollectArticlesMessage.class,
				ResOtherCollectArticlesHandler.class);

		messageFactory.registerMsg(104118, ResOtherPublicArticlesMessage.class,
				ResOtherPublicArticlesHandler.class);

		// Here the My public articles id, 104119, comes after its Other counterpart, 104118, the
		// reverse of the collected-articles order.
		messageFactory.registerMsg(104119, ResMyPublicArticlesMessage.class,
				ResMyPublicArticlesHandler.class);

		messageFactory.registerMsg(104120, ResHotTopicMessage.class,
				ResHotTopicHandler.class);

		messageFactory.registerMsg(104121, ResShareArticleMessage.class,
				ResShareArticleHandler.class);

		messageFactory.registerMsg(104122, ResBodyCompareDetailMessage.class,
				ResBodyCompareDetailHandler.class);

		// The concern-topics pair is adjacent, My at 104123 and Other at 104124.
		messageFactory.registerMsg(104123, ResMyConcernTopicsMessage.class,
				ResMyConcernTopicsHandler.class);

		messageFactory.registerMsg(104124, ResOtherConcernTopicsMessage.class,
				ResOtherConcernTopicsHandler.class);

		messageFactory.registerMsg(104125, ResSearchTopicByNameMessage.class,
				ResSearchTopicByNameHandler.class);

		// 104126 registers the add-topic response directly after the topic search by name at
		// 104125.
		messageFactory.registerMsg(104126, ResAddTopicMessage.class,
				ResAddTopicHandler.class);

		messageFactory.registerMsg(104127, ResRecommendTopicMessage.class,
				ResRecommendTopicHandler.class);
		
		messageFactory.registerMsg(104128, ResShareTopicMessage.class,
				ResShareTopicHandler.class);
		
		// The short comment list and the short comment success response take consecutive ids,
		// 104129 and 104130.
		messageFactory.registerMsg(104129, ResShortCommentListMessage.class,
				ResShortCommentListHandler.class);
		
		messageFactory.registerMsg(104130, ResShortCommentSuccessMessage.class,
				ResShortCommentSuccessHandler.class);
		
		// 104131 is the My variant of created topics; this class registers no Other variant of it.
		messageFactory.registerMsg(104131, ResMyCreateTopicsMessage.class,
				ResMyCreateTopicsHandler.class);
		
		messageFactory.registerMsg(104132, ResRandomArticlesMessage.class,
				ResRandomArticlesHandler.class);
		
		// 104133 is the highest id registered in this class and the last call, so it is added only
		// if all 33 earlier calls returned normally.
		messageFactory.registerMsg(104133, ResRecommendTagsMessage.class,
				ResRecommendTagsHandler.class);

	}

}
