/*
 * Shows a multi-frame DICOM image as a sequence of PNG frames, which the user can step through
 * with previous and next buttons or let cycle automatically. addData(String) derives a per-name
 * cache folder and picks one of three paths: read a saved JSON list of frame paths, decode the
 * DICOM file already in the folder, or download it and then decode it. Decoding saves a
 * first-frame preview, then every frame plus the JSON list, and starts auto mode. UI changes go
 * through mHandler messages, while index and indexMax track the current frame within mData.
 */
package com.android.xg.sdk.ebs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xg.sdk.R;

import static com.android.xg.sdk.CosKt.download;
import com.google.gson.Gson;
import com.telnono.arch.utils.FileIOUtils;
import com.telnono.arch.utils.FileUtils;
import com.telnono.arch.utils.ImageUtils;
import com.telnono.zalvomex.DicomLoader;
import com.telnono.zalvomex.OnLoaderProcessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DicomWidget extends WidgetWrapper {

    private final String TAG = "DicomWidget";
    private ConstraintLayout cl_parent;
    private Context mContext;
    private AppCompatImageView ivDicom;
    private AppCompatImageView ivPre;
    private AppCompatImageView ivNext;
    private AppCompatImageView ivAuto;
    private AppCompatTextView ivLoading;
    private LinearLayout llControl;
    /**
     * AUTO keeps the repeating task running; MANUAL removes it, so frames change only on button
     * taps.
     */
    private enum MODE {
        AUTO,
        MANUAL
    }
    private final MODE defaultMode = MODE.AUTO;


    private final String LOADING_MSG = "Loading Dicom...";
    /**
     * Message codes for mHandler. AUTO advances a frame, LOAD shows mData at index, SHOWLOAD and
     * DISSMISSLOAD toggle the loading text, LOADFIRST shows the preview frame, and MANUAL does
     * nothing.
     */
    private final int AUTO = 33;
    private final int MANUAL = 34;
    private final int LOAD = 35;
    private final int SHOWLOAD = 36;
    private final int DISSMISSLOAD = 37;
    private final int LOADFIRST = 38;
    /**
     * index is the frame on screen; indexMax is the frame count that pre and next wrap within, and
     * at zero both return at once.
     */
    private int index;
    private int indexMax;
    private ArrayList<String> mData;

    /**
     * Set on each addData(String) call; for name "a" the folder is <cache>/DicomCache/a/, the
     * DICOM file is a/a and the frame list is a/1.json.
     */
    private String DicomRootPath;
    private String DicomFilePathSavePath ;
    private String DicomFileSavePath ;
    private String DicomFileImgJsonSavePath ;

    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO){
                next();
            }else if (msg.what == MANUAL){

            }else if (msg.what == LOAD){
                // LOAD reads index when the message is handled, not when it was sent, so the
                // latest load() call wins.
                Drawable bitmap = Drawable.createFromPath(mData.get(index));
                ivDicom.setBackground(bitmap);
            }else if (msg.what == SHOWLOAD){
                showLoading(true,LOADING_MSG);
            }else if (msg.what == DISSMISSLOAD){
                showLoading(false,"");
                ivAuto.setEnabled(true);
            }else if (msg.what == LOADFIRST){
                showLoading(false,"");
                Drawable bitmap = Drawable.createFromPath(mData.get(0));
                ivDicom.setBackground(bitmap);
            }
        }
    };

    /**
     * Gap between automatic frame advances, about 3.3 frames per second.
     */
    private static final long TIMEOUT_MILLS = 300;
    /**
     * Re-posts itself after each step, so it runs until removeCallbacks(task). setMode(AUTO)
     * restarts the single chain.
     */
    private final Runnable task = new Runnable() {
        public void run() {
            mHandler.sendEmptyMessage(AUTO);
            mHandler.postDelayed(this, TIMEOUT_MILLS);
        }
    };


    public DicomWidget(Context context, int width ,int height)
    {
        super(context);
        initView(context,width,height);
    }

    private void initView(Context context,int width,int height) {
        mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dicom, this);
        ivDicom = inflate.findViewById(R.id.iv_dicom);
        ivPre = inflate.findViewById(R.id.iv_pre);
        ivNext = inflate.findViewById(R.id.iv_next);
        ivAuto = inflate.findViewById(R.id.iv_auto);
        llControl = inflate.findViewById(R.id.ll);
        ivLoading = inflate.findViewById(R.id.tv_loading);
        // The auto toggle stays disabled, and the loading text covers the image and buttons, until
        // DISSMISSLOAD arrives after the frames are ready.
        ivAuto.setEnabled(false);
        showLoading(true,LOADING_MSG);
        initListener();
    }

    private void initView(Context context) {
        initView(context,400,400);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cycling resumes only if auto mode was on; removing first keeps a single repeating chain.
        if (ivAuto.isSelected()){
            mHandler.removeCallbacks(task);
            mHandler.postDelayed(task, TIMEOUT_MILLS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the task would keep re-posting itself while the view is off screen.
        mHandler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }


    private void initListener() {
        ivPre.setOnClickListener(view -> pre());
        ivNext.setOnClickListener(view -> next());
        // The selected state of ivAuto is the only record of the current mode.
        ivAuto.setOnClickListener(view -> {
            if (ivAuto.isSelected()){
                setMode(MODE.MANUAL);
            }else {
                setMode(MODE.AUTO);
            }
        });
    }

    private void load(int p){
        index = p;
        mHandler.sendEmptyMessage(LOAD);
    }

    private void showLoading(boolean b,String msg){
        if (b){
            ivLoading.setVisibility(VISIBLE);
            ivLoading.setText(msg);
            ivDicom.setVisibility(GONE);
            llControl.setVisibility(GONE);
        }else {
            ivLoading.setVisibility(GONE);
            ivLoading.setText("");
            ivDicom.setVisibility(VISIBLE);
            llControl.setVisibility(VISIBLE);
        }
    }

    /**
     * Wraps backwards, e.g. with 5 frames index 0 becomes 4.
     */
    private void pre(){
        if (indexMax == 0)
            return;
        if (index == 0){
            index = indexMax - 1;
        }else {
            index--;
        }
        load(index);
    }

    /**
     * Wraps forwards, e.g. with 5 frames index 4 becomes 0.
     */
    private void next(){
        if (indexMax == 0)
            return;
        if (index == indexMax - 1)
            index = 0;
        else
            index++;
        load(index);
    }

    private void setMode(MODE m){
        if (m == MODE.AUTO){
            ivAuto.setSelected(true);
            mHandler.removeCallbacks(task);
            // The first automatic step comes after 100 ms, then every 300 ms after that.
            mHandler.postDelayed(task,100);
        } else if (m == MODE.MANUAL){
            mHandler.removeCallbacks(task);
            ivAuto.setSelected(false);
        }
    }

    /**
     * Replaces the frame list rather than appending, sets indexMax to its size and shows frame 0;
     * an empty list leaves indexMax 0 and shows nothing new.
     */
    private void addData(ArrayList<String> data){
        if (mData != null){
            if (mData.size()!=0)
                mData.clear();
        }else {
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        indexMax = mData.size();
        if (mData.size() > 0) {
            load(0);
        }
    }

    /**
     * Starts a list holding only this entry, with indexMax 0, so pre/next ignore it until addData
     * replaces the list.
     */
    private void addFirstData(String path){
        if (mData == null){
            mData = new ArrayList<>();
        }
        mData.clear();
        indexMax = 0;
        index = 0;
        mData.add(path);
    }

    private void loadDicom(String path){
        DicomBean dicomBean = new DicomBean();
        dicomBean.setDicomPath(DicomFilePathSavePath);
        int i = path.lastIndexOf("/");
        // "/x/a.dcm" gives "a", and a path without the suffix such as "/x/a/a" also gives "a";
        // frames then become a_0.png, a_1.png and so on.
        String fileName = path.endsWith(".dcm")?path.substring(i+1,path.length() - 4):path.substring(i+1);
        DicomLoader.getInstance().loaderAsync(mContext, Uri.fromFile(new File(path)), new OnLoaderProcessListener() {
            @Override
            public void onPreLoader(Bitmap bitmap) {
                // The preview is saved under the same name as frame 0, so onLoadAll overwrites it
                // with the full-load copy.
                String path = DicomFilePathSavePath+fileName+"_0.png";
                ImageUtils.save(bitmap,path, Bitmap.CompressFormat.PNG);

                addFirstData(path); //添加第一帧
                mHandler.sendEmptyMessage(LOADFIRST);
            }

            @Override
            public void onLoadAll(List<Bitmap> list) {
                // Writing every frame and then the JSON list lets the next addData call for this
                // name skip decoding.
                ArrayList<String> imgPaths = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Bitmap bitmap = list.get(i);

                    String path = DicomFilePathSavePath+fileName+"_"+i+".png";
                    ImageUtils.save(bitmap,path, Bitmap.CompressFormat.PNG);
                    imgPaths.add(path);
                }
                dicomBean.setImgPaths(imgPaths);
                dicomBean.save();
                addData(imgPaths);
                mHandler.sendEmptyMessage(DISSMISSLOAD);
                // Auto mode starts only once all frames are in mData, so the task never cycles
                // over the single preview.
                setMode(defaultMode);
            }

            @Override
            public void onLoadError(FileNotFoundException e) {
                // On a load error the loading text is shown again and no frames are added.
                mHandler.sendEmptyMessage(SHOWLOAD);
                Log.e(TAG, "onLoadError:  " + e.toString());
            }
        });
    }

    /**
     * 下载
     * @param name  下载文件名
     * @param savePath  保存路径
     */
    private void downloadDicom (String savePath,String name){
        // After the download, loadDicom decodes the file at the path the callback passes.
        download(name, savePath, (path) -> {
            loadDicom(path);
            return null;
        });
    }

    /**
     * 加载Dicom图像
     *
     * 1. 如果已经存在 Json文件 则直接导入
     * 2. 如果不存在Json文件 但是存在目录 则加载Dicom文件
     * 3. 若目录不存在，则下载
     *
     * @param name  名字
     */
    @Override
    public void addData(String name) {
        // All four paths are rebuilt on each call, and DicomBean.save() writes to whichever JSON
        // path was set last.
        DicomRootPath = mContext.getExternalCacheDir().getAbsoluteFile() + File.separator + "DicomCache" + File.separator;
        DicomFilePathSavePath = DicomRootPath + name + File.separator;
        DicomFileSavePath = DicomFilePathSavePath + name;
        DicomFileImgJsonSavePath = DicomFilePathSavePath + "1.json";
        Log.e(TAG, "\nDicomRootPath: "+ DicomRootPath
                +"\nDicomFilePathSavePath: "+ DicomFilePathSavePath
                +"\nDicomFileSavePath: "+ DicomFileSavePath
                +"\nDicomFileImgJsonSavePath: "+ DicomFileImgJsonSavePath);
        if (FileUtils.isFileExists(DicomFilePathSavePath)){
            if (FileUtils.isFileExists(DicomFileImgJsonSavePath)){
                // The saved list is used as-is; this branch does not check that the frame files
                // still exist.
                DicomBean dicomBean = new Gson().fromJson(FileIOUtils.readFile2String(DicomFileImgJsonSavePath), DicomBean.class);
                //导入
                addData(dicomBean.getImgPaths());
                mHandler.sendEmptyMessage(DISSMISSLOAD);
                setMode(defaultMode);
            }else {
                loadDicom(DicomFileSavePath);
            }
        }else {
            downloadDicom(DicomFilePathSavePath,name);
        }
    }

    @Override
    public void set(int width, int height) {
        // Only the image view is resized; the loading text and buttons keep their layout sizes.
        ViewGroup.LayoutParams layoutParams = ivDicom.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        ivDicom.setLayoutParams(layoutParams);
    }

    /**
     * The JSON record holds the frame folder and the ordered frame paths, and Gson both writes it
     * on save and reads it back in addData.
     */
    class DicomBean implements Serializable {
        private String DicomPath;
        private ArrayList<String> imgPaths;

        public String getDicomPath() {
            return DicomPath;
        }

        public void setDicomPath(String dicomPath) {
            DicomPath = dicomPath;
        }

        public ArrayList<String> getImgPaths() {
            return imgPaths;
        }

        public void setImgPaths(ArrayList<String> imgPaths) {
            this.imgPaths = imgPaths;
        }

        public void save(){
            String json = new Gson().toJson(this);
            FileIOUtils.writeFileFromString(DicomFileImgJsonSavePath,json);
        }
    }
}
