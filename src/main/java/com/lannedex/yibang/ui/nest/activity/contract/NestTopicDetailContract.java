package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.contract.BaseNestTopicContract;

import java.util.List;

/**
 * 话题详情contract接口
 */
public interface NestTopicDetailContract {

	/**
	 * This extends the shared topic View rather than BaseView directly, so it inherits those
	 * callbacks too.
	 */
	interface View extends BaseNestTopicContract.View {
		void onRepliesLoadFailed(int pageIndex);
		void showTopic(NestTopicDo topic, UserInfo publisher);
		/**
		 * pageIndex is a primitive int while pageSize is a boxed Integer that may be null.
		 */
		void showReplies(List<NestTopicReplyDo> replies, List<UserInfo> repliers, int pageIndex, Integer pageSize);
		void onReplyPageLoadFailed(int pageIndex);
		void showError();
		void onReplySent();
		void onReplyFailed();
	}

	abstract class Presenter extends BaseNestTopicContract.Presenter<View> {
		public abstract void loadTopic(int topicId);
		public abstract void loadReplies(int topicId, int pageIndex);
		public abstract void sendReply(int topicId, String message);
		/**
		 * likeReply takes replyId as a boxed Integer that may be null. likeType 1 likes, 2 unlikes.
		 */
		public abstract void likeReply(Integer replyId, int likeType, int position);
		public abstract void loadReplyPage(int topicId, int pageIndex);
	}
}
