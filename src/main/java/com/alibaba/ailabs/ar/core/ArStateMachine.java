package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.utils.FiniteStateMachine;

/**
 * What the AR view does with a tracked target:
 * <pre>
 * idle --detect_success--> detect_success --download--> download_config
 *      --download_finish--> download_config_finish --parse--> parse_config --updating--> updating
 * updating --update_self--> updating (every frame while tracked)
 * updating --move_on_screen--> move_on_screen --update_move_on_screen--> move_on_screen
 * updating --miss_from_detect_success--> idle, move_on_screen --miss_from_move_on_screen--> idle
 * download_config --download_failed--> idle
 * </pre>
 * The custom actions run when their state is entered; the miss action runs on entering idle.
 */
public class ArStateMachine extends FiniteStateMachine<FiniteStateMachine.State> {

    public interface CustomArAction {
        void action();
    }

    private static ArStateMachine INSTANCE = null;

    private final State idle = new State("idle");
    private final State detectSuccess = new State("detect_success");
    private final State downloadConfig = new State("download_config");
    private final State downloadConfigFinish = new State("download_config_finish");
    private final State parseConfig = new State("parse_config");
    private final State updating = new State("updating");
    private final State moveOnScreen = new State("move_on_screen");

    public static synchronized ArStateMachine getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ArStateMachine();
        }
        return INSTANCE;
    }

    private ArStateMachine() {
        add(idle, detectSuccess, "detect_success");
        add(detectSuccess, downloadConfig, "download");
        add(downloadConfig, downloadConfigFinish, "download_finish");
        add(downloadConfig, idle, "download_failed");
        add(downloadConfigFinish, parseConfig, "parse");
        add(parseConfig, updating, "updating");
        add(updating, updating, "update_self");
        add(updating, moveOnScreen, "move_on_screen");
        add(moveOnScreen, moveOnScreen, "update_move_on_screen");
        add(updating, idle, "miss_from_detect_success");
        add(moveOnScreen, idle, "miss_from_move_on_screen");
        currentState = idle;
    }

    private void add(State from, State to, String event) {
        getStateTransitionBuilder().from(from).to(to).when(event).add();
    }

    /**
     * Back to idle without running any action (a new view starts from scratch).
     */
    public synchronized void reset() {
        currentState = idle;
        currentTransition = null;
    }

    @Override
    public synchronized boolean dispatch(String event) {
        return super.dispatch(event);
    }

    public void setDetectSuccessAction(CustomArAction action) {
        detectSuccess.enterAction = wrap(action);
    }

    public void setDownloadConfigAction(CustomArAction action) {
        downloadConfig.enterAction = wrap(action);
    }

    public void setParseConfigAction(CustomArAction action) {
        parseConfig.enterAction = wrap(action);
    }

    /**
     * Runs on entering updating and on every update while tracked or moved on screen.
     */
    public void setUpdateAction(CustomArAction action) {
        updating.enterAction = wrap(action);
        moveOnScreen.enterAction = wrap(action);
    }

    public void setMissAction(CustomArAction action) {
        idle.enterAction = wrap(action);
    }

    private static Action wrap(final CustomArAction action) {
        return new Action<State>() {
            @Override
            public void onTransition(State from, State to, String event) {
                action.action();
            }
        };
    }
}
