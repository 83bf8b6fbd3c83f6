/*
 * Binds one comment row in a chat detail view. The avatar and nickname come from a UserInfo. The
 * content, time, upvote icon, upvote count text, count colour and count visibility come from a
 * ChatTopicCommentDo. setUser and setComment each set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits, reads each object only when its own bit or the
 * catch-all bit is set, derives display values, and writes them to the views. The reply text views
 * and the upvote and reply containers are exposed as fields for callers, and the binding pass does
 * not write to them.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemChatDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions sit at indices 7 to 11 of the bindings array. Callers
        // reach them only through the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_upvote, 7);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_reply, 8);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_first_reply, 9);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_second_reply, 10);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_more_reply, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView upvoteIcon;
    @NonNull
    public final android.widget.LinearLayout replyLayout;
    @NonNull
    public final android.widget.RelativeLayout upvoteLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintRoot;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final com.lannedex.yibang.widget.SpannableTextView firstReply;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView moreReply;
    @NonNull
    public final com.lannedex.yibang.widget.SpannableTextView secondReply;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView upvoteCount;
    @NonNull
    public final android.widget.TextView nickname;
    // variables
    @Nullable
    private UserInfo user;
    @Nullable
    private ChatTopicCommentDo comment;
    @Nullable
    private int position;

    public ItemChatDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no fields are observed, so onFieldChange has nothing to
        // track. mapBindings fills twelve slots: 0 to 6 are the bound views and 7 to 11 are the
        // id-only ones.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.upvoteIcon = (android.widget.ImageView) bindings[4];
        this.upvoteIcon.setTag(null);
        this.replyLayout = (android.widget.LinearLayout) bindings[8];
        this.upvoteLayout = (android.widget.RelativeLayout) bindings[7];
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same is done for each bound
        // view below, while the id-only views keep their tags.
        this.constraintRoot.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.content = (android.widget.TextView) bindings[6];
        this.content.setTag(null);
        this.firstReply = (com.lannedex.yibang.widget.SpannableTextView) bindings[9];
        this.moreReply = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.secondReply = (com.lannedex.yibang.widget.SpannableTextView) bindings[10];
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.upvoteCount = (android.widget.TextView) bindings[5];
        this.upvoteCount.setTag(null);
        this.nickname = (android.widget.TextView) bindings[2];
        this.nickname.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass fills every bound view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit. It is part of both masks, 0x9 and 0xa, so the user
                // block and the comment block both run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A known id with an object of the wrong type fails at the
        // cast.
        if (154 == variableId) {
            setUser((UserInfo) variable);
        }
        else if (17 == variableId) {
            setComment((ChatTopicCommentDo) variable);
        }
        else if (119 == variableId) {
            // The Integer is unboxed to match the int parameter of setPosition.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setUser(@Nullable UserInfo User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return this.user;
    }
    public void setComment(@Nullable ChatTopicCommentDo Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public ChatTopicCommentDo getComment() {
        return this.comment;
    }
    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, so changing position
     * alone does not refresh any view.
     */
    public void setPosition(int Position) {
        this.position = Position;
    }
    public int getPosition() {
        return this.position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // marks its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        com.lannedex.yibang.domain.user.UserInfo user = this.user;
        // Defaults used when the matching object is null: null strings, false for the upvoted
        // state, and 0 for the count.
        java.lang.String userAvatarUserHeadIcon = null;
        int commentUpvoteJavaLangObjectNullUpvoteIcon = 0;
        java.lang.String commentContent = null;
        java.lang.String userUserNickName = null;
        boolean commentUpvote = false;
        android.graphics.drawable.Drawable commentUpvoteUpvoteIconAndroidDrawableDrawableIconChatIsupvoteUpvoteIconAndroidDrawableDrawableIconChatNoIsupvote = null;
        // comment
        com.lannedex.yibang.domain.chat.ChatTopicCommentDo comment = this.comment;
        boolean commentUpvoteStringBuilderJavaLangIntegerCommentUpvote = false;
        java.lang.String commentTime = null;
        int commentUpvoteColorJoyYellow4CommentUpvoteColorJoyBlack4 = 0;
        int commentUpvote1 = 0;
        boolean commentUpvoteJavaLangObjectNull = false;
        java.lang.String commentUpvoteStringBuilder = null;

        // 0x9 is the user bit 0x1 plus the catch-all 0x8. With a null user both strings stay null
        // and are still written below, which clears the nickname and passes a null path to the
        // avatar adapter.
        if ((dirtyFlags & 0x9L) != 0) {
                if (user != null) {
                    // read user.getUserHeadIcon()
                    userAvatarUserHeadIcon = user.getUserHeadIcon();
                    // read user.getUserNickName()
                    userUserNickName = user.getUserNickName();
                }
            }
        // 0xa is the comment bit 0x2 plus the catch-all 0x8. With a null comment, isUpvote stays
        // false and the count stays 0. The row then shows the not-upvoted icon, the joy_black_4
        // count colour and a hidden count, with null content and time.
        if ((dirtyFlags & 0xaL) != 0) {
                if (comment != null) {
                    // read comment.isUpvote()
                    commentUpvote = comment.isUpvote();
                    // read comment.getContent()
                    commentContent = comment.getContent();
                    // read comment.getUpvote()
                    commentUpvote1 = comment.getUpvote();
                    // read comment.getTime()
                    commentTime = comment.getTime();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(commentUpvote) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read comment.isUpvote() ? @color/joy_yellow_4 : @color/joy_black_4
                    commentUpvoteColorJoyYellow4CommentUpvoteColorJoyBlack4 = commentUpvote ? getColorFromResource(upvoteCount, R.color.joy_yellow_4) : getColorFromResource(upvoteCount, R.color.joy_black_4);
                    // read comment.isUpvote() ? @drawable/icon_chat_isupvote : @drawable/icon_chat_no_isupvote
                    commentUpvoteUpvoteIconAndroidDrawableDrawableIconChatIsupvoteUpvoteIconAndroidDrawableDrawableIconChatNoIsupvote = commentUpvote ? getDrawableFromResource(upvoteIcon, R.drawable.icon_chat_isupvote) : getDrawableFromResource(upvoteIcon, R.drawable.icon_chat_no_isupvote);
                    // read comment.getUpvote() == 0
                    commentUpvoteJavaLangObjectNull = (commentUpvote1) == (0) ? true : false;
                    // read comment.getUpvote() > 10000
                    commentUpvoteStringBuilderJavaLangIntegerCommentUpvote = (commentUpvote1) > (10000);
                if((dirtyFlags & 0xaL) != 0) {
                    // The count test is exact equality with 0. The result feeds the visibility
                    // choice, GONE for 0 and VISIBLE otherwise.
                    if(commentUpvoteJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    // The count test is strictly greater than 10000. The result feeds the text
                    // choice below.
                    if(commentUpvoteStringBuilderJavaLangIntegerCommentUpvote) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read comment.getUpvote() == 0 ? View.GONE : View.VISIBLE
                    commentUpvoteJavaLangObjectNullUpvoteIcon = commentUpvoteJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }

        // Worked examples: 10001 upvotes gives "1w+", 10000 gives "10000" because the test is
        // strictly greater, and 0 gives "0", which the visibility step then hides.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read comment.getUpvote() > 10000 ? "1w+" : "" + comment.getUpvote()
                    commentUpvoteStringBuilder = commentUpvoteStringBuilderJavaLangIntegerCommentUpvote ? "1w+" : ("" + commentUpvote1);
            }
        // Applies every comment-derived value in one block. Only upvoteCount gets the visibility,
        // so at 0 upvotes the count takes no space while the icon stays shown.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.upvoteIcon, commentUpvoteUpvoteIconAndroidDrawableDrawableIconChatIsupvoteUpvoteIconAndroidDrawableDrawableIconChatNoIsupvote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, commentTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.upvoteCount, commentUpvoteStringBuilder);
            // The colour is joy_yellow_4 when isUpvote is true and joy_black_4 otherwise. It was
            // resolved against this view's resources.
            this.upvoteCount.setTextColor(commentUpvoteColorJoyYellow4CommentUpvoteColorJoyBlack4);
            this.upvoteCount.setVisibility(commentUpvoteJavaLangObjectNullUpvoteIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only the head icon path is supplied. The other two adapter arguments are always null
            // here.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userAvatarUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userUserNickName);
        }
    }

    @NonNull
    public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_chat_detail, returns it typed as this binding, and
        // attaches it to root when attachToRoot is true.
        return DataBindingUtil.<ItemChatDetailBinding>inflate(inflater, R.layout.item_chat_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_chat_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the item_chat_detail layout tag. Otherwise a RuntimeException
        // quoting the actual tag is thrown and no binding is created.
        if (!"layout/item_chat_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): comment
        flag 3 (0x8L): null
        flags 4-11 (0x10L-0x800L): comment.upvote
    flag mapping end*/
}
