/*
 * Shows a file browser screen: a sortable directory list with copy, cut, paste, delete, rename and
 * compress actions on its entries. Every refresh goes through setData, which checks a stored
 * consent flag and the all-files permission before it rebuilds the list from
 * StaticsVariable.getFileList and rewires item clicks. Copy and cut only record the source path
 * and mode in StaticsVariable. The paste button then posts message 1000 to mHandler, which runs
 * the copy on a worker thread, updates a progress dialog from 1100 messages and closes it on 1200.
 * Compression follows the same pattern with messages 2000 and 3000, and most finished actions end
 * in setData(null).
 */
package com.nordavio.szypgf.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.nordavio.szypgf.utils.ZipYsUtils;
import com.nordavio.szypgf.utils.Zloading;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view fields are found in onCreateView, so changeState, setData and the dialogs assume
 * onCreateView has already run for this instance.
 */
public class HomeFragment extends Fragment {

    private TextView title;
    private String type;
    private RecyclerView listView; // 主列表
    private LinearLayout sortDefaultLayout,sortNameLayout,sortDateLayout,sortSizeLayout; //排序按钮
    private TextView sortDefaultText,sortNameText,sortDateText,sortSizeText; //排序按钮内文字
    private ImageView copy; //粘贴按钮
    private TextView pathUrl; //当前目录显示
    private PopupMenu popupMenu; //列表项“更多”按钮弹出菜单

    /**
     * Built again by showNoticeDialog for each paste, and dismissed by message 1200 or by a failed
     * copy.
     */
    private AlertDialog fileProgressdialog; //執行複製剪切时loading框
    private TextView filename,filetitle,percentage,capacity; //複製剪切progressdialog相關內容
    private ProgressBar mProgress; //進度條
    /**
     * Set only when compression starts on message 2000; the 3000 branch checks it for null before
     * dismissing it.
     */
    private ZLoadingDialog loadingDialog = null; //圓圈loading

    /**
     * The same list object is kept for the fragment's life; setData clears and refills it, then
     * hands it to each new adapter.
     */
    List<DirectoryListData> newListData = new ArrayList<>() ; //主列表數據
    private DirectoryListAdapter directoryListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Paste button: copy() shows it, while any menu action or a finished paste hides it. A tap
        // posts an empty message 1000, so the paste starts from mHandler rather than here.
        copy = root.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                message.what = 1000;
                Bundle bundle = new Bundle();
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        });

        //配置默认标签
        sortDefaultLayout = root.findViewById(R.id.mr);
        pathUrl = root.findViewById(R.id.path) ;
        sortDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the shared sort key before changeState, which redraws the tabs and
                // reloads the list; the other three tabs do the same with their own key.
                StaticsVariable.sort = "mr";
                changeState("mr");
            }
        });

        //配置名称标签
        sortNameLayout = root.findViewById(R.id.mc);
        sortNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticsVariable.sort = "mc";
                changeState("mc");
            }
        });

        //配置日期标签
        sortDateLayout = root.findViewById(R.id.rq);
        sortDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticsVariable.sort = "rq";
                changeState("rq");
            }
        });

        //配置大小标签
        sortSizeLayout = root.findViewById(R.id.dx);
        sortSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticsVariable.sort = "dx";
                changeState("dx");
            }
        });

        //标签配置字体
        sortDefaultText = root.findViewById(R.id.mrt);
        sortNameText = root.findViewById(R.id.mct);
        sortDateText = root.findViewById(R.id.rqt);
        sortSizeText = root.findViewById(R.id.dxt);

        //配置主列表
        listView = root.findViewById(R.id.listview);
        SimpleDividerItemDecoration simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity(),20,2);
        listView.addItemDecoration(simpleDividerItemDecoration);

        return root;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads with a null path on every resume, including returns from the photo and video
        // screens this fragment starts.
        setData(null); //界面刷新
    }

    //根据点击按钮做出状态更改
    public void changeState(String state){
        // All four tabs are reset to the unselected look first, then only the tab matching state
        // is highlighted. An unknown state leaves all four unselected but still reloads the list.
        sortDefaultLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutleftdef));
        sortNameLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenterdef));
        sortDateLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenterdef));
        sortSizeLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundrigthdef));
        sortDefaultText.setTextColor(getResources().getColor(R.color.colorPrimary));
        sortNameText.setTextColor(getResources().getColor(R.color.colorPrimary));
        sortDateText.setTextColor(getResources().getColor(R.color.colorPrimary));
        sortSizeText.setTextColor(getResources().getColor(R.color.colorPrimary));

        if(state.equals("mr")){
            sortDefaultLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutleft));
            sortDefaultText.setTextColor(getResources().getColor(R.color.white));
        }else if(state.equals("mc")){
            sortNameLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenter));
            sortNameText.setTextColor(getResources().getColor(R.color.white));
        }else if(state.equals("rq")){
            sortDateLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundcenter));
            sortDateText.setTextColor(getResources().getColor(R.color.white));
        }else if(state.equals("dx")){
            sortSizeLayout.setBackground(getResources().getDrawable(R.drawable.linearlayoutroundrigth));
            sortSizeText.setTextColor(getResources().getColor(R.color.white));
        }
        setData(null);
    }

    //列表数据
    public void setData(String nowPath){
        // The default "no" means a missing value counts as not agreed, so nothing is listed until
        // the flag is stored with another value.
        String readState = PreferenceHelper.readString(getActivity(),"bootstate","no") ;
        if(readState.equals("no")){
            // StaticsVariable.ats is cleared as soon as it is read, so the restricted-features
            // toast shows once until something sets the flag again.
            if(StaticsVariable.ats){
                StaticsVariable.ats = false ;
                BToast.makeText(getActivity(),"您未同意用户协议和用户隐私,app无法获取权限，部分功能受限",Toast.LENGTH_LONG).show();
            }
            return ;
        }
        // Without the all-files permission the list is not touched; the explanation dialog is
        // shown instead, and its agree button starts the request.
        if(!XXPermissions.isGranted(getActivity(),"android.permission.MANAGE_EXTERNAL_STORAGE")){
            permissionDescription() ;
            return ;
        }
        List<DirectoryListData> listData = StaticsVariable.getFileList(getActivity(),nowPath) ;
        // The list is cleared and refilled rather than replaced, so the adapter built below
        // receives the same object.
        newListData.clear();
        for(int i = 0 ; i < listData.size() ; i++){
            newListData.add(listData.get(i));
        }
        pathUrl.setText(StaticsVariable.nowFilePath);

        // A new one-column grid manager and a new adapter are created on every call, so the click
        // listener below is attached again each time.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        directoryListAdapter = new DirectoryListAdapter(getActivity(), newListData);
        listView.setAdapter(directoryListAdapter);
        directoryListAdapter.setOnItemClickListener(new DirectoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type, View view) {
                // The clicked view sits inside the item layout, so its parent is searched for the
                // text views holding the entry's data. filePath drives folder navigation and the
                // video screen's pathid, while filePathUrl drives file operations and the viewers'
                // url.
                View itemView = (View) view.getParent();
                TextView filePathUrl = itemView.findViewById(R.id.filePathUrl);
                TextView filePath = itemView.findViewById(R.id.filePath);
                TextView fileName = itemView.findViewById(R.id.file_name);
                TextView fileExtension = itemView.findViewById(R.id.fileExtension);
                LinearLayout gd = itemView.findViewById(R.id.gd);
                String extension = fileExtension.getText().toString();
                List<String> picListExtension = Arrays.asList(StaticsVariable.pic);
                List<String> videoListExtension = Arrays.asList(StaticsVariable.video);
                // The gd type is the row's more button: it opens the action menu anchored to that
                // button instead of opening the entry.
                if(type.equals("gd")){
                    System.out.println(filePath.getText().toString().trim());
                    popupMenu = new PopupMenu(getActivity(), gd);
                    popupMenu.inflate(R.menu.menu);
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Every menu choice hides the paste button first; copy and cut show it
                            // again through copy().
                            copy.setVisibility(View.GONE);
                            switch (menuItem.getItemId()){
                                case R.id.fz :
                                    // Mode "0" is copy and "1" is cut; only "1" makes the 1200
                                    // handler delete the source after pasting.
                                    copy(filePathUrl.getText().toString().trim(),"0");
                                    return true;
                                case R.id.jq :
                                    copy(filePathUrl.getText().toString().trim(),"1");
                                    return true;
                                case R.id.del :
                                    String dlpath = filePathUrl.getText().toString().trim();
                                    File file = new File(dlpath);
                                    confirmDelete(file);
                                    return true;
                                case R.id.yasuo :
                                    // Compression reuses the shared copy path and forces mode "0",
                                    // so any earlier cut selection is replaced and cannot be
                                    // deleted by a later paste completion.
                                    StaticsVariable.copypath = filePathUrl.getText().toString().trim();
                                    StaticsVariable.copytype = "0";

                                    Message message = new Message();
                                    message.what = 2000;
                                    Bundle bundle = new Bundle();
                                    message.setData(bundle);
                                    mHandler.sendMessage(message);
                                    return true;
                                case R.id.cmm:
                                    folderRename(filePathUrl.getText().toString().trim());
                                    return true;
                            }
                            return true;
                        }
                    });
                }else if(extension.equals("folder")){
                    setData(filePath.getText().toString().trim());
                }else if(picListExtension.contains(extension.toUpperCase())){
                    //跳转图片浏览
                    Intent intent = new Intent(getActivity(), PhotoBrowseActivity.class);
                    intent.putExtra("url" , filePathUrl.getText().toString());
                    // Started for a result with request code 3000; onResume reloads the list when
                    // the user comes back.
                    startActivityForResult(intent,3000);
                }else if(videoListExtension.contains(extension.toUpperCase())){
                    //跳转视频浏览
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("pathid" , filePath.getText().toString());
                    intent.putExtra("url" , filePathUrl.getText().toString());
                    intent.putExtra("type" , "video") ;
                    startActivity(intent);
                }
                
            }
        });

    }
    
    //未获取权限提示
    public void permissionDescription(){
        // The dialog cannot be dismissed by back or outside taps, so one of its two buttons must
        // close it. Agree passes mHandler to XXPermissionsUtils.checkPermissions.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create() ;
        View promptsView = View.inflate(getActivity(), R.layout.qx_diloag, null);
        TextView btnSubmit = promptsView.findViewById(R.id.ty);
        TextView btnCancel = promptsView.findViewById(R.id.jj);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XXPermissionsUtils.checkPermissions(getActivity(),mHandler);
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        Window dialog_window = dialog.getWindow();
        dialog_window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        dialog_window.getDecorView().setPadding(0,dialog_window.getDecorView().getPaddingTop(),0,0);
        // The dialog takes 90% of the screen width, for example 972 pixels on a display 1080
        // pixels wide.
        lp.width = (int)(display.getWidth() * 0.9);
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setView(promptsView);
        dialog.show();
    }

    /**
     * Only records the source path and mode and shows the paste button; no file is touched until
     * the paste button posts message 1000.
     */
    public void copy(String name,String type){
        StaticsVariable.copypath = name;
        StaticsVariable.copytype = type;
        copy.setVisibility(View.VISIBLE);
        if(type.equals("0")) {
            BToast.makeText(getActivity(), "文件已复制,点击右上角进行粘贴", Toast.LENGTH_LONG).show();
        }else {
            BToast.makeText(getActivity(), "文件已剪切,点击右上角进行粘贴", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletion runs only from the confirm button, on the main thread, through the recursive
     * deleteFolder.
     */
    public void confirmDelete(File file){
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create() ;
        View promptsView = View.inflate(getActivity(), R.layout.del_diloag, null);
        TextView btnCancel = promptsView.findViewById(R.id.qx);
        TextView btnSubmit = promptsView.findViewById(R.id.qd);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                deleteFolder(file);
                // deleteFolder returns nothing, so the result toast is chosen by whether the path
                // still exists afterwards.
                setData(null);
                BToast.makeText(getActivity(), file.exists() ? "删除失败" : "删除成功", Toast.LENGTH_LONG).show();
            }
        });
        Window dialog_window = dialog.getWindow();
        dialog_window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        dialog_window.getDecorView().setPadding(0,dialog_window.getDecorView().getPaddingTop(),0,0);
        lp.width = (int)(display.getWidth() * 0.8);
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setView(promptsView);
        dialog.show();
    }

    /**
     * Renames the last segment of oldPath to the typed name and keeps the old extension, for files
     * and folders alike.
     */
    public void folderRename(String oldPath){
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create() ;
        View promptsView = View.inflate(getActivity(), R.layout.folder_rename, null);
        LinearLayout cancel = promptsView.findViewById(R.id.cancel);
        LinearLayout determine = promptsView.findViewById(R.id.determine);
        TextView folder_name = promptsView.findViewById(R.id.folder_name);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is blank after trimming is refused, and the dialog stays open.
                if(folder_name.getText().toString().trim().equals("")){
                    BToast.makeText(getActivity(), "文件夹名不能为空", Toast.LENGTH_LONG).show();
                    return ;
                }
                String newName = oldPath ;
                // For example, "/sdcard/a/photo.jpg" renamed to "trip" gives onlyName "photo.jpg"
                // and parentPath "/sdcard/a/", so the result is "/sdcard/a/trip.jpg".
                // "/sdcard/a/docs" becomes "/sdcard/a/trip". "x.tar.gz" keeps only ".gz", and
                // ".nomedia" counts as all extension, so "trip.nomedia" results.
                String onlyName = newName.substring(newName.lastIndexOf("/")+1, newName.length());
                // 只替换路径最后一段，保留扩展名
                String parentPath = newName.substring(0, newName.lastIndexOf("/")+1);
                if(onlyName.lastIndexOf(".") > -1){
                    newName = parentPath + folder_name.getText().toString().trim() + onlyName.substring(onlyName.lastIndexOf("."));
                }else {
                    newName = parentPath + folder_name.getText().toString().trim();
                }

                File file = new File(oldPath);
                File newFile = new File(newName);
                // File.renameTo reports failure by returning false. Then the list is left as it
                // was, a toast is shown, and the dialog still closes.
                boolean result = file.renameTo(newFile) ;
                if(result){
                    setData(null);
                }else {
                    BToast.makeText(getActivity(), "重命名失败", Toast.LENGTH_LONG).show();
                }

                dialog.cancel();
            }
        });
        Window dialog_window = dialog.getWindow();
        dialog_window.setGravity(Gravity.CENTER);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        dialog_window.getDecorView().setPadding(0,dialog_window.getDecorView().getPaddingTop(),0,0);
        lp.width = (int)(display.getWidth() * 0.9);
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the other dialogs, this one can be closed by back or by an outside tap.
        dialog.setCancelable(true);
        dialog.setView(promptsView);
        dialog.show();
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment,
     * and the worker threads reach the views only by sending messages or posting to it. The codes
     * are 1000 paste start, 1100 progress, 1200 paste done, 2000 compress start and 3000 compress
     * done.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {

                // The progress dialog is built before the worker starts, so its views exist when
                // the first 1100 message arrives.
                showNoticeDialog() ;
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        // The target is the current folder plus the fixed copy prefix and the
                        // source's last segment. For example, "/sdcard/a/b.txt" pasted into
                        // "/sdcard/c" becomes "/sdcard/c/" followed by the prefix and "b.txt".
                        String filename = StaticsVariable.copypath.substring(StaticsVariable.copypath.lastIndexOf("/")+1,StaticsVariable.copypath.length());
                        RateOfProgressManager model = new RateOfProgressManager(mHandler, getActivity(), StaticsVariable.copypath, StaticsVariable.nowFilePath+"/复制-"+filename, "11111");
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

            } else if (msg.what == 1100) {

                // The Bundle carries the percent as an int plus optional title, path and capacity
                // strings; a missing int reads as 0.
                Bundle bundle = msg.getData();
                int progress = bundle.getInt("progress");
                String title_file = bundle.getString("title") ;
                String filename_ = bundle.getString("path");
                String capacity_ = bundle.getString("capacity");
                if (progress == 0) {
                    percentage.setText("0%");
                }else {
                    percentage.setText(progress+"%");
                }
                // Only non-empty strings overwrite the labels, so an update carrying just a
                // percent keeps the last title, file name and capacity.
                if(capacity_ != null && !"".equals(capacity_)) capacity.setText(capacity_);
                if(title_file != null && !"".equals(title_file)) filetitle.setText(title_file);
                if(filename_ != null && !"".equals(filename_)) filename.setText(filename_);
                mProgress.setProgress(progress);

            } else if (msg.what == 1200) {
                // For a cut, the source is deleted only after the copy has finished, and the
                // shared path and mode are cleared. For a copy they stay set, though the paste
                // button is hidden.
                fileProgressdialog.dismiss();
                if(StaticsVariable.copytype.equals("1")){
                    File file = new File(StaticsVariable.copypath);
                    deleteFolder(file) ;
                    StaticsVariable.copypath = "";
                    StaticsVariable.copytype = "";
                }
                copy.setVisibility(View.GONE);
                setData(null);
            } else if (msg.what == 2000) {
                // The spinner is stored in loadingDialog so the 3000 message can close it once the
                // archive is written.
                loadingDialog = Zloading.createLoading(getActivity()) ;
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        try {
                            // The archive name is the source's last segment up to its final dot.
                            // For example, "/sdcard/a/b.tar.gz" gives "b.tar.rar" and
                            // "/sdcard/a/docs" gives "docs.rar", both placed in the current
                            // folder.
                            String filename = StaticsVariable.copypath.substring(StaticsVariable.copypath.lastIndexOf("/")+1,StaticsVariable.copypath.length());
                            if(filename.lastIndexOf(".") > -1){
                                filename = filename.substring(0,filename.lastIndexOf("."));
                            }
                            ZipYsUtils.ZipFolder(StaticsVariable.copypath,StaticsVariable.nowFilePath+"/"+filename+".rar");
                            Message message = new Message();
                            message.what = 3000;
                            Bundle bundle = new Bundle();
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            mHandler.post(() -> BToast.initToast(getActivity(), "压缩失败"));
                        }
                    }
                }).start();

            } else if (msg.what == 3000) {
                // The completion toast and dismissal depend on the spinner having been created,
                // but the list is reloaded either way.
                if (loadingDialog != null) {
                    BToast.initToast(getActivity(), "操作完成");
                    loadingDialog.dismiss();
                }
                setData(null);
            }
        }
    };

    // 复制进度
    public void showNoticeDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View textEntryView = inflater.inflate(R.layout.rateofprogress_diloag, null);
        filetitle = textEntryView.findViewById(R.id.t_title);
        filename = textEntryView.findViewById(R.id.filename);
        percentage = textEntryView.findViewById(R.id.percentage);
        capacity = textEntryView.findViewById(R.id.capacity);
        mProgress = textEntryView.findViewById(R.id.progressBar);
        mProgress.setProgress(0);

        fileProgressdialog = new AlertDialog.Builder(getActivity()).setView(textEntryView).create();

        fileProgressdialog.setCancelable(false);
        fileProgressdialog.setCanceledOnTouchOutside(false);
        Window dialog_window = fileProgressdialog.getWindow();
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        dialog_window.setGravity(Gravity.CENTER);
        // The display size comes from the dialog window's own window manager, and the width is 80%
        // of it, for example 864 pixels on a 1080-pixel display.
        Display display = dialog_window.getWindowManager().getDefaultDisplay();
        dialog_window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_window.getDecorView().setPadding(0,dialog_window.getDecorView().getPaddingTop(),0,0);
        lp.width = (int)(display.getWidth() * 0.8);
        lp.dimAmount=0.6f;
        // Writing the attributes back applies the width and dim amount before show.
        dialog_window.setAttributes(lp);


        fileProgressdialog.show();

    }

    /**
     * 递归删除文件夹
     */
    public void deleteFolder(File file) {
        // Deletes depth first: children are removed before their folder, since File.delete fails
        // on a directory that is not empty. If listFiles returns null, the children are skipped
        // and only the folder itself is tried.
        if (file.isDirectory()) {
            // 如果是文件夹，递归删除子文件夹和文件
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    deleteFolder(childFile);
                }
            }
        }
        // 删除文件夹和文件
        file.delete();
    }

}
