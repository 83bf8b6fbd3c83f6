/*
 * Binds evaluation rows into a list item: reviewer name, time, text, avatar, star rating and an
 * optional photo grid. convert casts each item to Evaluate and hands it to bindEvaluate.
 * bindEvaluate splits the comma-separated photo string into full image URLs and feeds them to an
 * inner ImageGridAdapter. That grid adapter reuses item views through ImageItemHolder, and tapping
 * a photo opens ImageActivity on the whole list at the tapped position.
 */
package com.lannedex.yibang.ui.home.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.ViewUtils;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Evaluate;
import com.lannedex.yibang.ui.base.activity.ImageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServiceDetailAdapter extends BaseAdapter {

    public ServiceDetailAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to Evaluate, so the data list must hold only Evaluate objects or
        // binding throws ClassCastException.
        bindEvaluate(helper, (Evaluate) item);
    }

    protected void bindEvaluate(BaseViewHolder helper, Evaluate data) {
        // Clicks on the user-info block are reported as child clicks to any item-child listener
        // registered on this adapter.
        helper.setText(R.id.tv_name, data.getUserName())
                .setText(R.id.tv_time, data.getTime())
                .setText(R.id.tv_intro, data.getIntro())
                .addOnClickListener(R.id.ll_user_info);
        SimpleDraweeView sdv_user_icon = helper.getView(R.id.sdv_user_icon);
        // The avatar and each photo are stored as relative paths and get the same image-host
        // prefix to form full URLs.
        sdv_user_icon.setImageURI("http://image.server.example/" + data.getUserPic());
        RatingBar rb_user_score = helper.getView(R.id.rb_user_score);
        rb_user_score.setRating(data.getStar());

        GridView gridView = helper.getView(R.id.gv_content);
        // With no photos the grid is hidden; otherwise it is shown again, which matters because a
        // recycled row may keep the previous row's visibility.
        if(StringUtils.isEmpty((CharSequence) data.getPhotos())){
            gridView.setVisibility(View.GONE);
        }else{
            gridView.setVisibility(View.VISIBLE);
            // Splits on literal commas, and trailing empty parts are dropped, so "a.jpg,b.jpg,"
            // gives two entries. Arrays.asList returns a fixed-size list backed by the array,
            // which still allows the in-place set below.
            final List<String> photos = Arrays.asList(data.getPhotos().split("\\,"));
            for(int i=0; i<photos.size(); i++){
                photos.set(i, "http://image.server.example/"+photos.get(i));
            }
            // A fresh grid adapter is built on every bind, so a recycled row never shows the
            // previous row's photos.
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(photos, mContext);
            gridView.setAdapter(imageGridAdapter);

            //设置监听事件，点击图片查看大图
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The same prefixed list is passed, so the viewer can page through all photos
                    // starting at the tapped one.
                    Intent intent = ImageActivity.newIntent(mContext, photos, position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    class ImageGridAdapter extends android.widget.BaseAdapter{
        private List<String> photoUrls;
        private LayoutInflater inflater;

        public ImageGridAdapter(List<String> photoUrls, Context context) {
            // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
            if (photoUrls == null){
                this.photoUrls = new ArrayList<String>();
            }else{
                this.photoUrls = photoUrls;
            }
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return getPhotoUrl(position);
        }

        public String getPhotoUrl(int position){
            return photoUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItemHolder holder;
            // Inflates only when no recycled view is offered; otherwise it reuses the holder
            // cached in the view's tag, which avoids repeated view lookups.
            if (convertView == null){
                convertView = inflater.inflate(R.layout.item_image,parent,false);
                holder = new ImageItemHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ImageItemHolder) convertView.getTag();
            }
            ImageLoaderManager.getInstance().loadImage(ImageLoaderManager.createOptions(holder.contentImage, photoUrls.get(position)));

            // Hides the delete button and background overlay of the shared item layout, since this
            // grid only displays photos.
            holder.deleteView.setVisibility(View.GONE);
            holder.backgroundView.setVisibility(View.GONE);
            return convertView;
        }
    }
    /**
     * Caches the three child views of an image item, so getView looks them up once per inflated
     * view.
     */
    class ImageItemHolder{
        private View backgroundView;
        private ImageView contentImage;
        private View deleteView;
        public ImageItemHolder(View itemView) {
            contentImage = ViewUtils.findView(itemView, R.id.iv_content);
            deleteView = ViewUtils.findView(itemView, R.id.tv_delete);
            backgroundView = ViewUtils.findView(itemView,R.id.iv_backgroud);
        }
    }
}
