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
		void showTopicStatus(int topicStatus);
		void showTopic(NestTopicDo topic, UserInfo publisher);
		/**
		 * totalPage is a primitive int while totalCount is a boxed Integer that may be null.
		 */
		void showReplies(List<NestTopicReplyDo> replies, List<UserInfo> repliers, int totalPage, Integer totalCount);
		void showLikeCount(int count);
		void showError();
		void showLoading();
		void showEmpty();
	}

	abstract class Presenter extends BaseNestTopicContract.Presenter<View> {
		public abstract void loadTopic(int topicId);
		public abstract void loadReplies(int topicId, int pageIndex);
		public abstract void sendReply(int topicId, String message);
		/**
		 * likeReply also takes findInList, a boxed Integer that may be null. unlikeReply has no
		 * such argument.
		 */
		public abstract void likeReply(Integer findInList, int likeOrUnlike, int replyId);
		public abstract void unlikeReply(int likeOrUnlike, int replyId);
	}
}
