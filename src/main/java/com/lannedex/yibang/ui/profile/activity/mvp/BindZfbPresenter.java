/*
 * Sends an Alipay account to the bind call and hands back the server's message and result code as
 * strings.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.Map;

/**
 * Binds an Alipay account (e-mail or mobile number) for withdrawals.
 */
public class BindZfbPresenter extends ApiPresenter<BindZfbContract.BindZfbView> {

    public void bindAlipayAccount(String account) {
        Map<String, Object> map = params("bindAlipay");
        // The account is sent as given; nothing here checks its format.
        map.put("alipayAccount", account);
        answer(api().bindAlipay(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // String.valueOf turns a null message into the text "null", and the numeric result
                // code into text such as "1".
                view.onCommitResult(String.valueOf(data.getRetmsg()), String.valueOf(data.getResult()));
            }
        });
    }
}
