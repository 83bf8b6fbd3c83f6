// Stand-in for the JChat demo's PageSetAdapter: the emoticon grid of the chat input. Each cell
// shows one emoticon; the last cell deletes.
package jiguang.chat.utils.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jiguang.chat.model.Constants;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;

/**
 * Unlike the library's PageSetAdapter, which pages through sets of emoticons, this stub is one
 * grid adapter: a cell for each emoticon, then one delete cell, so getCount is the list size plus
 * one.
 */
public class PageSetAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private static final String DELETE_LABEL = "⌫";
    private final Context context;
    private final List<EmoticonEntity> emoticons;
    private final EmoticonClickListener listener;

    public PageSetAdapter(Context context, List<EmoticonEntity> emoticons, EmoticonClickListener listener) {
        this.context = context;
        this.emoticons = emoticons;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return emoticons.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < emoticons.size() ? emoticons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(22);
        cell.setPadding(0, 12, 0, 12);
        Object item = getItem(position);
        cell.setText(item == null ? DELETE_LABEL : ((EmoticonEntity) item).getContent());
        return cell;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        Object item = getItem(position);
        if (item == null) {
            listener.onEmoticonClick(null, Constants.EMOTICON_CLICK_TEXT, true);
        } else {
            listener.onEmoticonClick(item, Constants.EMOTICON_CLICK_TEXT, false);
        }
    }
}
