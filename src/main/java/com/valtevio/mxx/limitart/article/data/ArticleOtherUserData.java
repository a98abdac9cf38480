/*
 * Cache of other users' id sets, grouped by an integer type in a SparseArray. Each set is ordered
 * by insertion and drops duplicate ids. get creates a missing entry on demand, so callers can add
 * to the result at once.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashSet;

/**
 * 作品其他用户集合数据缓存
 */
public class ArticleOtherUserData extends CacheObj {
    private SparseArray<LinkedHashSet<Integer>> sparseArray = new SparseArray<>();

    public LinkedHashSet<Integer> get(int type) {
        // On a miss, an empty set is created and stored: get(3) on an empty cache leaves one entry
        // under 3 and returns it, so later calls share that set.
        LinkedHashSet<Integer> list = sparseArray.get(type);
        if (list == null) {
            list = new LinkedHashSet<>();
            sparseArray.put(type, list);
        }
        return list;
    }

    public SparseArray<LinkedHashSet<Integer>> getSparseArray() {
        return sparseArray;
    }

    public void setSparseArray(
            SparseArray<LinkedHashSet<Integer>> sparseArray) {
        // Replacing the array drops every set that get created earlier.
        this.sparseArray = sparseArray;
    }

    @Override
    public void write(DataOutputStream buffer) throws Exception {

    }

    @Override
    public void read(DataInputStream buffer) throws Exception {

    }

    @Override
    public String getFilePath() {
        return null;
    }

}
