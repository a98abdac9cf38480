/*
 * Holds one user's profile as a CacheObj: counters for follows, followers and likes, plus phone,
 * display name, signature, image URLs and city. It also keeps an ordered set of collected integer
 * ids. Fields are plain state with no logic linking one to another.
 */
package com.valtevio.mxx.limitart.user.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashSet;

/**
 * 用户数据
 */
public class UserData extends CacheObj{
    /**
     * 用户的关注数量
     */
    private int myConcernCount;
    /**
     * 用户的被关注数量
     */
    private int myConcernedCount;
    /**
     * 我的点赞数量
     */
    private int mylikeCount;
    /**
     * 手机号
     */
    private String telephone;
    /**
     * 用户的昵称
     */
    private String nickName="未填写";
    /**
     * 用户的个性签名
     */
    private String signature="未填写";
    /**
     * 用户的头像
     */
    private String headIconUrl;
    /**
     * 用户的背景图
     */
    private String backGroundUrl;
    /**
     * 所在城市
     */
    private String city;
    /**
     * 我的收藏列表
     */
    private LinkedHashSet<Integer> collectionList = new LinkedHashSet<>();

    /**
     * This count is stored on its own. Nothing in this class ties it to the size of
     * UserConcernData's follow map, so whoever changes one must update the other.
     */
    public int getMyConcernCount() {
        return myConcernCount;
    }

    public void setMyConcernCount(int myConcernCount) {
        this.myConcernCount = myConcernCount;
    }

    /**
     * Like the follow count, this follower count is independent of any follower map and is 0 until
     * set.
     */
    public int getMyConcernedCount() {
        return myConcernedCount;
    }

    public void setMyConcernedCount(int myConcernedCount) {
        this.myConcernedCount = myConcernedCount;
    }

    /**
     * nickName and signature start as the placeholder "未填写" rather than null. The getters return
     * that text until a setter replaces it, and passing null to a setter brings back null.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * headIconUrl, backGroundUrl, city and telephone start as null, so callers must handle null
     * before a value is set.
     */
    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getBackGroundUrl() {
        return backGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        this.backGroundUrl = backGroundUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getFilePath() {
        return null;
    }

    @Override
    public void write(DataOutputStream output) throws Exception {

    }

    @Override
    public void read(DataInputStream input) throws Exception {

    }

    public int getMylikeCount() {
        return mylikeCount;
    }

    public void setMylikeCount(int mylikeCount) {
        this.mylikeCount = mylikeCount;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Returns the live set. Insertion order is kept, and adding an id already present leaves the
     * set unchanged, so no duplicate ids are stored.
     */
    public LinkedHashSet<Integer> getCollectionList() {
        return collectionList;
    }

    /**
     * Replaces the initially empty set. Passing null makes getCollectionList return null.
     */
    public void setCollectionList(LinkedHashSet<Integer> collectionList) {
        this.collectionList = collectionList;
    }
}
