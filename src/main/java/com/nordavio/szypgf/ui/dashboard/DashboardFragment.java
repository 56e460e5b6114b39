/*
 * Shows a file-browser screen: a sortable list of the current directory, plus copy, cut, paste,
 * delete, rename and archive extraction on its entries. Row taps and popup-menu actions either
 * change the shared StaticsVariable fields (copypath, copytype, sort) or post numbered messages to
 * mHandler. The handler then runs the paste or extraction on a worker thread, updates the progress
 * dialog, and reloads the list through setData. Listing only happens after the stored "bootstate"
 * preference has been set to something other than "no" and the manage-external-storage permission
 * is granted; otherwise a notice or permission dialog appears instead.
 */
package com.nordavio.szypgf.ui.dashboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.nordavio.szypgf.PhotoBrowseActivity;
import com.nordavio.szypgf.R;
import com.nordavio.szypgf.VideoPlayActivity;
import com.nordavio.szypgf.utils.BToast;
import com.nordavio.szypgf.utils.DirectoryListAdapter;
import com.nordavio.szypgf.utils.DirectoryListData;
import com.nordavio.szypgf.utils.PreferenceHelper;
import com.nordavio.szypgf.utils.RateOfProgressManager;
import com.nordavio.szypgf.utils.SimpleDividerItemDecoration;
import com.nordavio.szypgf.utils.StaticsVariable;
import com.nordavio.szypgf.utils.XXPermissionsUtils;
import com.nordavio.szypgf.utils.ZipFileUtil;
import com.nordavio.szypgf.utils.Zloading;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardFragment  extends Fragment {
    private TextView title;
    private PopupMenu popupMenu;
    private ProgressBar mProgress;
    private TextView  percentage,filetitle,filename,capacity;
    private AlertDialog fileProgressdialog;
    private ZLoadingDialog loadingDialog=null;
    private ImageView copy;//粘贴按钮
    private LinearLayout mr,mc,rq,dx;//排序选项
    private TextView mrt,mct,rqt,dxt;//排序txt
    private TextView pathUrl;
    private RecyclerView listView;
    private DirectoryListAdapter directoryListAdapter;
    private String type;
    /**
     * Kept as one list instance: setData clears and refills it, then hands it to a new adapter, so
     * the adapter always sees the latest directory contents.
     */
    List<DirectoryListData> newListData = new ArrayList<>();
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and newer, the activity window is laid out under the status bar, and the
            // bar is painted transparent so the fragment's header shows through it.
            Window window = getActivity().getWindow();
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lay out behind the status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
           window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置bar的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status-bar color setter, so the window only gets the
            // translucent-status flag there.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        copy=root.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paste button does no work itself; it posts code 1000 so that the paste
                // starts from mHandler, like the handler's other operations.
                Message message=new Message();
                message.what=1000;
                Bundle bundle=new Bundle();
                message.setData(bundle);
                mHandler.sendMessage(message);

            }
        });
        mr=root.findViewById(R.id.mr) ;
        pathUrl=root.findViewById(R.id.path) ;
        mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort option stores its key in the shared StaticsVariable.sort field first,
                // and then changeState restyles the tabs and reloads the list.
                StaticsVariable.sort="mr";
                changeState("mr");
            }
        });
        mc=root.findViewById(R.id.mc) ;
        mc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticsVariable.sort="mc";
                changeState("mc");
            }
        });
        rq=root.findViewById(R.id.rq) ;
        rq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticsVariable.sort="rq";
                changeState("rq");
            }
        });
        dx=root.findViewById(R.id.dx) ;
        dx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticsVariable.sort="dx";
                changeState("dx");
            }
        });
        mrt=root.findViewById(R.id.mrt) ;
        mct=root.findViewById(R.id.mct) ;
        rqt=root.findViewById(R.id.rqt) ;
        dxt=root.findViewById(R.id.dxt) ;
        listView=root.findViewById(R.id.listview);
        listView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 20, 2));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any stored "bootstate" other than the default "no" reloads the current directory on
        // every resume, so changes made by other screens show up.
        String readState=PreferenceHelper.readString(getActivity(),"bootstate","no");
        if(!readState.equals("no")){
            setData(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("--------");
    }
    /**
     * description:切换状态
     */
    public void changeState(String sort){

        // Every tab is first reset to its unselected drawable and colorPrimary text, so that only
        // the chosen tab ends up highlighted. An unknown key leaves all four tabs unselected.
        mr.setBackground(getResources().getDrawable(R.drawable.linearlayoutleftdef));
        mc.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenterdef));
        rq.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenterdef));
        dx.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundrigthdef));
        mrt.setTextColor(getResources().getColor(R.color.colorPrimary));
        mct.setTextColor(getResources().getColor(R.color.colorPrimary));
        rqt.setTextColor(getResources().getColor(R.color.colorPrimary));
        dxt.setTextColor(getResources().getColor(R.color.colorPrimary));

        if(sort.equals("mr")){
            mr.setBackground(getResources().getDrawable(R.drawable.linearlayoutleft));
            mrt.setTextColor(getResources().getColor(R.color.white));
        }else if(sort.equals("mc")){
            mc.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenter));
            mct.setTextColor(getResources().getColor(R.color.white));
        }else if(sort.equals("rq")){
            rq.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenter));
            rqt.setTextColor(getResources().getColor(R.color.white));
        }else if(sort.equals("dx")){
            dx.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundrigth));
            dxt.setTextColor(getResources().getColor(R.color.white));
        }
        // Passing null reloads the directory held in shared state rather than a new path.
        setData(null);
    }

    /**
     * description:加载目录文件列表
     */
    public void setData(String path) {
        // Listing depends on the "bootstate" preference: the default "no" blocks it completely.
        String readState = PreferenceHelper.readString(getActivity(), "bootstate", "no");
        if (readState.equals("no")) {
            // StaticsVariable.gts limits the restriction toast to one showing; clearing it keeps
            // later reloads silent.
            if(StaticsVariable.gts) {

                BToast.makeText(getActivity(), "您未同意用户协议和用户隐私,app无法获取权限，部分功能受限", Toast.LENGTH_LONG).show();
                StaticsVariable.gts=false;
            }
        } else {

            // Without the manage-external-storage permission, nothing is listed and the
            // explanation dialog is shown instead.
            if(XXPermissions.isGranted(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")){

                List<DirectoryListData> listData=StaticsVariable.getjyFileList(getActivity(),path);
                // The fetched entries are copied into the shared list, replacing the previous
                // directory's contents.
                newListData.clear();
                for(int i=0;i<listData.size();i++){
                    newListData.add(listData.get(i));
                }

                // The path label shows StaticsVariable.nowjyFilePath as it stands after the list
                // is fetched.
                pathUrl.setText(StaticsVariable.nowjyFilePath);
                listView.setLayoutManager(new GridLayoutManager(getActivity(),1));
                // A new adapter and click listener are built on every reload, so the listener
                // always reads the rows currently shown.
                directoryListAdapter=new DirectoryListAdapter(getActivity(),newListData);
                listView.setAdapter(directoryListAdapter);
                directoryListAdapter.setOnItemClickListener(new DirectoryListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, String type, View parentView) {

                        // The row's data comes from hidden sibling TextViews in the clicked view's
                        // parent: the full path, the folder path, the name and the extension. It
                        // is not read from the position.
                        View v=(View)parentView.getParent();
                        TextView filePathUrl=v.findViewById(R.id.filePathUrl);
                        TextView filePath=v.findViewById(R.id.filePath);
                        TextView file_name=v.findViewById(R.id.file_name);
                        TextView fileExtension=v.findViewById(R.id.fileExtension);
                        LinearLayout gd=v.findViewById(R.id.gd);
                        String ext=fileExtension.getText().toString();
                        // The extension is compared in upper case, so "jpg" and "JPG" both match
                        // if StaticsVariable.pic holds upper-case entries.
                        List<String> pic = Arrays.asList(StaticsVariable.pic);
                        List<String> video = Arrays.asList(StaticsVariable.video);
                        // Type "gd" is the row's action button, which opens the popup menu. Any
                        // other type is treated as a tap on the row itself.
                        if(type.equals("gd")){// 操作按钮

                            System.out.println(filePath.getText().toString().trim());
                            popupMenu = new PopupMenu(getActivity(), gd);
                            // 加载菜单布局
                            popupMenu.inflate(R.menu.jymenu);
                            // 显示菜单
                            popupMenu.show();
                            // 设置菜单项点击事件
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Every menu choice hides the paste button first; copy and cut
                                    // show it again through copy().
                                    copy.setVisibility(View.GONE);
                                    switch (item.getItemId()) {
                                        case R.id.fz:

                                            // Copy and cut differ only in the type code stored,
                                            // "0" or "1". The actual transfer waits until the
                                            // paste button is pressed.
                                            copy(filePathUrl.getText().toString().trim(),"0");
                                            break;
                                        case R.id.jq:
                                            copy(filePathUrl.getText().toString().trim(),"1");
                                            break;
                                        case R.id.del:
                                            String delJyPath=filePathUrl.getText().toString().trim();
                                            File files=new File(delJyPath);
                                            confirmDelete(files);
                                            break;
                                        case R.id.yasuo:
                                            // Only the exact lower-case extensions "rar" and "zip"
                                            // pass, so "ZIP" gets the not-an-archive toast.
                                            if(fileExtension.getText().toString().equals("rar")||fileExtension.getText().toString().equals("zip")){
                                                // Extraction reuses the shared copypath and sets
                                                // copytype to "0", which replaces any pending copy
                                                // or cut source.
                                                StaticsVariable.copypath =filePathUrl.getText().toString().trim();
                                                StaticsVariable.copytype ="0";
                                                Message message=new Message();
                                                message.what=2000;
                                                Bundle bundle=new Bundle();
                                                message.setData(bundle);
                                                mHandler.sendMessage(message);
                                            }else{
                                                BToast.makeText(getActivity(), "当前文件不是压缩文件", Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                        case R.id.cmm:
                                            String moveJyPath=filePathUrl.getText().toString().trim();
                                            folderRename(moveJyPath);
                                            break;
                                    }
                                    return true;
                                }
                            });
                        }else{
                            // A folder row opens that folder by passing its path to setData; other
                            // extensions outside the photo and video lists do nothing.
                            if(ext.equals("folder")){
                                setData(filePath.getText().toString().trim());
                            }else if(pic.contains(ext.toUpperCase())){// 是照片
                                // 打开照片页面
                                Intent intent=new Intent(getActivity(),PhotoBrowseActivity.class);
                                intent.putExtra("url",filePathUrl.getText().toString());
                                // The photo page is opened with request code 3000, the same number
                                // that mHandler uses for extraction-done.
                                startActivityForResult(intent,3000);
                            }else if(video.contains(ext.toUpperCase())){// 是视频
                                // 打开视频页面

                                Intent intent=new Intent(getActivity(),VideoPlayActivity.class);
                                intent.putExtra("pathid",filePath.getText().toString());
                                intent.putExtra("url",filePathUrl.getText().toString());
                                intent.putExtra("type","video");
                                startActivity(intent);

                            }

                        }
                    }
                });
            }else{
                // Reached only after the agreement check has passed but the storage permission is
                // still missing.
                permissionDescription();
            }


        }
    }

    /**
     * The dialog cannot be dismissed with the back key. Agreeing hands mHandler to
     * XXPermissionsUtils.checkPermissions, and declining only closes it. The width is 90% of the
     * display, e.g. 972 px on a 1080-px screen.
     */
    public void permissionDescription() {

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View qxview=View.inflate(getActivity(),R.layout.qx_diloag,null);
        TextView ty=qxview.findViewById(R.id.ty);
        TextView jj=qxview.findViewById(R.id.jj);

        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mHandler is passed along so the permission helper can post back to this
                // fragment.
                XXPermissionsUtils.checkPermissions(getActivity(),mHandler);
                dialog.cancel();
            }
        });
        jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //=====================设置宽度==========================//
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, 0);
        lp.width = (int) (display.getWidth() * 0.9); // 设置dialog宽度为屏幕的0.9
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setView(qxview);
        //===========================================================
        dialog.show();
    }


    public void copy(String copypath,String copytype){
        // The source and mode are kept in static fields, so they outlive this call until a paste,
        // a cut or extraction replaces or clears them.
        StaticsVariable.copypath =copypath;
        StaticsVariable.copytype =copytype;// 1 剪切   0 复制
        copy.setVisibility(View.VISIBLE);
        // Only "0" gets the copy toast; any other type code gets the cut toast.
        if(copytype.equals("0")){
            BToast.makeText(getActivity(), "文件已复制,点击右上角进行粘贴", Toast.LENGTH_LONG).show();
        }else{
            BToast.makeText(getActivity(), "文件已剪切,点击右上角进行粘贴", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment. Codes: 1000 starts a paste, 1100 updates progress, 1200 ends a
     * paste, 2000 starts extraction and 3000 ends it.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {

            // The progress dialog has to exist before the worker starts, because code 1100 writes
            // into the views that showNoticeDialog assigns.
            if(msg.what==1000){
                showNoticeDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The file name is the text after the last "/". For example, "/sd/a/b.txt"
                        // gives "b.txt". A path with no "/" gives lastIndexOf -1, plus 1 = 0, so
                        // the whole string is used.
                        String filename= StaticsVariable.copypath.substring(StaticsVariable.copypath.lastIndexOf("/")+1,StaticsVariable.copypath.length());
                        // The destination is the current directory plus a fixed prefix and the
                        // source name, for example nowjyFilePath + "/复制-b.txt". The handler is
                        // passed so the manager can report progress and completion.
                        RateOfProgressManager  model=new RateOfProgressManager(mHandler,getActivity(), StaticsVariable.copypath, StaticsVariable.nowjyFilePath+"/复制-"+filename,"11111");
                        try {
                            model.startrun();
                        } catch (RuntimeException e) {
                            // A failed copy (a folder, say) closes the dialog and keeps the source.
                            mHandler.post(() -> {
                                fileProgressdialog.dismiss();
                                BToast.initToast(getActivity(), "粘贴失败");
                            });
                        }

                    }
                }).start();


            }else if(msg.what==1100){// 更新进度
                // A progress message carries an int "progress" and optional "title", "path" and
                // "capacity" strings in its bundle.
                Bundle bundle=msg.getData();
                int progress=bundle.getInt("progress");
                String txt_t=bundle.getString("title");
                String txt_n=bundle.getString("path");
                String txt_c=bundle.getString("capacity");
                if(percentage==null){
                    percentage.setText("0%");
                }else{
                    percentage.setText(progress+"%");
                }
                // Null or empty strings leave the current label unchanged, so a message can update
                // only the percentage.
                if(txt_c!=null&&!"".equals(txt_c)){
                    capacity.setText(txt_c);
                }

                if(txt_t!=null&&!"".equals(txt_t))
                    filetitle.setText(txt_t);

                if(txt_n!=null&&!"".equals(txt_n))
                    filename.setText(txt_n);

                // The bar gets the same value as the percentage text, for example 42 for "42%".
                mProgress.setProgress(progress);
            }else if(msg.what==1200){//粘贴完成
                // On completion, a cut deletes its source recursively and clears the shared copy
                // state. A copy keeps copypath but hides the paste button, so it cannot be pasted
                // again from here.
                fileProgressdialog.dismiss();
                if(StaticsVariable.copytype.equals("1")){ //剪切文件
                    File deleteFr=new File(StaticsVariable.copypath);
                    deleteFolder(deleteFr);
                    StaticsVariable.copypath ="";
                    StaticsVariable.copytype ="";
                }
                // In both cases the list is reloaded so the new entry shows in the current
                // directory.
                copy.setVisibility(View.GONE);
                setData(null);

            }else if(msg.what==2000){
                // The archive is extracted into a folder named after it with only the last
                // extension removed. For example, "/d/pack.zip" goes to "/d/pack/", and "a.tar.gz"
                // gives "a.tar". If extraction throws (a rar or a broken archive), the dialog is
                // closed, a toast says so and code 3000 is not sent.
                loadingDialog=Zloading.createLoading(getActivity());

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String filename= StaticsVariable.copypath.substring(StaticsVariable.copypath.lastIndexOf("/")+1,StaticsVariable.copypath.length());
                        if(filename.lastIndexOf(".")>-1){
                            int index=filename.lastIndexOf(".");
                            filename=filename.substring(0,index);
                        }
                        System.out.println("----------------------");
                        System.out.println(StaticsVariable.copypath+"----------------------");
                        System.out.println(StaticsVariable.nowjyFilePath+"----------------------");
                        try {
                            // The target folder is created first, so extraction writes into an
                            // existing directory even when the archive holds no folder entries.
                            File  targetFolder = new File(StaticsVariable.nowjyFilePath+"/"+filename+"/");
                            if (!targetFolder.exists()) {
                                targetFolder.mkdirs();
                            }

                            ZipFileUtil.upZipFile(new File(StaticsVariable.copypath), StaticsVariable.nowjyFilePath+"/"+filename+"/");
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            mHandler.post(() -> BToast.initToast(getActivity(), "解压失败"));
                            return;
                        }

                        Message message=new Message();
                        message.what=3000;
                        Bundle bundle=new Bundle();
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                }).start();

            }else if(msg.what==3000){
                // The toast appears only if an extraction dialog was created; the list is reloaded
                // in either case.
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                    BToast.initToast(getActivity(),"操作完成");
                }

                setData(null);
            }
        }};
    /**
     * description:删除文件
     */
    public void confirmDelete(File file){

        // Cancel only closes the dialog. Confirm deletes recursively, reloads, then chooses the
        // toast from whether the path still exists.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View delLayout=View.inflate(getActivity(),R.layout.del_diloag,null);
        TextView qx=delLayout.findViewById(R.id.qx);
        TextView qd=delLayout.findViewById(R.id.qd);


        qx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                deleteFolder(file);
                setData(null);
                // Success is judged by file.exists() after the delete, since deleteFolder returns
                // nothing.
                BToast.makeText(getActivity(), file.exists() ? "删除失败" : "删除成功", Toast.LENGTH_LONG).show();
            }
        });

        //=====================设置宽度==========================//
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, 0);
        // For example, a 1080-px-wide display gives a dialog 864 px wide.
        lp.width = (int) (display.getWidth() * 0.8); // 设置dialog宽度为屏幕的0.8
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setView(delLayout);
        //===========================================================
        dialog.show();


    }


    /**
     * description:重命名
     */
    public void folderRename(final String file){

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View cmmlayout=View.inflate(getActivity(),R.layout.folder_rename,null);
        LinearLayout qx=cmmlayout.findViewById(R.id.cancel);
        LinearLayout qd=cmmlayout.findViewById(R.id.determine);
        final TextView folder_name=cmmlayout.findViewById(R.id.folder_name);
        qx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or all-space name shows a toast and returns without closing the dialog,
                // so the user can type again.
                if(folder_name.getText().toString().trim().equals("")){

                    BToast.makeText(getActivity(), "文件夹名不能为空", Toast.LENGTH_LONG).show();
                    return;

                }else {
                    String filepath = "";
                    // Example: "/d/a.txt" renamed to "b" becomes "/d/b.txt", and the folder
                    // "/d/photos" renamed to "x" becomes "/d/x". A name with only a leading dot,
                    // such as ".nomedia", counts it all as the extension, giving "/d/b.nomedia".
                    int index = file.lastIndexOf("/");
                    String fname = file.substring(index + 1, file.length());
                    int lastIndex = fname.lastIndexOf(".");
                    // 只替换最后一段文件名，保留所在目录和扩展名
                    if (lastIndex > -1) {
                        filepath = file.substring(0, index + 1) + folder_name.getText().toString().trim() + fname.substring(lastIndex);
                    } else {
                        filepath = file.substring(0, index + 1) + folder_name.getText().toString().trim();
                    }

                    File oldFile = new File(file);
                    File newFile = new File(filepath);
                    // File.renameTo returns false on failure, and then the toast is shown. The
                    // list is reloaded only when the rename succeeds.
                    if (!oldFile.renameTo(newFile)) {
                        BToast.makeText(getActivity(), "重命名失败", Toast.LENGTH_LONG).show();

                    } else {
                        setData(null);

                    }
                }
                // Reached after either outcome, so the dialog closes whether the rename worked or
                // not.
                dialog.cancel();
            }
        });

        //=====================设置宽度==========================//
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, 0);
        lp.width = (int) (display.getWidth() * 0.9); // 设置dialog宽度为屏幕的0.9
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the delete and permission dialogs, this one can be dismissed with the back key.
        dialog.setCancelable(true);
        dialog.setView(cmmlayout);
        //===========================================================
        dialog.show();
    }

    /**
     * description:递归删除文件夹
     */
    public void deleteFolder(File folder) {


        // Children are deleted first because File.delete does not remove a non-empty directory.
        // listFiles can return null on an I/O error, and then the children are skipped.
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFolder(file);
                }
            }
        }

        // Runs for files and directories alike. Its boolean result is not used, so a failure shows
        // only if the caller checks the path afterwards.
        folder.delete();
    }

    /**
     * description:复制进度框
     */
    public  void showNoticeDialog() {

        // 构造对话框
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Assigns the fields that code 1100 updates, so each paste rebinds them to the new
        // dialog's views.
        View v = inflater.inflate(R.layout.rateofprogress_diloag, null);
        filetitle=v.findViewById(R.id.t_title);
        filename=v.findViewById(R.id.filename);
        percentage=v.findViewById(R.id.percentage);
        capacity=v.findViewById(R.id.capacity);
        mProgress = v.findViewById(R.id.progressBar);
        mProgress.setProgress(0);
        fileProgressdialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        fileProgressdialog.setCancelable(false);// 不可以用“返回键”取消
        fileProgressdialog.setCanceledOnTouchOutside(false);// 不可以取消
        Window window = fileProgressdialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置对话框大小

        window.setGravity(Gravity.CENTER);
        // Width is taken from the dialog window's own display: 0.8 of the width, for example 864
        // px on a 1080-px screen.
        Display display = window.getWindowManager().getDefaultDisplay();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, 0);
        lp.width = (int) (display.getWidth() * 0.8); // 设置dialog宽度为屏幕的0.8
        lp.dimAmount = 0.6f;
        // The changed width and dim are applied to the window before show().
        window.setAttributes(lp);
        fileProgressdialog.show();

    }
}
