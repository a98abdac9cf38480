/*
 * Holds a user's body-shape data as a CacheObj: a ConstraintMap and an integer match difficulty,
 * each read and replaced through plain accessors.
 */
package com.valtevio.mxx.limitart.user.data;

import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 用户的体形数据
 */
public class UserBodyData extends CacheObj{
    private ConstraintMap constraintMap;

    public ConstraintMap getConstraintMap() {
        return constraintMap;
    }

    public void setConstraintMap(ConstraintMap constraintMap) {
        this.constraintMap = constraintMap;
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

    /**
     * Defaults to 0 until setMatchDifficulty is called. Nothing in this class limits its range.
     */
    private int matchDifficulty;

    public int getMatchDifficulty() {
        return matchDifficulty;
    }

    public void setMatchDifficulty(int matchDifficulty) {
        this.matchDifficulty = matchDifficulty;
    }
}
