/*
 * Binds the DirectoryListData entries that FileHelper.getFolder builds to RecyclerView rows. Each
 * row shows the name, the size text and an icon chosen from the extension, and also fills views
 * holding the path and extension. Taps on a row's folderlist area and on its gd area go to one
 * OnItemClickListener with the bound position and the type "list" or "gd". setOnItemClickListener
 * must therefore be called before any row can be tapped. mList is kept as given, so callers change
 * the data by editing that list and notifying the adapter.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.szypgf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirectoryListAdapter extends RecyclerView.Adapter<DirectoryListAdapter.DataViewHolder> {
    /**
     * One entry of 100 per list item, filled by initHeight when the adapter is attached to a
     * RecyclerView.
     */
    private ArrayList<Integer> mHeight;
    protected OnItemClickListener mItemClickListener;
    private RecyclerView recyclerView;
    private List<DirectoryListData> mList;
    private Context mContext;

    public DirectoryListAdapter() {
    }

    public DirectoryListAdapter(Context context, List<DirectoryListData> list) {
        mContext = context;
        mList = list;
    }


    /**
     * Replaces mHeight with mList.size() copies of 100, e.g. 3 items give [100, 100, 100]; it is
     * sized to the list as it is at the time of the call.
     */
    public ArrayList<Integer> initHeight() {
        mHeight = new ArrayList<Integer>();
        for (int i = 0; i < mList.size(); i++) {
            mHeight.add(100);
        }
        return mHeight;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's params, so the row is given full
        // width and content height explicitly.
        View v = LayoutInflater.from(mContext).inflate(R.layout.directory_list_item, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//这个应该是父控件的宽
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        // Extensions are upper-cased before they are matched against pic and video, so
        // StaticsVariable must hold those in upper case. txt, zip, rar and folder below are
        // compared exactly, so "TXT" falls through to the default icon.
        List<String> pics = Arrays.asList(StaticsVariable.pic);
        List<String> video = Arrays.asList(StaticsVariable.video);
        holder.filePath.setText(mList.get(position).getFileName());
        holder.file_name.setText(mList.get(position).getFileName());
        // The parent entry from getFolder carries no size text, so this check skips it.
        if (mList.get(position).getSize()!= null){
            holder.file_size.setText(mList.get(position).getSize());
        }
        System.out.println(mList.get(position).getFileExtension()+"---------------");
        holder.itemView.setTag(position);
        holder.filePath.setTag(position);
        holder.folderlist.setTag(position);
        // Images and videos load the file path itself through Glide. The fixed types use bundled
        // drawables, and anything else gets wzwj, including a file with no extension.
        if (mList.get(position).getFileExtension()!= null&&pics.contains(mList.get(position).getFileExtension().toUpperCase())){
            Glide.with(mContext).load(mList.get(position).getFileImage()).into(holder.file_image);
        }else if (mList.get(position).getFileExtension()!= null && mList.get(position).getFileExtension().equals("txt")){
            Glide.with(mContext).load(R.drawable.txtwj).into(holder.file_image);
        }else if (mList.get(position).getFileExtension()!= null &&video.contains(mList.get(position).getFileExtension().toUpperCase())){
            Glide.with(mContext).load(mList.get(position).getFileImage()).into(holder.file_image);
        }else if (mList.get(position).getFileExtension()!= null && (mList.get(position).getFileExtension().equals("zip") || mList.get(position).getFileExtension().equals("rar"))){
            Glide.with(mContext).load(R.drawable.ysb).into(holder.file_image);
        }else if (mList.get(position).getFileExtension()!= null && mList.get(position).getFileExtension().equals("folder")){
            Glide.with(mContext).load(R.drawable.wjj).into(holder.file_image);
        }else {
            Glide.with(mContext).load(R.drawable.wzwj).into(holder.file_image);
        }

        // The "上一级" parent entry hides the size text and the gd area. Other rows set both visible
        // again because holders are reused for different positions.
        if (mList.get(position).getFileName().equals("上一级")){
            holder.file_size.setVisibility(View.GONE);
            holder.gd.setVisibility(View.GONE);

        }else {
            holder.gd.setVisibility(View.VISIBLE);
            holder.file_size.setVisibility(View.VISIBLE);
        }
        holder.filePathUrl.setText(mList.get(position).getFilePathUrl());
        holder.fileExtension.setText(mList.get(position).getFileExtension());
        // position is captured at bind time and passed back unchanged to the listener.
        holder.folderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position, "list",v);
            }
        });
        holder.gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mItemClickListener.onItemClick(position, "gd", v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        initHeight();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        TextView file_name, filePath, file_size, fileExtension, filePathUrl;
        RoundedImageView file_image;
        LinearLayout gd;
        LinearLayout folderlist;

        public DataViewHolder(View itemView) {
            super(itemView);
            file_name = itemView.findViewById(R.id.file_name);
            file_image = itemView.findViewById(R.id.file_image);
            filePath = itemView.findViewById(R.id.filePath);
            gd = itemView.findViewById(R.id.gd);
            folderlist=itemView.findViewById(R.id.folderlist);
            file_size = itemView.findViewById(R.id.file_size);
            fileExtension = itemView.findViewById(R.id.fileExtension);
            filePathUrl = itemView.findViewById(R.id.filePathUrl);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type, View v);

    }

}
