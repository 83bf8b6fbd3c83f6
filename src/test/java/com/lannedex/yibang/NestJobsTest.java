package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.nest.activity.NestAttrActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupAgreementActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateSuccessActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupInfoActivity;
import com.lannedex.yibang.ui.nest.activity.NestHomeActivity;
import com.lannedex.yibang.ui.nest.activity.NestInviteActivity;
import com.lannedex.yibang.ui.nest.activity.NestMineActivity;
import com.lannedex.yibang.ui.nest.activity.NestPublishTopicActivity;
import com.lannedex.yibang.ui.nest.activity.NestSettingsActivity;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupInfoPresenter;
import com.lannedex.yibang.ui.nest.fragment.NestTopicFragment;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.ui.splash.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J29-J30: nests (browse, join, sign in, topics, replies, likes; create, invite, edit) and their rules. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class NestJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    @Test
    public void browseNestsJoinOneAndSignIn() throws Exception {
        startApp();
        app.signIn("13900000101");
        Activity home = app.start(NestHomeActivity.class, NestHomeActivity.createIntent(context));
        app.settle(2000);
        String shown = shown(home);
        assertTrue(shown, shown.contains("我的圈子") && shown.contains("同城") && shown.contains("兴趣"));

        app.clickText(home, "同城");
        Activity attr = app.followNext();
        assertSame(NestAttrActivity.class, attr.getClass());
        app.settle(1500);
        clickContaining(attr, "朝阳邻里");
        Activity group = app.followNext();
        assertSame(NestGroupInfoActivity.class, group.getClass());
        app.settle(2000);
        assertTrue(shown(group), shown(group).contains("朝阳邻里圈"));

        Object binding = binding(group);
        View join = (View) field(binding, "joinButton");
        assertTrue(join.isShown());
        join.performClick();
        app.settle(1500);
        assertEquals("申请成功，请等待圈主通过", ShadowToast.getTextOfLatestToast());
        reload(group, 1);
        TextView signText = (TextView) field(binding, "signText");
        assertEquals("签到", signText.getText().toString());
        ((View) field(binding, "signLayout")).performClick();
        app.settle(1500);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("已签到", signText.getText().toString());
        reload(group, 1);
        assertEquals("已签到", signText.getText().toString());
    }

    @Test
    public void postTopicsReplyAndLike() throws Exception {
        app.signIn("13900000102");
        Activity group = app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 1));
        app.settle(2000);
        Object binding = binding(group);
        ((View) field(binding, "joinButton")).performClick();
        app.settle(1500);
        reload(group, 1);

        publishTopic(group, "楼下面包店开张了");
        publishTopic(group, "周末一起去爬山吗");
        NestTopicFragment topics = fragment(group, NestTopicFragment.class);
        topics.onRefresh(null);
        app.settle(1500);
        String shown = shown(group);
        assertTrue(shown, shown.contains("周末一起去爬山吗"));
        List<String> listed = new ArrayList<>();
        for (Object topic : ((BaseQuickAdapter<?, ?>) field(topics, "adapter")).getData()) {
            listed.add(((NestTopicDo) topic).getContent());
        }
        assertEquals("[周末一起去爬山吗, 楼下面包店开张了]", listed.toString());

        clickContaining(group, "周末一起去爬山吗");
        Activity detail = app.followNext();
        assertSame(NestTopicDetailActivity.class, detail.getClass());
        app.settle(2000);
        View send = (View) field(binding(detail), "btnSend");
        send.performClick();
        app.settle(500);
        assertEquals("请输入说说内容", ShadowToast.getTextOfLatestToast());
        for (String reply : new String[]{"算我一个", "几点出发"}) {
            ((EditText) field(binding(detail), "etContent")).setText(reply);
            send.performClick();
            app.settle(1500);
            assertEquals("说说回复成功", ShadowToast.getTextOfLatestToast());
        }
        shown = shown(detail);
        assertTrue(shown, shown.contains("算我一个") && shown.contains("几点出发"));

        // a reply's like counts once; the opposite vote afterwards is refused
        ViewGroup list = (ViewGroup) field(binding(detail), "rvContent");
        View like = nth(list, R.id.ll_topic_reply_like, 0);
        like.performClick();
        app.settle(1500);
        assertTrue(AppDriver.texts(like).toString(), AppDriver.texts(like).toString().contains("1"));
        nth(list, R.id.ll_topic_reply_unlike, 0).performClick();
        app.settle(1000);
        assertEquals("您既然选择了它，就不可以变心哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createNestInviteMembersAndEditIt() throws Exception {
        startApp();
        app.signIn("13900000113");
        app.signIn("13900000103");
        Utils.getPreference().put("locationDistrictCode", "110105");
        Activity home = app.start(NestHomeActivity.class, NestHomeActivity.createIntent(context));
        app.settle(1500);
        app.click(home, R.id.tv_title_right);
        Activity mine = app.followNext();
        assertSame(NestMineActivity.class, mine.getClass());
        app.settle(2000);
        app.clickText(mine, "创建圈子");

        Activity agreement = app.followNext();
        assertSame(NestGroupAgreementActivity.class, agreement.getClass());
        app.settle(1500);
        View agree = (View) field(binding(agreement), "agreeButton");
        agree.performClick();
        app.settle(1100);
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) field(binding(agreement), "agreementCheckBox")).setChecked(true);
        agree.performClick();
        app.settle(500);

        Activity create = app.followNext();
        assertSame(NestGroupCreateActivity.class, create.getClass());
        app.settle(1000);
        assertTrue(shown(create), shown(create).contains("朝阳区"));
        View confirm = (View) field(binding(create), "createButton");
        EditText name = (EditText) field(binding(create), "nameEdit");
        confirm.performClick();
        app.settle(1100);
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());
        result(create, 100, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", iconFile()));
        name.setText("");
        confirm.performClick();
        app.settle(1100);
        assertEquals("请输入圈名", ShadowToast.getTextOfLatestToast());
        name.setText("望京跑团望京跑团望京跑");
        confirm.performClick();
        app.settle(1100);
        assertEquals("圈名不能超过10个字", ShadowToast.getTextOfLatestToast());
        name.setText("望京跑团");
        confirm.performClick();
        app.settle(1100);
        assertEquals("圈子标签至少选择1个", ShadowToast.getTextOfLatestToast());
        result(create, 2, new Intent().putExtra("attrName", "跑步"));
        result(create, 2, new Intent().putExtra("attrName", "同城"));
        confirm.performClick();
        app.settle(1100);
        clickInDialog("确定");
        app.settle(2500);

        Activity success = app.followNext();
        assertSame(NestGroupCreateSuccessActivity.class, success.getClass());
        app.settle(1000);
        assertEquals("望京跑团圈", ((TextView) field(binding(success), "groupNameText")).getText().toString());
        ((View) field(binding(success), "inviteLayout")).performClick();
        app.settle(500);
        Activity invite = app.followNext();
        assertSame(NestInviteActivity.class, invite.getClass());
        app.settle(2000);
        List<View> buttons = all(invite.getWindow().getDecorView(), R.id.btn_invite);
        int invited = 0;
        for (View button : buttons) {
            if ("邀请".contentEquals(((TextView) button).getText())) {
                button.performClick();
                app.settle(1000);
                assertEquals("已邀请", ((TextView) button).getText().toString());
                invited++;
            }
        }
        assertTrue("invited " + invited + " of " + buttons.size(), invited >= 1 && buttons.size() >= 2);

        // the owner edits the new nest from its group screen
        ((View) field(binding(success), "nestGroupButton")).performClick();
        app.settle(500);
        Activity group = app.followNext();
        assertSame(NestGroupInfoActivity.class, group.getClass());
        app.settle(2000);
        ((View) field(binding(group), "settingsButton")).performClick();
        app.settle(500);
        Activity settings = app.followNext();
        assertSame(NestSettingsActivity.class, settings.getClass());
        app.settle(2000);
        app.clickText(settings, "修改");
        assertTrue(shown(settings), shown(settings).contains("保存"));
        EditText etName = (EditText) field(binding(settings), "etName");
        etName.setText("");
        app.clickText(settings, "保存");
        assertEquals("请输入圈名", ShadowToast.getTextOfLatestToast());
        etName.setText("望京夜跑");
        app.clickText(settings, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        reload(group, (Integer) field(group, "nestGroupId"));
        assertTrue(shown(group), shown(group).contains("望京夜跑圈"));
    }

    @Test
    public void publishChecksLengthAndSensitiveWords() throws Exception {
        startApp();
        app.signIn("13900000104");
        Activity publish = app.start(NestPublishTopicActivity.class, NestPublishTopicActivity.createIntent(context, 1));
        app.settle(1500);
        EditText content = (EditText) field(binding(publish), "contentEdit");
        content.setText("好");
        app.click(publish, R.id.tv_title_right);
        assertEquals("说说内容最低2个字", ShadowToast.getTextOfLatestToast());
        content.setText("一起去赌博吧");
        app.click(publish, R.id.tv_title_right);
        assertEquals("您输入的内容包含敏感词汇", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signNeedsMembershipAndAnUnknownNestSaysSo() throws Exception {
        app.signIn("13900000105");
        Activity group = app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 1));
        app.settle(2000);
        // not a member: the server refuses the sign
        ((NestGroupInfoPresenter) field(group, "presenter")).quitGroup(1);
        app.settle(1500);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());

        app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 9999));
        app.settle(2000);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** A later start (city stored) through the splash, which loads the init data and the area table, to MainActivity. */
    private void startApp() throws Exception {
        Utils.getPreference().put("isFristOpen", false);
        Utils.getPreference().put("LastOpenVersion", "3.5.5");
        Utils.getPreference().put("locationCity", "北京市");
        Utils.getPreference().put("locationCityCode", "110100");
        app.start(SplashScreenActivity.class, null);
        app.settle(6000);
        assertSame(MainActivity.class, app.followNext().getClass());
    }

    private void publishTopic(Activity group, String text) throws Exception {
        ((View) field(binding(group), "topicLayout")).performClick();
        app.settle(500);
        Activity publish = app.followNext();
        assertSame(NestPublishTopicActivity.class, publish.getClass());
        app.settle(1000);
        ((EditText) field(binding(publish), "contentEdit")).setText(text);
        app.click(publish, R.id.tv_title_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    private void reload(Activity group, int id) throws Exception {
        ((NestGroupInfoPresenter) field(group, "presenter")).loadGroupInfo(id);
        app.settle(1500);
    }

    private static void result(Activity screen, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    private ArrayList<String> iconFile() throws Exception {
        File file = new File(context.getCacheDir(), "nest-icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    private void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("no \"" + text + "\" in dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()), view);
        view.performClick();
    }

    private void clickContaining(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text, false);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + shown(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(1000);
    }

    private static View find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        collect(view, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static View nth(View root, int id, int index) {
        List<View> views = all(root, id);
        assertTrue("only " + views.size() + " views " + id, views.size() > index);
        return views.get(index);
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String shown(Activity screen) {
        return String.join("\n", AppDriver.texts(screen.getWindow().getDecorView()));
    }

    private static Object binding(Object screen) throws Exception {
        return field(screen, "binding");
    }

    private static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + target.getClass().getName());
    }
}
