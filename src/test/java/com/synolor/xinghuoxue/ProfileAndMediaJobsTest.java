/*
 * Drives profile and media screens under Robolectric against the backend replacement that
 * RunningApp starts. Each test opens its screen from a throwaway host activity or from the
 * logged-in main screen, then opens every screen started after it with RunningApp.follow. A result
 * that a finishing screen sets is handed back with RunningApp.returnResult, using an intent peeked
 * before follow, because follow takes the next started intent off the queue. The Gallery provider
 * answers for the media store, so the album lists and opens one JPEG written to a temporary
 * folder, and two tests drive TouchImageView directly.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.biz.imageselector.preview.ImagesPreviewActivity;
import com.synolor.common.biz.other.CropActivity;
import com.synolor.common.biz.user.view.UserAgreementActivity;
import com.synolor.common.biz.user.view.UserChildPrivacyActivity;
import com.synolor.common.biz.user.view.UserPrivacyActivity;
import com.synolor.common.biz.user.view.login.CreateOrBindActivity;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.biz.user.view.login.bind.BindStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.biz.user.view.userinfo.location.ModifyProvinceActivity;
import com.synolor.common.biz.user.view.userinfo.modify.ModifyGenderActivity;
import com.synolor.common.network.bean.response.user.Location;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.widget.titlebar.LImageRTextTitle;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.framework.widget.imageview.TouchImageView;
import com.synolor.xinghuoxue.control.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * The create-or-bind chooser, the location editor (province, city, district), the agreement pages
 * of the login screen, picking the avatar from the album and the full-screen image preview. Nothing in the app starts the chooser or
 * the province screen: a plain host screen starts them with their own starters.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMediaJobsTest {

    /**
     * Gives each test a fresh directory that is removed afterwards; the avatar test writes its
     * gallery picture there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The Application that Robolectric created for the running test; shadowOf on it reports the
     * activities started and grants permissions.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A bare platform Activity, created, started and resumed, that only serves as the caller the
     * starters need; RunningApp does not track it, so close leaves it alone.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the list row showing the text. */
    private static void pick(Activity screen, String text) {
        ListView list = screen.findViewById(R.id.listview);
        // Waits for the row because tapRow only searches the list's current children and returns
        // false when none of them shows the text.
        RunningApp.waitUntil("the row " + text, () -> RunningApp.texts(list).contains(text));
        assertTrue(RunningApp.tapRow(list, text));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each assertion sees only the screen
     * started by the tap just before it.
     */
    @Test
    public void theChooserOpensBindingOrCreating() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            CreateOrBindActivity.startForResult(host(), RunningApp.PHONE, "token");
            Activity chooser = app.follow();
            RunningApp.tap(chooser.findViewById(R.id.bindLayout));
            assertEquals(BindStudentActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            RunningApp.tap(chooser.findViewById(R.id.createLayout));
            assertEquals(LoginInfoActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLocationIsPickedProvinceThenCityThenDistrictAndAGenderFromItsList() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity host = host();
            ModifyProvinceActivity.startForResult(host, null);
            Intent toProvince = shadowOf(app()).peekNextStartedActivity();
            Activity province = app.follow();
            pick(province, "广东省");
            // Peeking leaves the intent queued for follow on the next line, and the copy kept here
            // is the request that returnResult later matches.
            Intent toCity = shadowOf(app()).peekNextStartedActivity();
            Activity city = app.follow();
            pick(city, "广州市");
            Intent toDistrict = shadowOf(app()).peekNextStartedActivity();
            Activity district = app.follow();
            pick(district, "天河区");

            // Picking the district finishes the district screen. Results then go back innermost
            // first, district to city and then city to province, and each outer screen is asserted
            // finishing only after it has received its child's result.
            assertTrue(district.isFinishing());
            RunningApp.returnResult(toDistrict, district, city);
            assertTrue(city.isFinishing());
            RunningApp.returnResult(toCity, city, province);
            assertTrue(province.isFinishing());
            // The Location reaches the province screen's result only through both returnResult
            // calls: its province is the first pick, and its id is checked against the value
            // expected for the whole pick.
            Location chosen = shadowOf(province).getResultIntent().getParcelableExtra("location");
            assertEquals("广东省", chosen.getProvince());
            assertEquals("440106", chosen.getId());

            // The gender editor hands back the code of the row picked.
            Student student = new Student();
            // The student starts with gender "1", so the expected "0" for the row 女 cannot be the
            // unchanged starting value.
            student.setGender("1");
            ModifyGenderActivity.startForResult(host, student);
            Activity gender = app.follow();
            pick(gender, "女");
            assertEquals("0", shadowOf(gender).getResultIntent().getStringExtra("gender"));
        }
    }

    /**
     * The links and the expected page classes are matched by index, so the two lists must stay in
     * the same order. Each page is accepted when its web view last loaded a URL ending in ".html".
     */
    @Test
    public void theAgreementPagesOpenFromTheLoginScreen() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            LoginActivity.start(app(), LoginActivity.PAGE_FROM_ME);
            Activity login = app.follow();
            int[] links = {R.id.text_user_agreement, R.id.text_privacy_agreement, R.id.text_child_privacy_agreement};
            List<Class<?>> pages = List.of(UserAgreementActivity.class, UserPrivacyActivity.class, UserChildPrivacyActivity.class);
            for (int i = 0; i < links.length; i++) {
                RunningApp.tap(login.findViewById(links[i]));
                Activity page = app.follow();
                assertEquals(pages.get(i), page.getClass());
                ProgressWebView web = page.findViewById(R.id.base_webview);
                // The inner view of ProgressWebView is cast to WebView so that Robolectric's
                // WebView shadow can report the last URL loaded.
                assertTrue(shadowOf((WebView) web.getWebView().getView()).getLastLoadedUrl().endsWith(".html"));
            }
        }
    }

    /** The device's gallery for the album screen: one picture, as the media store lists and opens it. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the file before
         * registering the provider, and every query and open reads it.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the same one-row cursor, whatever the uri, projection or
         * selection, so the album always sees a single JPEG. The _id of 7 is what the content URI
         * checked on the crop screen ends in, and _size comes from the written file.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data", "_display_name", "date_added", "mime_type", "_size", "_id"});
            cursor.addRow(new Object[] {picture.getPath(), picture.getName(), 1L, "image/jpeg", picture.length(), 7L});
            return cursor;
        }

        /**
         * Opens the same file read-only for any uri, so reading the picture through its content
         * URI yields the JPEG the test wrote.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Insert returns null, and delete and update report zero rows: the gallery only lists and
         * opens.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anAlbumPictureIsPickedForTheAvatarAndCropped() throws Exception {
        // A 40x40 JPEG at quality 90 gives the album's thumbnail and the crop screen a decodable
        // image.
        Gallery.picture = folder.newFile("avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers Gallery under MediaStore.AUTHORITY, so the app's media-store queries reach it;
        // this has to happen before the album screen queries.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted up front so the app's checks for storage access succeed.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
            RunningApp.tap(mine.requireView().findViewById(R.id.mAvatarImage));
            Activity info = app.follow();
            RunningApp.tap(info.findViewById(R.id.mAvatarImage));
            // The avatar tap shows a dialog whose gallery option starts the album. That intent is
            // peeked first so the album's result can be returned to the info screen later.
            RunningApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mGalleyTv));
            Intent toAlbum = shadowOf(app()).peekNextStartedActivity();
            Activity album = app.follow();
            RecyclerView pictures = album.findViewById(R.id.recyclerview);
            // Exactly one child means the single row of Gallery's cursor has been bound.
            RunningApp.waitUntil("the gallery's picture", () -> pictures.getChildCount() == 1);

            // The back control of the album's title opens the folder list, which must offer 最近图片.
            // The album stays alive, so its list is still used afterwards for the preview, which
            // counts the one picture as 1/1.
            RunningApp.tap(album.findViewById(R.id.title_back_layout));
            Activity folders = app.follow();
            assertTrue(RunningApp.texts(folders).toString(), RunningApp.texts(folders).contains("最近图片"));
            RunningApp.tap(pictures.getChildAt(0));
            Activity preview = app.follow();
            assertTrue(RunningApp.texts(preview).contains("1/1"));

            // Ticks the picture's toggle to select it before finishing. The crop screen is started
            // after the result arrives, so the test waits for a started intent instead of
            // following at once.
            RunningApp.tap(pictures.getChildAt(0).findViewById(R.id.toggle_imageview));
            RunningApp.tap(album.findViewById(R.id.finish_textview));
            assertTrue(album.isFinishing());
            RunningApp.returnResult(toAlbum, album, info);
            RunningApp.waitUntil("the crop screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
            Activity crop = app.follow();
            assertTrue(crop instanceof CropActivity);
            // The crop screen receives the picture's content URI, built from Gallery's _id of 7,
            // not the file path.
            assertEquals("content://media/external/images/media/7", crop.getIntent().getStringExtra("from_path"));
            View done = ((LImageRTextTitle) crop.findViewById(R.id.title_view)).getRightTextView();
            // The right text of the title is polled until it is enabled, which the test takes as
            // the picture being ready. After the tap, the returned path must exist as a file.
            RunningApp.waitUntil("the picture in the crop frame", done::isEnabled);
            RunningApp.tap(done);
            RunningApp.waitUntil("the cropped picture", crop::isFinishing);
            assertTrue(new File(shadowOf(crop).getResultIntent().getStringExtra(CropActivity.KEY_RETURN_PATH)).exists());
        }
    }

    @Test
    public void imagesAreShownFullScreenFromTheTappedOne() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            ArrayList<String> images = new ArrayList<>(List.of(app.backend.url() + "a.jpg", app.backend.url() + "b.jpg", app.backend.url() + "c.jpg"));
            // Starts at index 1 of three backend URLs, so the 1-based counter is expected to read
            // 2/3.
            ImagesPreviewActivity.start(host(), images, 1, false, true, false);
            Activity preview = app.follow();
            assertTrue(RunningApp.texts(preview).toString(), RunningApp.texts(preview).contains("2/3"));
        }
    }

    @Test
    public void aPaddedPreviewImageTakesItsWholePlace() {
        TouchImageView image = new TouchImageView(host());
        image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        image.setPadding(10, 10, 10, 10);
        // The width is measured EXACTLY at 300 and the height UNSPECIFIED. The expected 120 traces
        // as the bitmap's height of 100 plus 10 of padding at the top and 10 at the bottom.
        image.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, image.getMeasuredWidth());
        assertEquals(120, image.getMeasuredHeight());
    }

    @Test
    public void aResetStopsAZoomStillAnimating() throws Exception {
        // RunningApp's constructor pauses the choreographer's frames, and its close resumes them,
        // which is why this test opens one without using the backend.
        try (RunningApp app = new RunningApp(null)) {
            Activity host = host();
            TouchImageView image = new TouchImageView(host);
            image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
            host.setContentView(image);
            RunningApp.idle();
            image.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
            image.setZoomAnimated(2f, 0.5f, 0.5f, 0f);
            // One idle advances the looper by only 17 ms, so the zoom to 2 is expected to be still
            // animating when resetZoom is called.
            RunningApp.idle();

            image.resetZoom();
            // Running 500 ms more of looper time lets any animation still running finish; a zoom
            // of exactly 1 shows that the reset was not overwritten by it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(1f, image.getCurrentZoom(), 0f);
        }
    }
}
