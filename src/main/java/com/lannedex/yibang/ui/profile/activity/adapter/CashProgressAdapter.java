/*
 * RecyclerView adapter that draws a fixed number of withdrawal steps. Steps below the reached
 * count are drawn in the highlight colour with their time, and the rest are grey with no time. The
 * row count comes from the constructor; setData sets the reached count and times used on the next
 * bind.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;

import java.util.List;

/**
 * The steps of a withdrawal in a row; the steps reached are highlighted with the time each was reached.
 */
public class CashProgressAdapter extends RecyclerView.Adapter<CashProgressAdapter.StepHolder> {

    /**
     * Step labels, looked up by position modulo their count.
     */
    private static final String[] STEP_NAMES = {"提交申请", "处理中", "到账成功"};

    private Context context;
    private int stepCount;
    /**
     * Count of reached steps; stays 0 until setData is called, so every row starts grey.
     */
    private int step;
    private List<String> times;

    public CashProgressAdapter(Context context, int stepCount) {
        this.context = context;
        this.stepCount = stepCount;
    }

    /**
     * @param step  how many steps are reached
     * @param times the time each reached step was reached, in order
     */
    public void setData(int step, List<String> times) {
        // Only stores the values. Nothing here calls a notify method, so rows already on screen
        // keep their old look until they are bound again.
        this.step = step;
        this.times = times;
    }

    @Override
    public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(StepHolder holder, int position) {
        // A step is reached when its position is below step. For example, step = 2 highlights
        // positions 0 and 1 and leaves 2 grey.
        boolean reached = position < step;
        // The modulo keeps a stepCount above three from indexing past the array; position 3 would
        // reuse the first label.
        holder.name.setText(STEP_NAMES[position % STEP_NAMES.length]);
        holder.name.setTextColor(ContextCompat.getColor(context, reached ? R.color.colorTextYellow : R.color.colorText999999));
        holder.dot.setBackgroundColor(ContextCompat.getColor(context, reached ? R.color.colorTextYellow : R.color.colorText999999));
        // A time is shown only for a reached step that has an entry in times. A null list or a
        // short list leaves the text empty instead of throwing.
        holder.time.setText(reached && times != null && position < times.size() ? times.get(position) : "");
    }

    @Override
    public int getItemCount() {
        // The row count is the constructor value, independent of how many names or times exist.
        return stepCount;
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        View dot;
        TextView name;
        TextView time;

        StepHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.v_step_dot);
            name = itemView.findViewById(R.id.tv_step_name);
            time = itemView.findViewById(R.id.tv_step_time);
        }
    }
}
