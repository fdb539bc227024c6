package launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import testutil.TestBackend;

/**
 * The start command (scripts/start.sh): starts the backend stand-in on a local port, points the app at it and
 * runs the app from MainApplication and the launcher activity; prints the visible texts and saves a PNG.
 * With -Dstart.agree=true it first gives the privacy consent (taps 同意) and waits for Home's banners.
 * Not a test of the suite (surefire's default names leave it out): it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String url = TestBackend.start();
        System.out.println("backend stand-in: " + url);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestBackend.await(() -> !AppDriver.visibleTexts(activity).isEmpty());
        if (Boolean.getBoolean("start.agree")) {
            AppDriver.roots(activity).get(AppDriver.roots(activity).size() - 1).findViewById(R.id.tvConfirm).performClick();
            TestBackend.await(() -> {
                RecyclerView banners = activity.findViewById(R.id.rvBanners);
                return banners != null && banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0;
            });
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        System.out.println("---- screen: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(activity)) System.out.println(text);
        File png = AppDriver.screenshot(activity, new File(System.getProperty("start.png", "target/start-screen.png")));
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }
}
