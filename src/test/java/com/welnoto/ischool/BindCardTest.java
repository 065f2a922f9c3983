/*
 * Drives the child-card screens for child uid 11, on server data edited to hold four
 * identification images, one each for angles 1, 3, 5 and 13. It checks that the tiles show those
 * urls and pick up a changed one on refresh. It checks that each tile's button opens the middle
 * screen with its angle and title. It also checks that a camera photo is uploaded and set for its
 * angle, that a file which is not an image is refused, and that the face capture screen shows its
 * state and starts a take for angle 13.
 */
package com.welnoto.ischool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardMidActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeEndActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindCardTest extends AppTestBase {
    /**
     * The tests compare these urls as strings, read back through the tiles' content descriptions.
     */
    private static final String IMAGES = "http://127.0.0.1:9/";

    @Override
    protected void edit(JsonObject data) {
        // Replaces identifyImages with four entries for uid 11. The endings left, face2, right and
        // face let each tile's url be checked by name.
        data.add("identifyImages", JsonParser.parseString("[{uid: '11', angle: 1, image: '" + IMAGES + "left'},"
                + "{uid: '11', angle: 3, image: '" + IMAGES + "face2'}, {uid: '11', angle: 5, image: '" + IMAGES + "right'},"
                + "{uid: '11', angle: 13, image: '" + IMAGES + "face'}]"));
    }

    /**
     * Child 0 of a tile is its image, whose content description BindCardItemLayout sets to the
     * url; the face tile, for example, reads IMAGES + "face".
     */
    private static String imageOf(Activity activity, int tile) {
        return String.valueOf(((ViewGroup) activity.findViewById(tile)).getChildAt(0).getContentDescription());
    }

    /**
     * Reads the server's live data, so it sees what the app uploaded; returns null when no entry
     * has the angle.
     */
    private String imageOnServer(int angle) {
        for (com.google.gson.JsonElement image : server.data().getAsJsonArray("identifyImages")) {
            if (image.getAsJsonObject().get("angle").getAsInt() == angle) {
                return image.getAsJsonObject().get("image").getAsString();
            }
        }
        return null;
    }

    @Test
    public void tilesShowTheImagesRefreshAndOpenTheirAngle() {
        BindCardActivity.start(RuntimeEnvironment.getApplication(), "11");
        BindCardActivity card = open(next(), BindCardActivity.class);
        // Waited for because the images arrive asynchronously; the other three tiles are then
        // asserted without waiting.
        Screen.waitFor(() -> imageOf(card, R.id.item_face).equals(IMAGES + "face"));
        assertEquals(IMAGES + "face2", imageOf(card, R.id.item_face2));
        assertEquals(IMAGES + "left", imageOf(card, R.id.item_left));
        assertEquals(IMAGES + "right", imageOf(card, R.id.item_right));

        // Changes angle 1 on the server with no callback, so the left tile should change only
        // after onRefresh.
        AppService.getInstance().setIdentifyImageAsync("11", IMAGES + "new", 1, null);
        Screen.waitFor(() -> (IMAGES + "new").equals(imageOnServer(1)));
        card.onRefresh(null);
        Screen.waitFor(() -> imageOf(card, R.id.item_left).equals(IMAGES + "new"));

        // The three arrays run in step: index 3 clicks the left tile's button and expects angle 1
        // with its title.
        int[] tiles = {R.id.item_face, R.id.item_face2, R.id.item_right, R.id.item_left};
        int[] angles = {13, 3, 5, 1};
        String[] titles = {"人脸照", "正面照", "右侧照", "左侧照"};
        for (int i = 0; i < tiles.length; i++) {
            // Child 1 of a tile is its button, after the image at child 0.
            click(((ViewGroup) card.findViewById(tiles[i])).getChildAt(1));
            Intent mid = next();
            assertEquals(angles[i], mid.getIntExtra(BindCardMidActivity.class.getName() + "_ANGLE", 0));
            assertEquals(titles[i], mid.getStringExtra(BindCardMidActivity.class.getName() + "_TITLE"));
        }
        // Opened with no child uid in its intent, the screen is expected to finish while being
        // created.
        assertTrue(Robolectric.buildActivity(BindCardActivity.class).create().get().isFinishing());
    }

    @Test
    public void photoTakenForAnAngleIsUploadedAndSet() throws Exception {
        BindCardMidActivity.start(RuntimeEnvironment.getApplication(), "正面照", "11", 3);
        BindCardMidActivity mid = open(next(), BindCardMidActivity.class);
        // The title given to start must appear somewhere on the screen.
        assertTrue(Screen.texts(mid.getWindow().getDecorView()).contains("正面照"));
        click(mid, R.id.btn_take);
        // Opening the take screen starts the camera at once, so the next started intent is the
        // capture request.
        BindCardTakeActivity take = open(next(), BindCardTakeActivity.class);
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 64 x 64 JPEG through the content uri carried by the camera intent, as the
        // camera app would.
        try (OutputStream out = take.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK for that request makes the take screen finish and open the confirm
        // screen.
        shadowOf(take).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(take.isFinishing());
        BindCardTakeEndActivity end = open(next(), BindCardTakeEndActivity.class);
        click(end, R.id.btn_ok);
        // Once set for angle 3, the upload's url lies under the server's /files/ path.
        Screen.waitFor(() -> imageOnServer(3).startsWith(server.url() + "/files/"));
        Screen.waitFor(() -> end.isFinishing());
        assertEquals(NewBindCardActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void photoThatIsNoImageIsRefused() throws Exception {
        // A text file with no image data, written to the cache directory.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(notAnImage.toPath(), "hello".getBytes());
        BindCardTakeEndActivity.start(RuntimeEnvironment.getApplication(), notAnImage.getPath(), "11", 3);
        BindCardTakeEndActivity end = open(next(), BindCardTakeEndActivity.class);
        click(end, R.id.btn_ok);
        // The refusal shows this toast and leaves angle 3 at its original face2 url.
        assertEquals("未检测到人脸", waitForToast());
        assertEquals(IMAGES + "face2", imageOnServer(3));
        click(end, R.id.btn_back);
        assertTrue(end.isFinishing());
    }

    @Test
    public void faceCaptureShowsTheFaceImageAndTakesOne() {
        NewBindCardActivity.Companion.start(RuntimeEnvironment.getApplication(), "11");
        NewBindCardActivity capture = open(next(), NewBindCardActivity.class);
        // Waited for, since the state text is set asynchronously.
        Screen.waitFor(() -> ((TextView) capture.findViewById(R.id.stateTv)).getText().toString().equals("已采集"));
        click(capture, R.id.startBtn);
        // The start button opens the take screen for angle 13, the same angle as the face tile.
        assertEquals(13, next().getIntExtra(BindCardTakeActivity.class.getName() + "_ANGLE", 0));
        assertTrue(Robolectric.buildActivity(NewBindCardActivity.class).create().get().isFinishing());
    }
}
