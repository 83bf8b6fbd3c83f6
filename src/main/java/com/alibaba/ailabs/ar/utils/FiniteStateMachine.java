/*
 * A generic finite state machine. Transitions are registered through a shared builder as (from
 * state, event) to target state. dispatch looks up that pair for the current state and follows it,
 * running the old state's quitAction before currentState changes and the new state's enterAction
 * after. States are matched by key only, through State.equals and hashCode.
 */
package com.alibaba.ailabs.ar.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 状态机
 *
 */
public class FiniteStateMachine<T extends FiniteStateMachine.State> {

    public static class State {
        public final String key;

        /**
         * 离开当前状态（即从当前状态流转到目标状态时，会触发）的触发事件
         * 注意Action执行的时候状态机的currentState变量还没有修改
         */
        public Action quitAction;

        /**
         * 进入当前状态（即从其他状态流转到当前状态时，会触发）的触发事件
         * 注意Action执行的时候状态机的currentState变量已经修改
         */
        public Action enterAction;

        /**
         * 用户存放任意数据的成员变量
         */
        public Object userData;

        public State(String key) {
            this.key = key;
        }

        /**
         * Only key is compared, so two State objects with the same key are interchangeable in the
         * transition map; their actions and userData are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            State state = (State) o;
            if (key != null) {
                return key.equals(state.key);
            } else {
                return state.key == null;
            }
        }

        @Override
        public String toString() {
            return key;
        }

        @Override
        public int hashCode() {
            return key != null ? key.hashCode() : 0;
        }
    }

    /**
     * 描述从某个状态到某个状态的转移，以及这种状态转移的触发条件
     */
    public class StateTransition {
        public final T from;
        public final T to;
        public final String event;

        private StateTransition(T from, T to, String event) {
            this.from = from;
            this.to = to;
            this.event = event;
        }
    }

    public interface Action<T> {
        void onTransition(T from, T to, String event);
    }

    public interface ActionCompleteListener<T> {
        void onCompletion(T from, T to);
    }

    // Keyed by source state and event, so one event may leave several states.
    private Map<List<Object>, StateTransition> stateEdges = new HashMap<>();
    /**
     * Starts as null; within this class only dispatch assigns it.
     */
    protected T currentState = null;
    protected StateTransition currentTransition = null;

    private StateTransitionBuilder stateTransitionBuilder = null;

    /**
     * One builder per machine, reused by every call, and its from, to and event fields keep their
     * values after add. For example, from(A).to(B).when("x").add() followed by when("y").add()
     * also registers A to B on "y".
     */
    public synchronized StateTransitionBuilder getStateTransitionBuilder() {
        if (stateTransitionBuilder == null) {
            stateTransitionBuilder = new StateTransitionBuilder();
        }
        return stateTransitionBuilder;
    }

    public T getCurrentState() {
        return currentState;
    }

    /**
     * 分发事件, Dispatch an event
     * @param event 事件名
     * @return 返回true，表示事件处理成功，当前状态机已切换到目标状态
     *         返回false，表示未找到对应的事件处理逻辑，无状态切换
     */
    public boolean dispatch(String event) {
        // The lookup list is compared element by element with the list that add stored, so a state
        // with an equal key and an equal event string finds the transition.
        StateTransition transition = stateEdges.get(Arrays.<Object>asList(currentState, event));
        // When no transition matches, both currentState and currentTransition stay unchanged.
        if (transition == null) {
            return false;
        }

        //transition.from必须为当前状态
        if (!transition.from.equals(currentState)) {
            return false;
        }

        //执行transition.from的离开动作
        if (transition.from != null && transition.from.quitAction != null) {
            transition.from.quitAction.onTransition(transition.from, transition.to, transition.event);
        }

        //状态切换
        currentState = transition.to;
        // Assigned between the two actions, so quitAction still sees the old state and enterAction
        // sees the new one.
        currentTransition = transition;

        //执行transition.to的进入动作
        if (transition.to != null && transition.to.enterAction != null) {
            transition.to.enterAction.onTransition(transition.from, transition.to, transition.event);
        }

        return true;
    }

    public class StateTransitionBuilder {
        private T from;
        private T to;
        private String event;

        private StateTransitionBuilder(){}

        public StateTransitionBuilder from(T state) {
            this.from = state;
            return this;
        }

        public StateTransitionBuilder to(T state) {
            this.to = state;
            return this;
        }

        public StateTransitionBuilder when(String event) {
            this.event = event;
            return this;
        }

        /**
         * to may be null; dispatch then sets currentState to null and skips the enter action.
         */
        public void add() {
            // Adding the same event again from the same state replaces the earlier transition.
            stateEdges.put(Arrays.<Object>asList(from, event), new StateTransition(from, to, event));
        }
    }

}
