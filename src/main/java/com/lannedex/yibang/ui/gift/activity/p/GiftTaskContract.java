package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftTask;

import java.util.List;

/**
 * MVP contract for the gift task screen. It covers the task list, completion progress, per-task
 * state and reward loading.
 */
public interface GiftTaskContract {

    interface View extends BaseView {

        void showTaskProgress(Integer complete, Integer totall);

        /**
         * This android.view.View parameter is the platform widget type, not this contract's View
         * interface.
         */
        void setTaskState(android.view.View view, int taskId);

        void showTasks(List<GiftTask> tasks);

        void completeEnvelopeTaskError(android.view.View view);

        void onTaskLoadError();

        void onTaskError();

        void onTaskRewardError();
    }

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void loadTasks(Integer page);

        public abstract void loadTaskList();

        /**
         * Takes both taskId and taskid as they stand, plus the platform View that was clicked.
         */
        public abstract void onTaskClick(Integer taskId, android.view.View view, int taskid);

        public abstract void loadTaskRewards();
    }
}
