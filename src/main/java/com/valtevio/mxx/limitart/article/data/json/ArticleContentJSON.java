/*
 * Draft of an article being written locally: text, chosen picture paths, marker sets per picture,
 * tags and topic. picList and picInfos are separate lists that the class does not keep the same
 * length. topicId starts at -1 until a topic is chosen.
 */
package com.valtevio.mxx.limitart.article.data.json;

import com.valtevio.mxx.limitart.article.data.ArticleTagData;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布文章的草稿（本地编辑，发布时拼成请求）
 */
public class ArticleContentJSON {
    // 文章内容
    private String content;
    // 选中图片的本地路径
    private List<String> picList = new ArrayList<>();
    // 每张图片的标记点
    private List<ArticlePictureJSON> picInfos = new ArrayList<>();
    // 标签
    private List<ArticleTagData> taglist = new ArrayList<>();
    // 话题ID -1表示还没有选择
    private int topicId = -1;
    // 话题名
    private String topicName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Local file paths, not server addresses; starts empty.
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * Marker data per picture, in ArticlePictureJSON form; starts empty.
     */
    public List<ArticlePictureJSON> getPicInfos() {
        return picInfos;
    }

    public void setPicInfos(List<ArticlePictureJSON> picInfos) {
        this.picInfos = picInfos;
    }

    /**
     * Each entry is an ArticleTagData, so its use flag travels with the tag name.
     */
    public List<ArticleTagData> getTaglist() {
        return taglist;
    }

    public void setTaglist(List<ArticleTagData> taglist) {
        this.taglist = taglist;
    }

    /**
     * Stays -1 until setTopicId is called, so callers must test for -1, not 0, to see whether a
     * topic was picked.
     */
    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
