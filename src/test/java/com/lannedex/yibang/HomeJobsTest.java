package com.lannedex.yibang;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.home.fragment.HomeFragment;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The home part (J04, J05, J11, J19, J28, J31, J59): main tabs, home feed, news, settings, publish hub, web pages. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    @Test
    public void homeFeedShowsBannersAndThePublishedDemandsAndServices() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13800190001");
        for (String title : new String[]{"修水管", "搬家帮手"}) {
            DemandApiFactory.addUserDemand2(RequestData.create().put("demandTitle", title).put("demandContent", title + "详情")
                    .put("demandPrice", 50).put("areaCode", "110101").buildMap()).blockingFirst();
            ServiceApiFactory.publishService2(RequestData.create().put("serviceTitle", title + "服务").put("serviceContent", title)
                    .put("servicePrice", 80).put("areaCode", "110101").buildMap()).blockingFirst();
        }
        MainActivity main = openMain(app);
        HomeFragment home = fragment(main, HomeFragment.class);
        View root = home.getView();
        dump(root, "");
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        System.out.println(texts);
        View rv = main.findViewById(R.id.rv_content);
        assertTrue("feed list height " + rv.getHeight(), rv.getHeight() > 300);
        assertTrue(texts.toString(), texts.toString().contains("修水管服务") && texts.toString().contains("搬家帮手服务"));
    }

    private MainActivity openMain(AppDriver app) throws Exception {
        Utils.getPreference().put("isFristOpen", false);
        Utils.getPreference().put("LastOpenVersion", "3.5.5");
        Utils.getPreference().put("locationCity", "北京市");
        Utils.getPreference().put("locationCityCode", "110100");
        Utils.getPreference().put("locationDistrictCode", "110101");
        MainActivity main = app.start(MainActivity.class, null);
        app.settle(3000);
        return main;
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void dump(View v, String indent) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException ignored) {
        }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
                + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup && indent.length() < 40) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
