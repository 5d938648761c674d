// Stand-in for the device's launcher: starts the app under Robolectric (its host here) against the backend
// stand-in on this machine, and writes a screenshot of each window that shows under target/screens/.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.zq.civil_servant.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    static {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("civil_servant.host", backend.url());
        System.out.println("backend stand-in at " + backend.url());
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // Robolectric builds the activity here and setup() takes it through create, start and
        // resume, where a device would have the system start it from the launcher intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        runLooper();
        screenshot(splash.getWindow().getDecorView(), "1-splash");
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            screenshot(consent.getWindow().getDecorView(), "2-consent-dialog");
            consent.findViewById(com.zq.civil_servant.R.id.first_enter_agree).performClick();
            runLooper();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            runLooper();
            screenshot(main.getWindow().getDecorView(), "3-" + main.getClass().getSimpleName());
        }
    }

    /**
     * Main-looper time moves only when it is advanced by hand here: 30 steps of 100 ms make 3 s
     * per call.
     */
    private static void runLooper() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
