/*
 * Lays out a list of image URLs as a grid of square cells placed by hand with View.layout(), or as
 * one image sized from its bitmap's aspect ratio. The cell side comes from the width seen in
 * onLayout, a third of it after two gaps, and the first layout pass triggers the first build;
 * after that setUrlList() and addUrl() rebuild straight away. Each build runs in refresh() on a
 * posted task: it removes all children, picks rows and columns, sets this view's height and adds
 * one Glide-loaded image per cell, capping the grid at nine with a "+N" overlay unless show-all is
 * set. Tapping an image opens ImageSeeActivity at that index with the whole list.
 */
package com.lannedex.yibang.widget.gridview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 微信朋友圈照片布局
 */
public class NineGridLayout extends ViewGroup {

	protected Context mContext;

	/**
	 * Row and column counts are set by generateChildrenLayout() for the current build and read by
	 * layoutParams() and findPosition().
	 */
	private int mColumns;   // 列数
	private int mRows;      // 行数
	private float mSpacing = DEFUALT_SPACING;   // 图片间的间隙
	/**
	 * Side of a square cell, recomputed on every onLayout(); it stays 0 until the first layout.
	 */
	private int mSingleWidth;       // 单个图片的边长
	/**
	 * Serves both as the cell count across for the cell side and as the height-to-width limit for
	 * a single tall image.
	 */
	protected static final int MAX_W_H_RATIO = 3;   //图片允许的最大宽高比

	private List<String> mUrlList = new ArrayList<>();     // 图片url列表
	/**
	 * True until the first onLayout(); before that the width is unknown, so the setters only store
	 * the list and leave the build to onLayout().
	 */
	private boolean mIsFirst = true;        // 用于数据重载
	private int mTotalWidth;    // 图片容器的宽度
	private boolean mIsShowAll = false;     // 是否显示全部图片，为false时最多显示9张

	private final static float DEFUALT_SPACING = 3f; // 默认间隔
	private final static int MAX_COUNT = 9;          // 最大可显示的图片数量

	public NineGridLayout(Context context) {
		super(context);
		init(context);
	}

	public NineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
		// When the XML attribute is absent the spacing stays 3, used directly as pixels.
		mSpacing = ta.getDimension(0, DEFUALT_SPACING);  // 获得xml设置的间隔
		ta.recycle();
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		// The list is still empty here, so a new grid starts GONE until URLs are set.
		int listSize = getListSize(mUrlList);
		if (listSize == 0) {
			this.setVisibility(GONE);
		}
	}

	/**
	 * 测量大小，触发OnLayout()
	 *
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// 摆放子元素
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		mTotalWidth = r - l;
		// For example a 300 px wide view with 3 px spacing gives (300 - 3 * 2) / 3 = 98 px per
		// cell.
		mSingleWidth = (int) ((mTotalWidth - mSpacing * (MAX_W_H_RATIO - 1)) / MAX_W_H_RATIO);

		// 第一次加载绘制九宫格
		if (mIsFirst) {
			// The first build waits for this pass because mTotalWidth and mSingleWidth are 0 until
			// now.
			notifyDataSetChanged();
			mIsFirst = false;
		}
	}

	/**
	 * 设置图片间的间距
	 *
	 * @param spacing
	 */
	public void setSpacing(float spacing) {
		this.mSpacing = spacing;
	}

	/**
	 * 设置是否显示所有图片
	 *
	 * @param isShowAll
	 */
	public void setIsShowAll(boolean isShowAll) {
		this.mIsShowAll = isShowAll;
	}

	/**
	 * 设置图片
	 *
	 * @param url
	 */
	public void addUrl(String url) {
		// A blank URL only hides the view and keeps the old list; otherwise the list is replaced
		// by this one URL.
		if (StringUtils.isBlank(url)) {
			this.setVisibility(GONE);
		} else {
			this.setVisibility(VISIBLE);
			mUrlList.clear();
			mUrlList.add(url);
			if (!mIsFirst) {
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 设置图片
	 *
	 * @param urlList
	 */
	public void setUrlList(List<String> urlList) {
		// A null or empty list hides the view without clearing the stored URLs; a non-empty one is
		// copied into mUrlList.
		if (getListSize(urlList) == 0) {
			this.setVisibility(GONE);
		} else {
			this.setVisibility(VISIBLE);
			mUrlList.clear();
			mUrlList.addAll(urlList);
			if (!mIsFirst) {
				notifyDataSetChanged();
			}
		}
	}

	/************************************************* 界面加载 ********************************************************/

	/**
	 * 数据加载完毕，通知刷新九宫格
	 */
	public void notifyDataSetChanged() {
		// TimerTask serves only as a Runnable here; posting defers refresh() to a later turn of
		// the UI thread's queue, after the current layout pass.
		this.post(new TimerTask() {
			@Override
			public void run() {
				refresh();
			}
		});
	}

	/**
	 * 刷新
	 */
	private void refresh() {
		// Each build starts with no children, so repeated refreshes do not stack old image views.
		removeAllViews();
		int listSize = getListSize(mUrlList);

		if (listSize > 0) {
			this.setVisibility(VISIBLE);
		} else {
			this.setVisibility(GONE);
		}

		//-----单张图片样式-----
		if (listSize == 1) {
			final String url = mUrlList.get(0);

			// For one image the container first gets one cell's height; the real size is set when
			// the bitmap arrives in displayOneImage().
			final RatioImageView imageView = createImageView(0, url);
			ViewGroup.LayoutParams params = this.getLayoutParams();
			params.height = mSingleWidth;
			setLayoutParams(params);
			// 强制执行layout让imageView的画布大小和ImageView保持一致，避免后绘制的onLayout覆盖前面的Image
			imageView.layout(imageView.getLeft(), imageView.getTop(), imageView.getLeft() + mSingleWidth, imageView.getTop() + mSingleWidth);

			//------显示图片------
			boolean flag = displayOneImage(imageView, url, mTotalWidth);
			// displayOneImage() as written returns false, so the image is added at the origin
			// rather than placed into a grid cell.
			if (flag) {
				layoutImageView(imageView, 0, url, false);
			} else {
				// 等imageView加载到布局中再added事件显示图片
				addView(imageView);
			}
			return;
		}

		//-----多张图片样式-----
		generateChildrenLayout(listSize);
		// Must follow generateChildrenLayout(), since the height uses mRows.
		layoutParams();

		for (int i = 0; i < listSize; i++) {
			String url = mUrlList.get(i);
			// 是否显示全部图片
			if (!mIsShowAll) {
				// 不显示全部图片
				if (i < MAX_COUNT - 1) {
					// Without show-all, indexes 0 to 7 fill the first eight cells normally.
					RatioImageView imageView = createImageView(i, url);
					layoutImageView(imageView, i, url, false);
				} else {
					// With more than nine URLs the ninth cell gets the remaining count over it; 12
					// URLs show eight plain cells and one marked "+3".
					if (listSize > MAX_COUNT) {
						RatioImageView imageView = createImageView(i, url);
						layoutImageView(imageView, i, url, true); // 超过9张图的除九宫格之外的处理
					} else {
						RatioImageView imageView = createImageView(i, url);
						layoutImageView(imageView, i, url, false);
					}
					// Ends the build at the ninth cell, so later URLs get no view.
					return;
				}
			} else {
				//显示全部图片
				RatioImageView imageView = createImageView(i, url);
				layoutImageView(imageView, i, url, false);
			}
		}
	}

	/**
	 * 改变宽高
	 */
	private void layoutParams() {
		int singleWidth = mSingleWidth;
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Three rows of 98 px cells with 3 px spacing give 98 * 3 + 3 * 2 = 300 px.
		params.height = (int) (singleWidth * mRows + mSpacing * (mRows - 1));
		setLayoutParams(params);
	}

	/**
	 * 创建imageView
	 *
	 * @param i   第i张图片（从0开始）
	 * @param url 图片url
	 * @return 生成的ImageView
	 */
	private RatioImageView createImageView(final int i, final String url) {
		RatioImageView imageView = new RatioImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes mUrlList as it is at tap time, not as it was when this view was created.
				onClickImage(i, url, mUrlList);
			}
		});
		return imageView;
	}

	/**
	 * 设置imageView
	 *
	 * @param imageView   RatioImageView
	 * @param i           第i张图片（从0开始）
	 * @param url         图片url
	 * @param showNumFlag 是否在第九张上显示剩余图片
	 */
	private void layoutImageView(RatioImageView imageView, int i, String url, boolean showNumFlag) {
		/* 根据单张边长与间隙确定位置 */
		int singleWidth = (int) ((mTotalWidth - mSpacing * (MAX_W_H_RATIO - 1)) / MAX_W_H_RATIO);
		// 找到对应图片
		// 第几列（从0开始）
		int columnsNum = findPosition(i)[1];
		// 第几行（从0开始）
		int rowsNum = findPosition(i)[0];
		// Each cell is shifted by one cell plus one gap per earlier column or row; with 98 px
		// cells and 3 px gaps, index 4 in three columns is row 1, column 1, at left = top = 101.
		int left = (int) ((singleWidth + mSpacing) * columnsNum);    //左边位置
		int top = (int) ((singleWidth + mSpacing) * rowsNum);        //上边位置
		int right = left + singleWidth;  //右边位置
		int bottom = top + singleWidth;  //下边位置

		//在imageView上布局
		imageView.layout(left, top, right, bottom);
		// This view's onLayout() never positions children, so the bounds set just above are the
		// only ones the image gets.
		addView(imageView);

		//为第八张以后的图片显示对应数量
		if (showNumFlag) {
			int moreNum = getListSize(mUrlList) - MAX_COUNT;
			if (moreNum > 0) {
				TextView textView = new TextView(mContext);
				textView.setText("+" + String.valueOf(moreNum));
				textView.setTextColor(Color.WHITE);
				// Pushes the text down by half the cell side less the height of a size-30 font,
				// placing the count near the middle of the cell.
				textView.setPadding(0, singleWidth / 2 - getFontHeight(30f), 0, 0);
				textView.setTextSize(30f);
				textView.setGravity(Gravity.CENTER);
				textView.setBackgroundColor(Color.BLACK);
				// 120 out of 255 leaves the black overlay about half transparent so the image
				// shows through.
				textView.getBackground().setAlpha(120);
				textView.layout(left, top, right, bottom);
				addView(textView);
			}
		}

		//------显示图片------
		displayImage(imageView, url);
	}

	/**
	 * 找到对应图片位置
	 *
	 * @param childNum 第几个子view
	 * @return
	 */
	private int[] findPosition(int childNum) {
		// Returns {row, column}; the break leaves only the inner loop, and an index beyond mRows *
		// mColumns falls back to {0, 0}. With four images in two columns, index 2 gives {1, 0}.
		int[] position = new int[2];
		for (int i = 0; i < mRows; i++) {
			for (int j = 0; j < mColumns; j++) {
				if ((i * mColumns + j) == childNum) {
					position[0] = i;                //行
					position[1] = j;                //列
					break;
				}
			}
		}
		return position;
	}

	/**
	 * 确定行列数目
	 *
	 * @param length
	 */
	private void generateChildrenLayout(int length) {
		// One to three images form one row, four form a 2x2 grid, five or six form two rows of
		// three, and seven or more use three columns; cells stay a third of the width even with
		// fewer columns.
		if (length <= 3) {
			mRows = 1;
			mColumns = length;
		} else if (length <= 6) {
			mRows = 2;
			mColumns = 3;
			if (length == 4) {
				mColumns = 2;
			}
		} else {
			mColumns = 3;
			if (mIsShowAll) {
				// With show-all the rows round up, so 10 images give 10 / 3 = 3 plus 1 for the
				// remainder, 4 rows; otherwise the grid stops at 3 rows.
				mRows = length / 3;
				if (length % 3 > 0) {
					mRows++;
				}
			} else {
				mRows = 3;
			}
		}
	}

	/**
	 * 计算单个元素的高度，调用父类的onMesure()
	 *
	 * @param imageView 显示的imageView
	 * @param width     显示宽度
	 * @param height    显示高度
	 */
	protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {

		// Gives the image its computed size and lays it out at the origin, then gives this
		// container the same height so the one image fills it.
		LayoutParams imgLp = new LayoutParams(width, height);
		imageView.setLayoutParams(imgLp);
		// 强制执行layout让imageView的画布大小和ImageView保持一致，避免后绘制的onLayout覆盖前面的Image
		imageView.layout(0, 0, width, height);

		LayoutParams params = this.getLayoutParams();
		params.height = height;
		setLayoutParams(params);
	}


	/************************************************* 工具类 ********************************************************/

	/**
	 * 图片列表是否为空
	 *
	 * @param list
	 * @return
	 */
	private int getListSize(List<String> list) {
		// Null is treated the same as an empty list.
		if (list == null || list.size() == 0) {
			return 0;
		}
		return list.size();
	}

	/**
	 * 获取字体高度
	 *
	 * @param fontSize
	 * @return
	 */
	private int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so descent minus ascent is the full line height, rounded up to whole
		// pixels.
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 显示单张图，根据实际图片比率显示，
	 *
	 * @param imageView     imageView
	 * @param url           显示图片地址
	 * @param parentWidth gridLayout所占宽度
	 * @return true表示从缓存或服务器返回图片已经请求完毕，同步，false表示图片显示需要等待
	 */
	protected boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth) {
		// The application context ties the request to the app rather than an activity, and the
		// Integer.MIN_VALUE size is Glide's original-size marker, so w and h below are the
		// bitmap's full dimensions.
		Glide.with(mContext.getApplicationContext())
				.load(url)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						// 数据已变更时忽略旧的回调
						if (getListSize(mUrlList) != 1 || !url.equals(mUrlList.get(0))) {
							// Skips resizing when the list changed after the request, e.g.
							// setUrlList() replaced the single URL before this bitmap arrived.
							return;
						}
						int w = bitmap.getWidth();
						int h = bitmap.getHeight();

						int newW, newH;
						// Images taller than three times their width get a fixed half-width box at
						// 3:5; with parentWidth 300 that is 150 x 250.
						if (h > w * MAX_W_H_RATIO) {//图片竖向特别长的
							newW = parentWidth / 2;
							newH = newW * 5 / 3;
						} else if (h < w) {//宽图
							// Wider-than-tall images get two thirds of the width at 3:2, so 200 x
							// 133 for parentWidth 300.
							newW = parentWidth * 2 / 3;
							newH = newW * 2 / 3;
						} else {//正常图片
							newW = parentWidth / 2;
							// Square and moderately tall images get half the width and keep their
							// ratio; a 400 x 600 bitmap in a 300 px grid becomes 150 x 225.
							newH = h * newW / w;
						}
						setOneImageLayoutParams(imageView, newW, newH);
						imageView.setImageBitmap(bitmap);
					}
				});

		// The bitmap arrives later through the callback above, so this result is false in every
		// case.
		return false;
	}

	/**
	 * 显示视频缩略图，根据实际图片比率显示，
	 *
	 * @param layout    外层框架layout， 包括imageView和播放按钮
	 * @param imageView imageView
	 * @param url       显示图片地址,这里就是缩略图地址
	 * @param parentWidth   gridLayout所占宽度
	 * @return true表示从缓存或服务器返回图片已经请求完毕，同步，false表示图片显示需要等待
	 */
	protected boolean displayVideoImage(final RelativeLayout layout, final ImageView imageView, String url, final int parentWidth) {
		// Uses the same sizing rules as displayOneImage(), applied to this container's height, the
		// wrapper layout and the thumbnail image.
		Glide.with(mContext.getApplicationContext())
				.load(url)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						int w = bitmap.getWidth();
						int h = bitmap.getHeight();

						int newW, newH;
						if (h > w * MAX_W_H_RATIO) {//图片竖向特别长的
							newW = parentWidth / 2;
							newH = newW * 5 / 3;
						} else if (h < w) {//宽图
							newW = parentWidth * 2 / 3;
							newH = newW * 2 / 3;
						} else {//正常图片
							newW = parentWidth / 2;
							newH = h * newW / w;
						}
						ViewGroup.LayoutParams params = getLayoutParams();
						params.height = newH;
						setLayoutParams(params);

						layout.setLayoutParams(new ViewGroup.LayoutParams(newW, newH));
						// 强制执行layout让layout的画布大小和RelativeLayout保持一致，避免后绘制的onLayout覆盖前面的Image
						layout.layout(0, 0, newW, newH);

						// 缩略图imageView布局
						LayoutParams imgLp = imageView.getLayoutParams();
						// Reuses the thumbnail's existing params, so imageView must already have
						// LayoutParams before the bitmap arrives.
						imgLp.width = newW;
						imgLp.height = newH;
						imageView.setLayoutParams(imgLp);
						// 强制执行layout让imageView的画布大小和ImageView保持一致，避免后绘制的onLayout覆盖前面的Image
						imageView.layout(0, 0, newW, newH);


						imageView.setImageBitmap(bitmap);
					}
				});

		return false;
	}

	/************************************************* imageLoader框架 ********************************************************/


	/**
	 * 显示图片
	 *
	 * @param imageView ImageView
	 * @param url       图片地址
	 */
	protected void displayImage(ImageView imageView, String url) {
		// The same icon is shown while loading and when loading fails.
		Glide.with(imageView.getContext())
				.load(url)
				.placeholder(R.mipmap.nomal_icon)
				.error(R.mipmap.nomal_icon)
				.into(imageView);
	}

	/**
	 * 图片点击事件
	 *
	 * @param index
	 * @param url
	 * @param urlList
	 */
	protected void onClickImage(int index, String url, List<String> urlList) {
		Intent intent = ImageSeeActivity.newIntent(getContext(), urlList, index);
		getContext().startActivity(intent);
	}

}
