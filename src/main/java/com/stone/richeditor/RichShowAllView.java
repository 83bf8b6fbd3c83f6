/*
 * Shows rich content read-only as a vertical stack of text views and image blocks. The constructor
 * first reads styling attributes and then adds one empty text view. Callers insert text and images
 * at child indices, and each image path is also appended to mImagePaths. Images load
 * asynchronously through Glide and are sized when they arrive, keeping the bitmap's aspect ratio.
 * Clicking an image block finds its path in mImagePaths and hands the whole list plus that
 * position to the registered listener.
 */
package com.stone.richeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.tools.ToolLog;

import java.util.ArrayList;
import java.util.List;

public class RichShowAllView extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setImageClickListener is called; while null, image clicks do nothing.
     */
    private RichShowAllView.OnClickListener mListener;

    public interface OnClickListener {
        //图片点击事件
        void onImageClick(List<String> imagePaths,int position);
    }

    /**
     * Counter starting at 1, incremented for every text view and image block created, so each
     * child gets a distinct integer tag; clearAllLayout does not reset it.
     */
    private int viewTagIndex = 1;
    private LayoutInflater inflater;

    private int editNormalPadding = 0;

    private int mTextPaddingTop;
    private float mTextSize;
    private int mTextColor;
    private int mTextHintColor;
    private int mImagePaddingTop;

    /**
     * Stays 0 unless the attribute is set; passed as extra pixels to setLineSpacing.
     */
    private float mTextLineSpacingExtra;

    /**
     * Kept in insertion order, not child-view order, and duplicates are allowed; onClick relies on
     * this order for the reported position.
     */
    private List<String> mImagePaths;

    public RichShowAllView(Context context) {
        this(context, null);
    }

    public RichShowAllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RichShowAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        mImagePaths = new ArrayList<>();
        this.setOrientation(LinearLayout.VERTICAL);

        // Must run before createTextView below, which reads the colour, size, spacing and padding
        // fields set here.
        obtainAttrs(context, attrs);

        LayoutParams firstEditParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        TextView firstEdit = createTextView("", mTextPaddingTop);
        addView(firstEdit, firstEditParam);
    }

    private void obtainAttrs(Context context, AttributeSet attrs) {

        // Defaults are assigned first because the loop only visits attributes actually present in
        // XML, so absent ones keep these values.
        mTextHintColor = Color.parseColor("#999999");
        mTextColor = Color.parseColor("#333333");
        mTextSize = getResources().getDimension(com.chad.library.R.dimen.sp_12);
        mTextPaddingTop = getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px10dp);
        mImagePaddingTop = getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px10dp);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lannedex.yibang.R.styleable.RichShowAllView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == com.lannedex.yibang.R.styleable.RichShowAllView_text_hint_color) {
                mTextHintColor = typedArray.getColor(
                        index, Color.parseColor("#999999"));
            } else if (index == com.lannedex.yibang.R.styleable.RichShowAllView_text_color) {
                mTextColor = typedArray.getColor(
                        index, Color.parseColor("#333333"));
            } else if (index == com.lannedex.yibang.R.styleable.RichShowAllView_text_size) {
                mTextSize = typedArray.getDimension(
                        index, getResources().getDimension(com.chad.library.R.dimen.sp_12));
            } else if (index == com.lannedex.yibang.R.styleable.RichShowAllView_text_paddingTop) {
                mTextPaddingTop = typedArray.getDimensionPixelOffset(
                        index, getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px10dp));
            } else if (index == com.lannedex.yibang.R.styleable.RichShowAllView_image_paddingTop) {
                mImagePaddingTop = typedArray.getDimensionPixelOffset(
                        index, getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px10dp));
            } else if (index == com.lannedex.yibang.R.styleable.RichShowAllView_text_lineSpacingExtra) {
                mTextLineSpacingExtra = typedArray.getDimension(
                        index, 0);
            }
        }
        // Releases the styled attribute array once all values have been copied into fields.
        typedArray.recycle();
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void clearAllLayout() {
        // Also removes the initial empty text view, so callers rebuild content from scratch.
        this.removeAllViews();
        mImagePaths.clear();
    }

    public int getLastIndex() {
        // The child count is the index that appends a new view at the end.
        return this.getChildCount();
    }


    public TextView createTextView(String hint, int paddingTop) {
        TextView text = (TextView) inflater.inflate(com.lannedex.yibang.R.layout.rich_textview, null);
        text.setTag(viewTagIndex++);
        text.setTextColor(mTextColor);
        // Pixel units, because mTextSize already came from getDimension in pixels.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        text.setLineSpacing(mTextLineSpacingExtra,1.0f);
        text.setPadding(0, paddingTop, 0, 0);
        text.setHint(hint);
        return text;
    }

    private RelativeLayout createImageLayout(int paddingTop) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(com.lannedex.yibang.R.layout.edit_imageview, null);
        layout.setTag(viewTagIndex++);
        View closeView = layout.findViewById(com.lannedex.yibang.R.id.image_close);
        // The close button from the shared image layout is hidden because this view is
        // display-only.
        closeView.setVisibility(GONE);
        layout.setPadding(0, paddingTop, 0, 0);

        return layout;
    }

    /**
     * 添加文本
     */
    public void addTextViewAtIndex(final int index, CharSequence nameAndPath) {
        TextView text = createTextView("", mTextPaddingTop);
        text.setText(nameAndPath);
        addView(text, index);
    }

    /**
     * 添加图片
     */
    public void addImageViewAtIndex(final int index, final String imagePath, int viewWidth) {
        // Recorded before the asynchronous load starts, so the click position follows call order
        // even when images finish loading in another order.
        mImagePaths.add(imagePath);
        final RelativeLayout imageLayout = createImageLayout(mImagePaddingTop);
        final DataImageView imageView = (DataImageView) imageLayout.findViewById(com.lannedex.yibang.R.id.edit_imageView);

        //异步任务
        Glide.with(getContext()).load(imagePath).asBitmap().into((new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                int nowWidth = bitmap.getWidth();
                int nowHeight = bitmap.getHeight();

                int imagePadding = getContext().getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px30dp);

                // Target width is 70% of the screen minus padding on both sides: a 1080px screen
                // with 90px padding gives (1080 - 180) * 0.7 = 630.
                int width = (int) ((SysEnv.getInstance().getDisplayMetrics().widthPixels - imagePadding * 2) * 0.7);
                // Keeps the aspect ratio with integer math: a 1200x800 bitmap at width 630 gives
                // 630 * 800 / 1200 = 420.
                int height = width * nowHeight / nowWidth;


                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
                imageParams.bottomMargin = RichShowAllView.this.getResources().getDimensionPixelOffset(jiguang.chat.R.dimen.px20dp);
                imageView.setLayoutParams(imageParams);
                ToolLog.logDebug("imagePath:" + imagePath + "-imageWidth:" + nowWidth + "-imageHeight:" + nowHeight + "-width:" + width + "-height:" + height);
                imageView.setImageBitmap(bitmap);
            }
        }));

        // Set synchronously so onClick can read the path even before the bitmap arrives.
        imageView.setAbsolutePath(imagePath);
        // The listener is on the whole block; onClick then looks up the image view inside it.
        imageLayout.setOnClickListener(this);
        // The index must lie between 0 and the current child count.
        addView(imageLayout, index);
    }

    public Bitmap getScaledBitmap(String filePath, int width) {
        Bitmap bitmap = null;
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //先设置inJustDecodeBounds=true解析图片
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight; the returned
        // bitmap is discarded.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        int nowWidth = options.outWidth;
        // Samples only when wider than the target: 3000px at target 1000 gives 3000 / 1000 + 1 =
        // 4, and an equal width keeps a sample size of 1.
        if (nowWidth > width)
            sampleSize = (nowWidth / width) + 1; //计算压缩比例，如inSampleSize=4就是1/4的宽高
        options.inJustDecodeBounds = false;

        options.inSampleSize = sampleSize;
        // The second pass decodes real pixels using the computed sample size.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (null != mListener) {
            final DataImageView imageView = (DataImageView) v.findViewById(com.lannedex.yibang.R.id.edit_imageView);
            String imagePath = imageView.getAbsolutePath();
            // indexOf returns the first match, so a repeated path always reports its earliest
            // position, and -1 if the path is absent.
            int currentIndex = mImagePaths.indexOf(imagePath);
            mListener.onImageClick(mImagePaths,currentIndex);
        }
    }

    /**
     * 设置图片点击事件
     */
    public void setImageClickListener(RichShowAllView.OnClickListener listener) {
        this.mListener = listener;
    }
}
