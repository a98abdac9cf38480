/*
 * Registers the app's UI classes with MNGS through regUIMng, one call per class, in the order
 * written. There is no try block here, unlike the data-layer registration. An exception from any
 * call therefore propagates to the caller, and the classes after it are not registered. Login and
 * main screens come first. Dynamics, notice, user, search and body screens follow. Welcome,
 * article and topic screens come next. The list ends with version, picture, recommendation and
 * notice cell screens.
 */
package com.valtevio.mxx.limitart;

import com.valtevio.mxx.limitart.article.ui.ArticleAttrUI;
import com.valtevio.mxx.limitart.article.ui.ArticleAttrValueUI;
import com.valtevio.mxx.limitart.article.ui.ArticleCollectionUI;
import com.valtevio.mxx.limitart.article.ui.ArticleCommentUI;
import com.valtevio.mxx.limitart.article.ui.ArticleContentUI;
import com.valtevio.mxx.limitart.article.ui.ArticleDetaileUI;
import com.valtevio.mxx.limitart.article.ui.ArticleFindUI;
import com.valtevio.mxx.limitart.article.ui.ArticleInfoUI;
import com.valtevio.mxx.limitart.article.ui.ArticlePicUI;
import com.valtevio.mxx.limitart.article.ui.ArticlePublicTypeUI;
import com.valtevio.mxx.limitart.article.ui.ArticleSearchUI;
import com.valtevio.mxx.limitart.article.ui.ArticleSelectImageUI;
import com.valtevio.mxx.limitart.article.ui.ArticleShorCommentUI;
import com.valtevio.mxx.limitart.article.ui.ArticleTagUI;
import com.valtevio.mxx.limitart.article.ui.ArticleTopicUI;
import com.valtevio.mxx.limitart.article.ui.MyConncedUI;
import com.valtevio.mxx.limitart.article.ui.PublicSearchTopicUI;
import com.valtevio.mxx.limitart.article.ui.PublicTopicUI;
import com.valtevio.mxx.limitart.article.ui.SearchTopicUI;
import com.valtevio.mxx.limitart.article.ui.TopicDetailsUI;
import com.valtevio.mxx.limitart.article.ui.UpdateTopicUI;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.dynamics.ui.DynamicsFragmentUI;
import com.valtevio.mxx.limitart.dynamics.ui.DynamicsUI;
import com.valtevio.mxx.limitart.login.ui.LoginUI;
import com.valtevio.mxx.limitart.login.ui.RecommedTopicUI;
import com.valtevio.mxx.limitart.login.ui.RecommedUserUI;
import com.valtevio.mxx.limitart.main.MainUI;
import com.valtevio.mxx.limitart.search.ui.SearchUI;
import com.valtevio.mxx.limitart.search.ui.SearchUserUI;
import com.valtevio.mxx.limitart.sysnotice.ui.DynamicsUserInfoUI;
import com.valtevio.mxx.limitart.sysnotice.ui.InfoShowUI;
import com.valtevio.mxx.limitart.sysnotice.ui.NoticeFragmentUI;
import com.valtevio.mxx.limitart.user.ui.AdviseUI;
import com.valtevio.mxx.limitart.user.ui.BodyResultUI;
import com.valtevio.mxx.limitart.user.ui.BodyTestUI;
import com.valtevio.mxx.limitart.user.ui.BodyUI;
import com.valtevio.mxx.limitart.user.ui.ConcenedUI;
import com.valtevio.mxx.limitart.user.ui.MyArticleUI;
import com.valtevio.mxx.limitart.user.ui.MyTopicUI;
import com.valtevio.mxx.limitart.user.ui.OtherCenedUI;
import com.valtevio.mxx.limitart.user.ui.OtherUserInfoUI;
import com.valtevio.mxx.limitart.user.ui.PersonalUI;
import com.valtevio.mxx.limitart.user.ui.SismilarUserUI;
import com.valtevio.mxx.limitart.user.ui.SystemUI;
import com.valtevio.mxx.limitart.user.ui.UserInfoDetailUI;
import com.valtevio.mxx.limitart.user.ui.UserSafeUI;
import com.valtevio.mxx.limitart.user.ui.WhUI;
import com.valtevio.mxx.limitart.version.ui.VerSionDescribeUI;
import com.valtevio.mxx.limitart.welcome.WelcomeUI;

/**
 * Holds only the static reg method, with no fields, so it never needs an instance.
 */
public class UIManagerRegister {

	/**
	 * A screen class is registered here only if it appears in one of these calls; this code does
	 * not check for duplicates.
	 */
	public static void reg() {
		// Login and main screens lead the sequence.
		MNGS.regUIMng(LoginUI.class);
		MNGS.regUIMng(MainUI.class);
		MNGS.regUIMng(ArticleFindUI.class);////////发现
		// DynamicsUI is registered separately from the dynamics fragment list on the next line.
		MNGS.regUIMng(DynamicsUI.class);
		MNGS.regUIMng(DynamicsFragmentUI.class);///动态列表界面
		MNGS.regUIMng(NoticeFragmentUI.class);//////////////通知列表
		MNGS.regUIMng(PersonalUI.class); ///用户个人详情界面
		MNGS.regUIMng(UserInfoDetailUI.class);////用户个人信息详情
		// WhUI is registered among the user screens, between the user detail and search screens.
		MNGS.regUIMng(WhUI.class);
		MNGS.regUIMng(SearchUserUI.class);
		MNGS.regUIMng(SearchUI.class);
		// BodyUI and BodyResultUI are registered here, but BodyTestUI comes later, so related
		// screens are not always adjacent.
		MNGS.regUIMng(BodyUI.class);
		MNGS.regUIMng(BodyResultUI.class);
		MNGS.regUIMng(OtherUserInfoUI.class);
		MNGS.regUIMng(SystemUI.class);/////////设置
		MNGS.regUIMng(AdviseUI.class);
		MNGS.regUIMng(ConcenedUI.class);// 粉丝/关注
		MNGS.regUIMng(UserSafeUI.class);
		MNGS.regUIMng(BodyTestUI.class);
		MNGS.regUIMng(OtherCenedUI.class);
		MNGS.regUIMng(SismilarUserUI.class);
		MNGS.regUIMng(MyTopicUI.class);
		MNGS.regUIMng(MyArticleUI.class);
		// WelcomeUI comes after the user screens rather than at the start, because this list fixes
		// call order, not screen order.
		MNGS.regUIMng(WelcomeUI.class);
		// Article screens from image selection through the publishing type run as one block.
		MNGS.regUIMng(ArticleSelectImageUI.class);
		MNGS.regUIMng(ArticleInfoUI.class);
		MNGS.regUIMng(ArticleContentUI.class);
		MNGS.regUIMng(ArticleDetaileUI.class);
		MNGS.regUIMng(ArticleShorCommentUI.class);
		MNGS.regUIMng(ArticleCommentUI.class);
		MNGS.regUIMng(ArticleAttrUI.class);
		MNGS.regUIMng(ArticleAttrValueUI.class);
		MNGS.regUIMng(ArticleTagUI.class);
		MNGS.regUIMng(ArticleCollectionUI.class);
		MNGS.regUIMng(ArticleSearchUI.class);
		MNGS.regUIMng(ArticlePublicTypeUI.class);
		MNGS.regUIMng(PublicSearchTopicUI.class); //根据搜索进入的主体作者界面
		// Topic screens for listing, details, publishing, followed topics, search and update come
		// next.
		MNGS.regUIMng(ArticleTopicUI.class);
		MNGS.regUIMng(TopicDetailsUI.class);
		MNGS.regUIMng(PublicTopicUI.class);
		MNGS.regUIMng(MyConncedUI.class);
		MNGS.regUIMng(SearchTopicUI.class);
		MNGS.regUIMng(UpdateTopicUI.class);
		// VerSionDescribeUI and ArticlePicUI sit between the topic block and the recommendation
		// screens.
		MNGS.regUIMng(VerSionDescribeUI.class);
		MNGS.regUIMng(ArticlePicUI.class);
		// Recommended topic and user screens, both from the login UI package, are registered
		// together.
		MNGS.regUIMng(RecommedTopicUI.class);
		MNGS.regUIMng(RecommedUserUI.class);
		//动态cell界面
		MNGS.regUIMng(DynamicsUserInfoUI.class);
		// InfoShowUI, also from the sysnotice UI package, is the last class registered.
		MNGS.regUIMng(InfoShowUI.class);
	}
}
