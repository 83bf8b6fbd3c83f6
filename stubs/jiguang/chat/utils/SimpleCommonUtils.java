// Stand-in for the JChat demo's SimpleCommonUtils: builds the emoticon set and edits emoticons in
// the chat input.
package jiguang.chat.utils;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;

public class SimpleCommonUtils {
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618,
            0x1F61C, 0x1F622, 0x1F620, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F389, 0x2764
    };

    public static PageSetAdapter createEmoticonsAdapter(Context context, EmoticonClickListener listener) {
        List<EmoticonEntity> emoticons = new ArrayList<EmoticonEntity>();
        for (int codePoint : EMOJI) {
            emoticons.add(new EmoticonEntity(null, new String(Character.toChars(codePoint))));
        }
        return new PageSetAdapter(context, emoticons, listener);
    }

    /** Emoji are plain characters here, so the input needs no span filter. */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
        et.setSingleLine(false);
    }

    /** Deletes one character (an emoji counts as one) before the cursor, as the delete key does. */
    public static void deleteEmoticon(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        if (end <= 0 || end > text.length()) {
            return;
        }
        text.delete(Character.offsetByCodePoints(text, end, -1), end);
    }
}
