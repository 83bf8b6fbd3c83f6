package com.lannedex.yibang.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.splash.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test of its own (no *Test name): run by {@link Launch#main}. Starts the backend stand-in and the app from
 * its launcher, follows each screen the app opens (on a first start it enters from the guide and picks the city of
 * the property "city"), prints its texts and draws the last one to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in: " + StandInApp.server().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, info.activityInfo.name);
        AppDriver driver = new AppDriver();
        Activity screen = driver.start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent);
        for (int i = 0; screen != null && i < 6; i++) {
            driver.settle(3000);
            System.out.println("Screen " + screen.getClass().getName());
            for (String line : AppDriver.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + line);
            }
            Activity next = driver.followNext();
            if (next == null) {
                // the screens that wait for the user on a first start: the guide, then the city picker
                if (screen instanceof WelcomeGuideActivity) {
                    // the enter button shows on the last guide page, which a user swipes to
                    android.support.v4.view.ViewPager pages = screen.findViewById(R.id.vp_guide);
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    driver.click(screen, R.id.btn_enter);
                } else if (screen instanceof PickCityActivity) {
                    driver.clickText(screen, System.getProperty("city", "北京市"));
                }
                next = driver.followNext();
            }
            if (next == null) {
                break;
            }
            screen = next;
        }
        View decor = screen.getWindow().getDecorView();
        String png = System.getProperty("screenshot");
        if (png != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot " + decor.getWidth() + "x" + decor.getHeight() + ": " + png);
        }
        StandInApp.server().stop();
    }
}
