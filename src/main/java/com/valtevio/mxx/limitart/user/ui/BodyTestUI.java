/*
 * Builds a form screen for body measurements. initView adds one tappable row per label in a
 * ten-entry array, and each tap opens a dialog whose controls depend on that row's index. The
 * dialogs write measured widths and lengths, or chosen option indexes, into a BodyFillInValue that
 * lives as long as the screen, and they update the row's value text. The top bar's finish button
 * checks that every field is filled in. It then converts the raw numbers through BodyTestUtil into
 * the UserBodyUIData taken from UserManager and asks UserManager to send the body-detail request.
 * The fields chestValue and selectView carry state from a dialog's option buttons to its confirm
 * button and its highlight logic.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.dataui.UserBodyUIData;
import com.valtevio.mxx.limitart.user.utile.BodyFillInValue;
import com.valtevio.mxx.limitart.user.utile.BodyTestUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.ToastUtil;

/**
 * 身形参数填写
 */

public class BodyTestUI extends BaseUIManager {

    /**
     * Option button currently highlighted by chooseStyle. It is reset to null whenever a new
     * dialog opens, so a button from an earlier dialog is never restyled.
     */
    private MyTextView selectView;

    /**
     * Cup option index picked in the chest dialog, or -1 when none has been picked. The chest
     * confirm button refuses to save while it is -1. It is not reset between dialogs, so reopening
     * the chest row still counts the earlier pick even though no button shows it.
     */
    private int chestValue;

    /**
     * Raw per-row input filled by the dialogs and read back by the finish button.
     */
    private BodyFillInValue bodyFillInValue;

    /**
     * Body data object from UserManager that the finish button fills with derived values.
     */
    private UserBodyUIData userBodyUIData;

    /**
     * Container that receives one inflated row per label.
     */
    @Bind(R.id.scrollView_linear)
    LinearLayout scrollView_linear;

    /**
     * Top-bar container handed to TopLinUtil for the title and the finish button.
     */
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;

    @Override
    public void init() {
        // -1 is the "no cup picked" sentinel that the chest confirm check tests for.
        chestValue = -1;
        bodyFillInValue = new BodyFillInValue();
        userBodyUIData = MNGS.dataMng(UserManager.class).getUserBodyUIData();
        // initView uses both bound layout fields, so binding must already have filled them when
        // init runs.
        initView();
    }

    private void initView() {
        group(UserManager.GROUP_KEY);
        // Row labels. A row's position in this array is the index every dialog branch below
        // switches on: 0 skin, 1 neck, 2 shoulder, 3 chest, 4 arm, 5 waist, 6 belly, 7 hip, 8
        // thigh, 9 crus. The mapping follows from the setters each index calls.
        final String[] strings = new String[]{"肤色", "脖子", "肩", "胸围", "胳膊", "腰", "肚腩", "PP", "大腿", "小腿"};
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("身型参数填写");
        topLinUtil.getRightTextView().setText("完成");
        topLinUtil.getRightLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads every collected field; nothing is written to userBodyUIData unless all of
                // them pass the check below.
                int arm_height = bodyFillInValue.getArmHeight();
                int arm_width = bodyFillInValue.getArmWidth();
                int belly = bodyFillInValue.getBelly();
                int chest = bodyFillInValue.getChestValue();
                int chest2 = bodyFillInValue.getChestWidth();
                int crus_height = bodyFillInValue.getCrusHeight();
                int crus_width = bodyFillInValue.getCrusWidth();
                int hip = bodyFillInValue.getHipWidth();
                int neck_height = bodyFillInValue.getNeckHeight();
                int neck_width = bodyFillInValue.getNeckWidth();
                int shoulder_height = bodyFillInValue.getShoulderHeight();
                int skin = bodyFillInValue.getSkin();
                int thigh_height = bodyFillInValue.getThighHeight();
                int thigh_width = bodyFillInValue.getThighWidth();
                int waist = bodyFillInValue.getWaistWidth();
                // Skin, belly and chest hold option positions that start at 0, so "unset" is
                // tested as -1; the measured fields are tested against 0. A neck saved as width
                // 30, length 0 passes its dialog, which only rejects both being 0, but it fails
                // here because neck_height is 0.
                if (arm_width == 0 ||
                        arm_height == 0 ||
                        belly == -1 ||
                        chest == -1 ||
                        chest2 == 0 ||
                        crus_height == 0 ||
                        crus_width == 0 ||
                        hip == 0 ||
                        neck_height == 0 ||
                        neck_width == 0 ||
                        shoulder_height == 0 ||
                        skin == -1 ||
                        thigh_height == 0 ||
                        thigh_width == 0 ||
                        waist == 0) {
                    toastValue();
                } else {
                    // Option positions are stored as picked. The other body values are derived by
                    // the BodyTestUtil singleton from pairs of raw numbers, as the arguments of
                    // each call show.
                    userBodyUIData.setSkin(skin);
                    userBodyUIData.setArm(BodyTestUtil.getInstance().getArmValue(arm_width, arm_height));
                    userBodyUIData.setBelly(belly);
                    userBodyUIData.setChest(chest);
                    userBodyUIData.setCrus(BodyTestUtil.getInstance().getCursValue(crus_width, crus_height));
                    userBodyUIData.setHip(BodyTestUtil.getInstance().getHipValue(waist, hip));
                    userBodyUIData.setNeck(BodyTestUtil.getInstance().getNeckValue(shoulder_height, neck_width));
                    userBodyUIData.setThigh(BodyTestUtil.getInstance().getThighValue(arm_width, thigh_width));
                    userBodyUIData.setShoulder(BodyTestUtil.getInstance().getShoulderValue(shoulder_height));
                    userBodyUIData.setWaist(BodyTestUtil.getInstance()
                            .getWaistValue(waist, chest2));
                    // Sent only after all the setters above have run. The success callback does
                    // nothing with the reply.
                    MNGS.dataMng(UserManager.class).reqModityUserBodydetail(getActivity(), new MsgResultAdapter() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        }
                    });
                }
            }
        });

        // One row per label. Each row's listeners capture their own index and value view through
        // the final locals below.
        for (int x = 0; x < strings.length; x++) {
            // Inflated fresh for each row, so every row has its own label and value view.
            View roomAdapter = LayoutInflater.from(getActivity()).inflate(R.layout.bodytest_adapter, null);
            final MyTextView bodyAttr = (MyTextView) roomAdapter.findViewById(R.id.bodyAttr);
            final MyTextView attrValue = (MyTextView) roomAdapter.findViewById(R.id.attrValue);
            bodyAttr.setText(strings[x]);
            // A bare arrow marks a row not yet filled in; saving replaces it with the value text.
            attrValue.setText(">");
            scrollView_linear.addView(roomAdapter);
            final int index = x;
            roomAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops the old highlight reference so chooseStyle never touches a button from
                    // an earlier dialog.
                    selectView = null;
                    AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
                    // A new dialog view is built on every tap, so option buttons are recreated
                    // each time and earlier picks are not shown highlighted.
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.body_add_adapter, null);
                    builer.setView(inflate);
                    // Created before the listeners below so they can capture it and dismiss it.
                    final AlertDialog alertDialog = builer.create();
                    final MyEditText wdEditText = (MyEditText) inflate.findViewById(R.id.wdEditText);
                    final MyEditText cdEditText = (MyEditText) inflate.findViewById(R.id.cdEditText);
                    MyTextView sure = (MyTextView) inflate.findViewById(R.id.sure);
                    MyTextView title = (MyTextView) inflate.findViewById(R.id.title);
                    LinearLayout selectLinear = (LinearLayout) inflate.findViewById(R.id.selectLinear);
                    LinearLayout cdlinear = (LinearLayout) inflate.findViewById(R.id.cdlinear);
                    LinearLayout wdlinear = (LinearLayout) inflate.findViewById(R.id.wdlinear);

                    // Neck, arm, thigh and crus take both a width and a length, so the length row
                    // is shown. The width row keeps whatever visibility the layout gives it.
                    if (index == 1 || index == 4 || index == 8 || index == 9) {
                        cdlinear.setVisibility(View.VISIBLE);
                    } else if (index == 2) {
                        cdlinear.setVisibility(View.VISIBLE);
                        wdlinear.setVisibility(View.GONE);
                    } else if (index == 3) {
                        // Chest keeps the width input and adds one option button per cup string.
                        // BodyParamType is looked up by index + 1, so row 3 reads type 4.
                        BodyParamType enumByValue = BodyParamType.getEnumByValue(index + 1);
                        String[] result = enumByValue.getResult();
                        for (int y = 0; y < result.length; y++) {
                            final MyTextView myTextView = new MyTextView(getActivity());
                            final String s = result[y];
                            final int i = y;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Spacing goes to the right of every option button except the last.
                            if (y != result.length - 1) {
                                layoutParams.setMargins(0, 0, 20, 0);
                            }
                            myTextView.setLayoutParams(layoutParams);
                            myTextView.drawSharp(getResources().getColor(R.color.gay_40), 5, 0);
                            myTextView.setPadding(30, 5, 30, 5);
                            myTextView.setText(s);
                            // Picking only highlights the button and records the cup position.
                            // Saving waits for the confirm button, which also needs a width.
                            myTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseStyle(myTextView);
                                    chestValue = i;
                                }
                            });
                            selectLinear.addView(myTextView);
                        }
                    } else if (index == 0 || index == 6) {
                        wdlinear.setVisibility(View.GONE);
                        cdlinear.setVisibility(View.GONE);
                        sure.setVisibility(View.GONE);
                        BodyParamType enumByValue = BodyParamType.getEnumByValue(index + 1);
                        String[] result = enumByValue.getResult();
                        for (int y = 0; y < result.length; y++) {
                            final MyTextView myTextView = new MyTextView(getActivity());
                            final String s = result[y];
                            final int i = y;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(30, 0, 0, 0);
                            myTextView.setLayoutParams(layoutParams);
                            myTextView.drawSharp(getResources().getColor(R.color.gay_40), 5, 0);
                            myTextView.setPadding(20, 5, 20, 5);
                            myTextView.setText(s);
                            myTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseStyle(myTextView);
                                    if (index == 0) {
                                        // Stores the option's 0-based position, which is why the
                                        // finish check treats -1 as unset.
                                        bodyFillInValue.setSkin(i);
                                    } else if (index == 6) {
                                        bodyFillInValue.setBelly(i);
                                    }
                                    // Shows the chosen option's text in the row in place of the
                                    // bare arrow.
                                    attrValue.setText(s + "    >");
                                    alertDialog.dismiss();
                                }
                            });
                            selectLinear.addView(myTextView);
                        }
                    }
                    title.setText(strings[index]);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty or null input leaves a value at 0, which the checks below
                            // treat as not entered. Other text goes through Integer.parseInt,
                            // which throws NumberFormatException if it is not a decimal int.
                            int width = 0;
                            int height = 0;
                            if (!StringUtil.isEmptyOrNull(wdEditText.getText().toString())) {
                                width = Integer.parseInt(wdEditText.getText().toString());
                            }
                            if (!StringUtil.isEmptyOrNull(cdEditText.getText().toString())) {
                                height = Integer.parseInt(cdEditText.getText().toString());
                            }
                            // Each index saves only its own fields. Two-value rows reject input
                            // only when both values are 0, one-value rows when their one value is
                            // 0, and chest also needs a picked cup. A rejection shows the toast
                            // and returns with the dialog still open.
                            if (index == 1) {
                                if (width == 0 && height == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setNeckWidth(width);
                                    bodyFillInValue.setNeckHeight(height);
                                }
                            } else if (index == 2) {
                                if (height == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setShoulderHeight(height);
                                }
                            } else if (index == 3) {
                                if (width == 0 || chestValue == -1) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setChestWidth(width);
                                    bodyFillInValue.setChestValue(chestValue);
                                }
                            } else if (index == 4) {
                                if (width == 0 && height == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setArmWidth(width);
                                    bodyFillInValue.setArmHeight(height);
                                }
                            } else if (index == 5) {
                                if (width == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setWaistWidth(width);
                                }
                            } else if (index == 7) {
                                if (width == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setHipWidth(width);
                                }
                            } else if (index == 8) {
                                if (width == 0 && height == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setThighHeight(height);
                                    bodyFillInValue.setThighWidth(width);
                                }
                            } else if (index == 9) {
                                if (width == 0 && height == 0) {
                                    toastValue();
                                    return;
                                } else {
                                    bodyFillInValue.setCrusWidth(width);
                                    bodyFillInValue.setCrusHeight(height);
                                }
                            }
                            // The label reflects what was typed. Width 0 and length 170 gives the
                            // length-only form, width 80 and length 0 the girth-only form, and
                            // both non-zero show both.
                            if (width == 0) {
                                attrValue.setText("长度:  " + height + "CM    >");
                            } else if (height == 0) {
                                attrValue.setText("围度:  " + width + "CM    >");
                            } else if (width != 0 && height != 0) {
                                attrValue.setText("围度:  " + width + "CM  长度:  " + height + "CM    >");
                            }
                            // Chest replaces the label with its girth and cup name. chestValue
                            // cannot be -1 here, because the chest check above would have
                            // returned.
                            if (index == 3) {
                                BodyParamType enumByValue = BodyParamType.getEnumByValue(index + 1);
                                String[] result = enumByValue.getResult();
                                attrValue.setText("围度:  " + width + "CM   罩杯:  " + result[chestValue] + "    >");
                            }
                            // Reached only after input was saved, since every rejection returns
                            // earlier.
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        }
    }

    /**
     * Moves the single highlight. The previous selection goes back to the grey outline and text
     * colour, the new one gets the appfs colour for both, and it becomes selectView.
     */
    private void chooseStyle(MyTextView myTextView) {
        if (selectView != null) {
            selectView.drawSharp(getResources().getColor(R.color.gay_40), 5, 0);
            selectView.setTextColor(getResources().getColor(R.color.gay_40));
        }
        myTextView.setTextColor(getResources().getColor(R.color.appfs));
        myTextView.drawSharp(getResources().getColor(R.color.appfs), 5, 0);
        selectView = myTextView;
    }

    @Override
    protected void deInit() {

    }

    /**
     * Shared rejection message for incomplete input, used by the dialogs and by the finish button.
     */
    protected void toastValue() {
        ToastUtil.toastInfo(getActivity(), "请填写完整");
    }
}
