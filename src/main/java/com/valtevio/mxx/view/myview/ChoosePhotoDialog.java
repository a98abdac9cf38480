/*
 * Bottom dialog with album, camera, cancel and an optional custom button. The constructors store
 * the request codes, photo path, mode and limit, and register the ImageLoaclListener on the shared
 * ImageLoder singleton. onCreate resets ImageLoder's selectList from the preselected images,
 * places the window at the bottom at full display width, and wires up the buttons. The getters,
 * show/hide and setTitle use views assigned in onCreate, so they return null or throw before the
 * dialog has been created.
 */
package com.valtevio.mxx.view.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.album.AlbumAllActivity;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.album.PhotoManager;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.LinkedHashMap;

public class ChoosePhotoDialog extends Dialog {

    private int maxSize;
    private String photoPath;
    private String content;
    private Button fromAlbumButton;
    private Button fromCameraButton;
    private Button cancelButton;
    private Button customButton;
    private MyTextView titleTextView;
    private Context context;
    private int requestCode;
    private int camera_code;
    private int model;
    /**
     * Stays null with the shorter constructor; onCreate then leaves the shared selection empty.
     */
    private LinkedHashMap<Integer, String> imagelist;

    public Button getAlbumButton() {
        return fromAlbumButton;
    }

    public Button getCameraButton() {
        return fromCameraButton;
    }

    public Button getCustomButton() {
        return customButton;
    }

    public void showCustomButton() {
        customButton.setVisibility(View.VISIBLE);
    }

    public void hideCustomButton() {
        customButton.setVisibility(View.GONE);
    }

    /**
     * Sets only the context: photoPath and the codes stay null or zero, and no listener is
     * registered on ImageLoder.
     */
    public ChoosePhotoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    /**
     * @param context
     * @param photoPath      照片根目录
     * @param content        要显示的内容
     * @param requestCode    相册回应码
     * @param camera_code    拍照回应码
     * @param maxSize        最大数
     * @param model          模式
     * @param imagelist      已经选择的图片
     * @param imageLoaclList 要执行的任务
     */
    public ChoosePhotoDialog(Context context, String photoPath, int camera_code, String content, int model, int requestCode, int maxSize, LinkedHashMap<Integer, String> imagelist, ImageLoaclListener imageLoaclList) {
        super(context);
        this.context = context;
        this.photoPath = photoPath;
        this.camera_code = camera_code;
        this.content = content;
        this.model = model;
        this.requestCode = requestCode;
        this.maxSize = maxSize;
        this.imagelist = imagelist;
        // Because this is a field on the singleton, the last dialog constructed replaces the
        // listener of any earlier one.
        ImageLoder.getInstance().imageLoaclListener = imageLoaclList;
    }

    /**
     * @param context
     * @param photoPath      照片根目录
     * @param content        要显示的内容
     * @param requestCode    相册回应码
     * @param camera_code    拍照回应码
     * @param maxSize        最大数
     * @param model          模式
     * @param imageLoaclList 要执行的任务
     */
    public ChoosePhotoDialog(Context context, String photoPath, int camera_code, String content, int model, int requestCode, int maxSize, ImageLoaclListener imageLoaclList) {
        super(context);
        this.context = context;
        this.photoPath = photoPath;
        this.camera_code = camera_code;
        this.content = content;
        this.model = model;
        this.requestCode = requestCode;
        this.maxSize = maxSize;
        ImageLoder.getInstance().imageLoaclListener = imageLoaclList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectList is shared on ImageLoder. Clearing it first drops any earlier selection, so
        // each dialog starts from its own imagelist, and an empty or null list leaves it empty.
        LinkedHashMap<Integer, String> selectimage = ImageLoder.getInstance().selectList;
        selectimage.clear();
        if (null != imagelist && imagelist.size() != 0) selectimage.putAll(imagelist);
        getWindow();
        // Must run before setContentView below, because Android rejects window feature requests
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.dialog_aniamtion);
        setContentView(R.layout.dialog_choose_dialog);

        DisplayMetrics dm = new DisplayMetrics();
        // Requires an Activity context; the album click casts it the same way.
        WindowManager m = ((Activity) context).getWindowManager();
        m.getDefaultDisplay().getMetrics(dm);
        // Setting the width to the display's pixel width makes the bottom dialog span the screen.
        this.getWindow().getAttributes().width = dm.widthPixels;

        titleTextView = (MyTextView) findViewById(R.id.titleTextView);
        fromAlbumButton = (Button) findViewById(R.id.fromAlbumButton);
        fromCameraButton = (Button) findViewById(R.id.fromCameraButton);
        customButton = (Button) findViewById(R.id.customButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        titleTextView.setText(content);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePhotoDialog.this.dismiss();
            }
        });
        fromAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts this dialog's limit on the singleton just before the album opens, so the
                // limit held there matches this dialog.
                ImageLoder.getInstance().setMaxSize(maxSize);
                ((Activity) context).startActivityForResult(new Intent(context, AlbumAllActivity.class), requestCode);
                ChoosePhotoDialog.this.dismiss();
            }
        });
        fromCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to PhotoManager with the stored path, camera code and mode; unlike the
                // album handler, this one does not close the dialog.
                PhotoManager.getInstance().openCamera(context, photoPath, camera_code, model);
            }
        });

    }

    public void setTitle(String content) {
        titleTextView.setText(content);
    }

}
