/*
 * Binds a list of local file paths to RecyclerView rows shown through a Fresco drawee. A tap on a
 * row reports its current adapter position; the row's delete control removes that path from the
 * very list given to the constructor, refreshes every row and hands that same list to
 * OnPhotosChangeListener, so the caller's list and the adapter's stay one object.
 */
package com.lannedex.yibang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

import java.util.ArrayList;

/**
 * Shows local photo paths in a row; a tap reports the position, and deleting one reports the list
 * left.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnPhotosChangeListener {
        void setPhotos(ArrayList<String> photos);
    }

    private Context context;
    private ArrayList<String> photos;
    private OnItemClickListener onItemClickListener;
    private OnPhotosChangeListener onPhotosChangeListener;

    public PhotoAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPhotosChangeListener(OnPhotosChangeListener onPhotosChangeListener) {
        this.onPhotosChangeListener = onPhotosChangeListener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        holder.photo.setImageURI("file://" + photos.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after earlier rows were removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION comes while the row is being rebound after a change, such as a
                // second fast tap just after a removal; returning avoids remove(-1).
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                photos.remove(position);
                // A full refresh rebinds every row, so each listener reads a current position.
                notifyDataSetChanged();
                if (onPhotosChangeListener != null) {
                    onPhotosChangeListener.setPhotos(photos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return photos == null ? 0 : photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView photo;
        TextView delete;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
