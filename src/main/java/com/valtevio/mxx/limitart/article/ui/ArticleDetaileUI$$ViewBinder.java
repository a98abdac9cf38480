/*
 * Connects ArticleDetaileUI's layout to its fields through Butter Knife. bind looks up each view
 * by id in source, casts it to the type of the matching field and stores it on target. Ten ids
 * also get a DebouncingOnClickListener that passes the tapped view to target.clickView, and
 * clickView tells the ten apart by id. article_report gets only the listener and has no field.
 * unbind sets all thirty fields back to null, so target must not use them after that call. Every
 * lookup is required, so a layout that lacks any of these ids makes bind fail rather than leave a
 * field null.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

/**
 * The type parameter lets the same binder serve ArticleDetaileUI or any subclass, since bind and
 * unbind only reach fields declared on ArticleDetaileUI.
 */
public class ArticleDetaileUI$$ViewBinder<T extends ArticleDetaileUI> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever holds the inflated views, and finder knows how to search it. Fields and
   * listeners are set up in a single pass, and no step relies on an earlier one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted third argument is only a description, used in the error Butter Knife raises when
    // the view is missing or is not of the field's type.
    view = finder.findRequiredView(source, R.id.commentarticle, "field 'commentarticle'");
    target.commentarticle = finder.castView(view, R.id.commentarticle, "field 'commentarticle'");
    view = finder.findRequiredView(source, R.id.matchPoint, "field 'matchPoint'");
    target.matchPoint = finder.castView(view, R.id.matchPoint, "field 'matchPoint'");
    view = finder.findRequiredView(source, R.id.exp_myTextView, "field 'exp_myTextView'");
    target.exp_myTextView = finder.castView(view, R.id.exp_myTextView, "field 'exp_myTextView'");
    // For a view that is both a field and a click target, the field is stored first and the
    // listener then goes on the same view instance.
    view = finder.findRequiredView(source, R.id.toAllcomment, "field 'toAllcomment' and method 'clickView'");
    target.toAllcomment = finder.castView(view, R.id.toAllcomment, "field 'toAllcomment'");
    // The debouncing wrapper drops a tap that arrives while a previous click is still being
    // handled, so a quick double tap on like or send results in a single clickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view, and clickView switches on its id.
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commtentnum, "field 'commtentnum' and method 'clickView'");
    target.commtentnum = finder.castView(view, R.id.commtentnum, "field 'commtentnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewGround, "field 'viewGround'");
    target.viewGround = finder.castView(view, R.id.viewGround, "field 'viewGround'");
    view = finder.findRequiredView(source, R.id.relaTive, "field 'relaTive'");
    target.relaTive = finder.castView(view, R.id.relaTive, "field 'relaTive'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tag_lin, "field 'tag_lin'");
    target.tag_lin = finder.castView(view, R.id.tag_lin, "field 'tag_lin'");
    view = finder.findRequiredView(source, R.id.focusButton, "field 'focusButton'");
    target.focusButton = finder.castView(view, R.id.focusButton, "field 'focusButton'");
    // castView takes its target type from the field it is assigned to, so addImage comes back as
    // an ImageView while the neighbouring counters come back as MyTextView.
    view = finder.findRequiredView(source, R.id.addImage, "field 'addImage' and method 'clickView'");
    target.addImage = finder.castView(view, R.id.addImage, "field 'addImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharpnum, "field 'sharpnum' and method 'clickView'");
    target.sharpnum = finder.castView(view, R.id.sharpnum, "field 'sharpnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_linear, "field 'tag_linear'");
    target.tag_linear = finder.castView(view, R.id.tag_linear, "field 'tag_linear'");
    view = finder.findRequiredView(source, R.id.collectionnum, "field 'collectionnum' and method 'clickView'");
    target.collectionnum = finder.castView(view, R.id.collectionnum, "field 'collectionnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exp_commentarticle, "field 'exp_commentarticle'");
    target.exp_commentarticle = finder.castView(view, R.id.exp_commentarticle, "field 'exp_commentarticle'");
    view = finder.findRequiredView(source, R.id.publictime, "field 'publictime'");
    target.publictime = finder.castView(view, R.id.publictime, "field 'publictime'");
    view = finder.findRequiredView(source, R.id.headimage, "field 'headimage'");
    target.headimage = finder.castView(view, R.id.headimage, "field 'headimage'");
    view = finder.findRequiredView(source, R.id.commentEditText, "field 'commentEditText'");
    target.commentEditText = finder.castView(view, R.id.commentEditText, "field 'commentEditText'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.likenum, "field 'likenum' and method 'clickView'");
    target.likenum = finder.castView(view, R.id.likenum, "field 'likenum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publictoAllcomment, "field 'publictoAllcomment' and method 'clickView'");
    target.publictoAllcomment = finder.castView(view, R.id.publictoAllcomment, "field 'publictoAllcomment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exp_toAllcomment, "field 'exp_toAllcomment' and method 'clickView'");
    target.exp_toAllcomment = finder.castView(view, R.id.exp_toAllcomment, "field 'exp_toAllcomment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // relative and relaTive are two distinct ids and two distinct fields that differ only in
    // letter case.
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.content_linear, "field 'content_linear'");
    target.content_linear = finder.castView(view, R.id.content_linear, "field 'content_linear'");
    view = finder.findRequiredView(source, R.id.nikeName, "field 'nikeName'");
    target.nikeName = finder.castView(view, R.id.nikeName, "field 'nikeName'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottom_linear'");
    target.bottom_linear = finder.castView(view, R.id.bottom_linear, "field 'bottom_linear'");
    view = finder.findRequiredView(source, R.id.pk_count, "field 'pk_count'");
    target.pk_count = finder.castView(view, R.id.pk_count, "field 'pk_count'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.commentsend, "field 'commentsend' and method 'clickView'");
    target.commentsend = finder.castView(view, R.id.commentsend, "field 'commentsend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commertimage_lin, "field 'commertimage_lin'");
    target.commertimage_lin = finder.castView(view, R.id.commertimage_lin, "field 'commertimage_lin'");
    // Only a listener is wired here. The report view is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.article_report, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * This only drops the references so the views can be released. The click listeners stay on the
   * views and still point at target.
   */
  @Override public void unbind(T target) {
    target.commentarticle = null;
    target.matchPoint = null;
    target.exp_myTextView = null;
    target.toAllcomment = null;
    target.commtentnum = null;
    target.viewGround = null;
    target.relaTive = null;
    target.viewpager = null;
    target.tag_lin = null;
    target.focusButton = null;
    target.addImage = null;
    target.sharpnum = null;
    target.tag_linear = null;
    target.collectionnum = null;
    target.exp_commentarticle = null;
    target.publictime = null;
    target.headimage = null;
    target.commentEditText = null;
    target.content = null;
    target.likenum = null;
    target.publictoAllcomment = null;
    target.exp_toAllcomment = null;
    target.relative = null;
    target.content_linear = null;
    target.nikeName = null;
    target.bottom_linear = null;
    target.pk_count = null;
    target.all_top_linearLayout = null;
    target.commentsend = null;
    target.commertimage_lin = null;
  }
}
