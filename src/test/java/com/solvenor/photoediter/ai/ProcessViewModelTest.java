/*
 * Runs the cartoon process screen's view model against a local workflow server started once for
 * the class. The server's base URL is passed to the code under test through the
 * "workflow.base.url" system property, which is cleared when the server stops. The test observes
 * every progress value and checks that 50 appears and that 100 is the last value. It then starts a
 * second run on the same model and waits for a different result bitmap.
 */
package com.solvenor.photoediter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.gson.Gson;
import com.solvenor.photoediter.ui.ai.process.ProcessViewModel;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.filters.TestPhotos;
import com.solvenor.photoediter.utils.SharedPrefsManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import workflowserver.WorkflowServer;

/** The AI cartoon run against the local workflow server stand-in: the polled progress, twice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessViewModelTest {
    private static WorkflowServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports the address it actually
        // chose.
        server = WorkflowServer.start(0);
        System.setProperty("workflow.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server and removes the property, so later test classes do not see it.
        server.stop();
        System.clearProperty("workflow.base.url");
    }

    @Test
    public void thePolledProgressIsPostedBeforeTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsManager.getInstance().init(app);
        ProcessViewModel model = new ProcessViewModel(app);
        List<Integer> progress = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each value posted is appended, so the list
        // keeps the order of updates.
        model.getProgress().observeForever(progress::add);
        // Gson fills the style's fields by name from the JSON, here the name, deployment id "d1"
        // and strength 1.0.
        AICartoonStyle style = new Gson().fromJson(
                "{\"name\":\"Classic\",\"deploymentId\":\"d1\",\"strength\":1.0}", AICartoonStyle.class);

        model.startCartoonize(photo(app, Color.rgb(200, 40, 30)), style);
        TestPhotos.until(() -> model.getResultBitmap().getValue() != null);
        // The list is used as the failure message, so a failure shows every progress value seen.
        assertTrue(progress.toString(), progress.contains(50));
        assertEquals(100, (int) progress.get(progress.size() - 1));

        // A second run on the same screen gets its own result.
        Bitmap first = model.getResultBitmap().getValue();
        model.startCartoonize(photo(app, Color.rgb(30, 40, 200)), style);
        // Compares by identity: passes once the LiveData holds a new Bitmap object, not just a
        // different image.
        TestPhotos.until(() -> model.getResultBitmap().getValue() != first);
    }

    /**
     * Writes a solid 300 by 200 PNG to the cache and returns its file Uri. The colour int is part
     * of the name, so the two runs use separate files; Color.rgb(200, 40, 30) is 0xFFC8281E, a
     * negative int, giving "photo-3659746.png".
     */
    private static Uri photo(Application app, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), "photo" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
