// Stand-in for the JChat demo's XhsEmoticonsKeyBoard: the chat input bar (text box, 常用语, emoticon
// and apps toggles, send button) above a FuncLayout that holds the emoticon grid (key -1) and the
// views added by the screen.
package jiguang.chat.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import jiguang.chat.utils.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;
    public static final int FUNC_TYPE_FREQUENT = -3;

    private final EmoticonsEditText etChat;
    private final Button btnFrequent;
    private final Button btnFace;
    private final Button btnMultimedia;
    private final Button btnSend;
    private final FuncLayout lyKvml;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        etChat = new EmoticonsEditText(context);
        btnFrequent = new Button(context);
        btnFrequent.setText("常用语");
        btnFrequent.setVisibility(GONE);
        btnFace = new Button(context);
        btnFace.setText("☺");
        btnMultimedia = new Button(context);
        btnMultimedia.setText("+");
        btnSend = new Button(context);
        btnSend.setText("发送");
        bar.addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnFrequent);
        bar.addView(btnFace);
        bar.addView(btnMultimedia);
        bar.addView(btnSend);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lyKvml = new FuncLayout(context);
        addView(lyKvml, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The frequent-phrases toggle shows once the screen has added that panel.
        btnFrequent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lyKvml.toggleFuncView(FUNC_TYPE_FREQUENT);
            }
        });
        btnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a panel here leaves the soft keyboard as it is, whereas the library's
                // keyboard closes the soft keyboard when a panel opens.
                lyKvml.toggleFuncView(FUNC_TYPE_EMOTION);
            }
        });
        btnMultimedia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lyKvml.toggleFuncView(FUNC_TYPE_APPS);
            }
        });
        etChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lyKvml.hideAllFuncView();
            }
        });
        // The send button shows only while there is text; the apps toggle takes its place.
        btnSend.setVisibility(GONE);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        GridView grid = new GridView(getContext());
        // In this stub all emoticons go into one scrolling grid of eight columns, not the
        // library's swipeable emoticon pages.
        grid.setNumColumns(8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
        lyKvml.addFuncView(FUNC_TYPE_EMOTION, grid);
    }

    public void addFuncView(int key, View view) {
        lyKvml.addFuncView(key, view);
        if (key == FUNC_TYPE_FREQUENT) {
            btnFrequent.setVisibility(VISIBLE);
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        lyKvml.addOnKeyBoardListener(listener);
    }

    /** Closes the function panel. */
    public void reset() {
        // Only the function panel closes here, whereas the library's reset also closes the soft
        // keyboard.
        lyKvml.hideAllFuncView();
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public Button getBtnMultimedia() {
        return btnMultimedia;
    }
}
