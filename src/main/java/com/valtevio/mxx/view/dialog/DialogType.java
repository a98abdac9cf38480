/*
 * Lists the dialog messages, each with a numeric index and a two-element array of title then
 * description, which AllDialogStyle reads.
 */
package com.valtevio.mxx.view.dialog;

public enum DialogType {
    SHARP(1, new String[]{"感谢分享", "分享使自己和他人进步"}),
    REPORT(2, new String[]{"举报成功", "你的举报会使我们不断进步"}),
    NONET(3, new String[]{"!", "你进入了没有网络的异次元"}),
    MYNOBODY(4, new String[]{"!", "你还没有填写身型数据"}),
    ORTHERNODODY(5, new String[]{"!", "对方未提供身型数据"});

    // 成员变量
    private int index;
    private String[] result;

    // 构造方法
    DialogType(int index, String[] result) {
        this.index = index;
        this.result = result;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Scans values() in order and returns null when no index matches, e.g. 0 or 6.
     */
    public static DialogType getEnumByValue(int index) {
        for (DialogType enu : DialogType.values()) {
            if (enu.getIndex() == index) {
                return enu;
            }
        }
        return null;
    }

    /**
     * Returns the enum's own array, so writing into it changes the text of every later dialog of
     * that type.
     */
    public String[] getResult() {
        return result;
    }


}
