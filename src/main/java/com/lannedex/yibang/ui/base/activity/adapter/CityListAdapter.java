/*
 * ListView adapter for a city picker, built from one list into which a locate row and, when type
 * is 0, a hot-city row are inserted at the front. The constructor records, for each index key from
 * PinyinUtils, the row where its run starts, so getSectionPosition can map a side-bar letter to a
 * row. getItemViewType splits rows into the locate row, the hot-city grid and plain city rows, and
 * getView builds each kind and forwards taps to an OnCityClickListener. setLocation updates the
 * locate row's state and the Area matched to the located city name.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.PinyinUtils;
import com.lannedex.yibang.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<Area> cities;
    /**
     * Maps an index key to the first row of its run. It is filled once in the constructor and is
     * not updated if cities changes later.
     */
    private HashMap<String, Integer> letterPositions;
    private Area locatedArea;
    /**
     * Per row, holds the index key where a new run starts, otherwise null.
     */
    private String[] sectionLetters;
    private String locatedCity;
    private OnCityClickListener listener;
    // 111 locating, 666 failed, 888 located
    private int locateState = 111;
    /**
     * A value of 0 adds a hot-city row at position 1. A value of 1 omits it and gives every row
     * after the locate row the plain city type.
     */
    private int type;
    /**
     * Three row kinds: 0 is the locate row, 1 the hot-city grid and 2 a city entry.
     */
    private static int VIEW_TYPE_COUNT = 3;
    private LayoutInflater inflater;
    private final AreaManager areaManager;

    /**
     * The caller's list is changed in place by the inserts below. A null list is replaced by a new
     * one that holds only the inserted rows.
     */
    public CityListAdapter(Context mContext, List<Area> mCities, int type) {
        this.context = mContext;
        this.cities = mCities;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
        areaManager = new AreaManager(mContext);

        if (cities == null) {
            mCities = new ArrayList<>();
            this.cities = mCities;
        }

        // add location item
        mCities.add(0, new Area("定位", "0"));

        // add hot city
        if (this.type == 0) {
            mCities.add(1, new Area("热门", "1"));
        }

        // section
        int size = mCities.size();
        letterPositions = new HashMap<String, Integer>();
        sectionLetters = new String[size];
        String previousLetter = "";
        String section = "";
        // A row starts a section when its key differs from the previous row's. For example, keys
        // A, A, B, C, C at rows 0–4 record A→0, B→2 and C→3. If a key reappears after another key,
        // the later position overwrites the earlier one.
        for (int pos = 0; pos < size; pos++) {
            section = PinyinUtils.getIndexKey(mCities.get(pos).getAreaPinyin(), this.type);
            previousLetter = pos >= 1 ? PinyinUtils.getIndexKey(mCities.get(pos - 1).getAreaPinyin(), this.type) : "";

            if (!TextUtils.equals(section, previousLetter)) {
                letterPositions.put(section, pos);
                sectionLetters[pos] = section;
            }

        }
    }

    /**
     * state should be 111, 666 or 888 to change the locate text. The whole list is refreshed so
     * the locate row is rebuilt with the new text and listener state.
     */
    public void setLocation(int state, String locatedCity, String area) {
        this.locateState = state;
        this.locatedCity = locatedCity;

        // Only the first match is kept. If nothing matches, locatedArea becomes null.
        List<Area> areas = areaManager.getAreasByNameWithTypeTwoOrFour(locatedCity);
        if (CollectionUtils.allNotEmpty(areas)) {
            locatedArea = areas.get(0);
        } else {
            locatedArea = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first row of that index key, or -1 when no row carries it.
     */
    public int getSectionPosition(String seletion) {
        Integer position = letterPositions.get(seletion);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // With type 1, row 0 is the locate row and every other row is a city entry. Otherwise rows
        // 0 and 1 keep their own numbers and any row from 2 up is clamped to 2; position 5, for
        // example, gives 2.
        int type = 0;
        if (this.type == 1) {
            type = position == 0 ? 0 : 2;
        } else {
            type = position >= (VIEW_TYPE_COUNT - 1) ? (VIEW_TYPE_COUNT - 1) : position;
        }
        return type;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    public Area getArea(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cases 0 and 1 inflate a fresh view on every call rather than reusing convertView. Only
        // city rows use the ViewHolder pattern.
        switch (getItemViewType(position)) {
            case 0:
                convertView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                TextView locateTextView = (TextView) convertView.findViewById(R.id.tv_located_city);
                switch (locateState) {
                    case 888:
                        locateTextView.setText(locatedCity);
                        break;
                    case 666:
                        locateTextView.setText(R.string.cp_located_failed);
                        break;

                    case 111:
                        locateTextView.setText(context.getString(R.string.cp_locating));
                        break;
                    default:
                        break;
                }

                // A tap retries locating after a failure and picks the located city once located;
                // while still locating, taps do nothing. The Area passed on is null when
                // setLocation found no match.
                locateTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (locateState == 666) {
                            // 重新定位
                            if (null != listener) {
                                listener.onRetryLocation();
                            }
                        } else if (locateState == 888) {
                            // 选择定位城市
                            if (null != listener) {
                                listener.onCitySelected(locatedCity, locatedArea);
                            }
                        }
                    }
                });
                break;

            case 1:
                convertView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView hotCityGridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is built for each hot-city row. Its taps report only the city
                // name, with a null Area.
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(context);
                hotCityGridView.setAdapter(hotCityGridAdapter);
                hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 热点城市选择
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (null != listener) {
                            listener.onCitySelected(hotCityGridAdapter.getCityName(position), null);
                        }
                    }
                });
                break;

            case 2:
                final CityViewHolder dataHolder;
                // A new view gets a CityViewHolder stored as its tag, and a recycled view gets its
                // holder back from the tag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    dataHolder = new CityViewHolder();
                    dataHolder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    dataHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(dataHolder);
                } else {
                    dataHolder = (CityViewHolder) convertView.getTag();
                }

                // Under getItemViewType, city rows always sit at position 1 or higher, so the
                // previous row read below exists.
                if (position >= 1) {
                    final String areaName = cities.get(position).getAreaName();
                    dataHolder.nameView.setText(areaName);
                    String currentLetter = PinyinUtils.getIndexKey(cities.get(position).getAreaPinyin(), this.type);
                    String previousLetter = position >= 1 ? PinyinUtils.getIndexKey(cities.get(position - 1).getAreaPinyin(), this.type) : "";
                    // The letter header is shown only on the first row of each index-key run and
                    // hidden on the others, so a recycled view never keeps a stale header.
                    if (!TextUtils.equals(currentLetter, previousLetter)) {
                        dataHolder.letterView.setVisibility(View.VISIBLE);
                        dataHolder.letterView.setText(currentLetter);
                    } else {
                        dataHolder.letterView.setVisibility(View.GONE);
                    }
                    // The listener is set on every bind, replacing the one left from the row's
                    // previous position.
                    dataHolder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                // Reads cities when the tap happens, so it reports whatever the
                                // list holds at that position at that moment.
                                listener.onCitySelected(areaName, cities.get(position));
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }

        return convertView;
    }

    public static class CityViewHolder {
        TextView letterView;
        TextView nameView;
    }


    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps from the locate row, the hot-city grid and city rows. Taps are ignored while
     * no listener has been set through setOnCityClickListener.
     */
    public interface OnCityClickListener {
        void onRetryLocation();

        void onCitySelected(String cityName, Area area);
    }
}
