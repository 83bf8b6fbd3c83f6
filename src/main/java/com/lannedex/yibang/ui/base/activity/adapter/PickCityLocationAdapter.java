/*
 * Header section of the indexed city list that shows the located city. Its content view switches
 * between a locating message, an error view and the located area, depending on locateState.
 * updateLocation sets the state and the area together before refreshing. The single click listener
 * is attached to the error text after a failure and to the location text once an area is shown, so
 * the host can tell a retry from a pick using getLocateState and getSelectedArea.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class PickCityLocationAdapter extends IndexableHeaderAdapter<Area> {
    private final LayoutInflater inflater;
    /**
     * The area from the latest updateLocation call; it may be null.
     */
    private Area selectedArea;
    // 111 locating, 666 failed
    private int locateState = 111;
    /**
     * Shared by the error text and the location text. It is applied only at the next bind, not to
     * views already bound.
     */
    private View.OnClickListener clickListener;

    public PickCityLocationAdapter(Context context, String index, List<Area> datas) {
        super(index, null, datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType() {
        // Every row in this header uses the same view type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_location, parent, false);
        return new LocalVM(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Area content) {
        LocalVM vm = (LocalVM) holder;
        // While locating, the location layout is shown with a waiting text and the error layout is
        // hidden.
        if (NumberUtils.isEqual(locateState, 111)) {
            vm.locationLayout.setVisibility(View.VISIBLE);
            vm.errorLayout.setVisibility(View.GONE);
            vm.locationText.setText("定位中…");
        } else if (NumberUtils.isEqual(locateState, 666)) {
            vm.locationLayout.setVisibility(View.GONE);
            vm.errorLayout.setVisibility(View.VISIBLE);

            // A null listener leaves whatever listener the view already had, so the error text
            // becomes tappable only once a listener is set.
            if (clickListener != null) {
                vm.errorText.setOnClickListener(clickListener);
            }
        } else {
            if (selectedArea != null) {
                vm.locationLayout.setVisibility(View.VISIBLE);
                vm.errorLayout.setVisibility(View.GONE);
                vm.locationText.setText(selectedArea.getAreaName());

                if (clickListener != null) {
                    vm.locationText.setOnClickListener(clickListener);
                }
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The area is stored whatever the state, even while locating or after a failure.
     */
    public void updateLocation(int locateState, Area area) {
        // Both fields are updated before notifyDataSetChanged() is called, so the new area and the
        // new state are applied together.
        this.selectedArea = area;
        this.locateState = locateState;
        notifyDataSetChanged();
    }

    /**
     * Lets a click handler tell a failed state (666) from a located one before acting.
     */
    public int getLocateState() {
        return locateState;
    }

    public Area getSelectedArea() {
        return selectedArea;
    }

    /**
     * Holds the location and error layouts, which a bind shows one at a time, together with their
     * text views.
     */
    class LocalVM extends RecyclerView.ViewHolder {
        TextView locationText;
        View locationLayout;
        View errorLayout;
        TextView errorText;

        public LocalVM(View itemView) {
            super(itemView);
            errorLayout = itemView.findViewById(R.id.ll_location_error);
            errorText = (TextView) itemView.findViewById(R.id.tv_loation_error);
            locationLayout = itemView.findViewById(R.id.ll_location);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
        }
    }

}
