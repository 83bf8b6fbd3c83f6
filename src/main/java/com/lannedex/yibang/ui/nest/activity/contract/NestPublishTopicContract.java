package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface NestPublishTopicContract {

	interface View extends BaseView {
		void onPublishSuccess();

		void onPublishFailure();

	}

	abstract class Presenter extends BasePresenter<View>{
		/**
		 * The topic photos are sent as one string alongside the content.
		 */
		public abstract void publishTopic(int groupId, String topicContent, String topicPhoto);

	}
}
