/*
 * Defines the gift task screen contract: loading the task list and progress, completing a share
 * task and claiming a task reward. The view has a callback for each result and failure callbacks
 * for all of them except the share task.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftTask;

import java.util.List;

public interface GiftTaskContract {

    interface View extends BaseView {

        void showTaskProgress(Integer dayLimit, Integer completed);

        /**
         * Takes both the platform View and its list position, matching claimTaskReward's
         * parameters.
         */
        void onTaskRewarded(android.view.View view, int position);

        void showTasks(List<GiftTask> tasks);

        /**
         * Receives the clicked View without a position, unlike onTaskRewarded.
         */
        void onTaskRewardFailed(android.view.View view);

        void onTaskLoadError();

        void onShareTaskCompleted();

        void onTaskProgressLoadError();
    }

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void completeShareTask(Integer sharePlace);

        public abstract void loadTaskList();

        /**
         * Takes the task id, the platform View that was clicked and the list position.
         */
        public abstract void claimTaskReward(Integer taskId, android.view.View view, int position);

        public abstract void loadTaskProgress();
    }
}
