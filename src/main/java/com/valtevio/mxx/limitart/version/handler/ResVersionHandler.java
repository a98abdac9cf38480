/*
 * Passes each incoming version response, unchanged, to the VerSionManager data manager that MNGS
 * returns; the handler keeps no state of its own.
 */
package com.valtevio.mxx.limitart.version.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.version.VerSionManager;
import com.valtevio.mxx.limitart.version.msg.ResVersionMessage;

public class ResVersionHandler implements IHandler<ResVersionMessage> {
    @Override
    public void action(Activity gameClientUI, ResVersionMessage resVersionMessage) {
        MNGS.dataMng(VerSionManager.class).resVersion(resVersionMessage);
    }
}
