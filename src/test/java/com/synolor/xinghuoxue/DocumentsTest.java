/*
 * Walks each document reader from the screen that opens it, using the files the backend serves,
 * and checks the page counter the reader shows against the page count of the file it downloaded.
 * library and part lead from the "课外拓展" tab into the study materials and a book's part list; the
 * lesson tests go through the home tab's materials on a taller screen. The EPUB test does the
 * reader page's part by fetching the book the bridge names, reading its nav.xhtml links and
 * sending them back as a table of contents. The score test also saves the report and compares the
 * saved file's size with the served file's.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.synolor.common.network.bean.response.personal.PersonalMenuBean;
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity;
import com.synolor.xinghuoxue.control.english.activity.ScoreQueryActivity;
import com.synolor.xinghuoxue.control.english.activity.ScoreQueryResultActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmKindleReadActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfPreviewLandscapeActicity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfPreviewPortraitActicity;
import com.synolor.xinghuoxue.control.personal.PersonalMenuClickActionHelper;
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The document readers with the files the backend serves. The PDF renderers (the platform's for
 * the study materials, pdfium's under the PDF viewer elsewhere) run native code, which Robolectric
 * has not: stand-ins read each downloaded file's pages with OpenPDF and draw nothing, so a
 * reader's page count is that of the file it downloaded. The EPUB reader is a web page that loads
 * the book itself through its JS bridge; here the test does the page's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererShadows.ShadowPdfRenderer.class, PdfRendererShadows.ShadowPage.class, PdfRendererShadows.ShadowPdfiumCore.class},
        instrumentedPackages = "com.shockwave.pdfium")
public class DocumentsTest {

    /** The study-materials library, from the main screen's "课外拓展" tab. */
    private static View library(RunningApp app) throws Exception {
        MainActivity main = app.loginToMain();
        RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
        // The tab's list comes in after the tap, so its "学习资料" entry is waited for before tapping
        // it.
        RunningApp.waitUntil("the extension list", () -> RunningApp.texts(main).contains("学习资料"));
        RunningApp.tapText(main.getWindow().getDecorView(), "学习资料");
        Activity home = app.follow();
        // "Little Cat" showing marks the library's materials as loaded; callers tap titles in the
        // returned decor view.
        RunningApp.waitUntil("the materials", () -> RunningApp.texts(home).contains("Little Cat"));
        return home.getWindow().getDecorView();
    }

    /** Opens a part from a book's part list, once the book's details (its author, its display mode) are in. */
    private static Activity part(RunningApp app, String book, String part) throws Exception {
        RunningApp.tapText(library(app), book);
        Activity parts = app.follow();
        RunningApp.waitUntil("the parts", () -> RunningApp.texts(parts).containsAll(List.of(part, "Ann Lee")));
        RunningApp.tapText(parts.getWindow().getDecorView(), part);
        // Answers the reader that the part's tap started.
        return app.follow();
    }

    private static void waitForStart() {
        // peekNextStartedActivity looks at the next started intent without taking it, so follow()
        // can still take it afterwards; this is used where the next screen starts only after work
        // that runs later than the tap.
        RunningApp.waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void aStudyMaterialShowsItsDownloadedPagesAndItsCatalogueOpensTheNextPart() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity reader = part(app, "Little Cat", "Part 1");
            assertEquals(LmPdfPreviewPortraitActicity.class, reader.getClass());
            // These readers write their counter with spaces, "1 / 3"; the readers in the later
            // tests write "1/2" without, and each check matches its reader's form exactly.
            RunningApp.waitUntil("the part's 3 pages", () -> RunningApp.texts(reader).contains("1 / 3"));

            // a device reports the manifest's orientation as the one requested (Robolectric none)
            reader.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The menu opens the catalogue as a dialog, so its texts are read from the latest
            // dialog rather than from the reader.
            RunningApp.tap(reader.findViewById(R.id.stv_menu));
            RunningApp.waitUntil("the catalogue", () -> RunningApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Part 2"));
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Part 2");
            Activity next = app.follow();
            assertEquals(LmPdfPreviewPortraitActicity.class, next.getClass());
            // Opening the next part from the catalogue finishes the current reader instead of
            // stacking a second one over it.
            assertTrue(reader.isFinishing());
            RunningApp.waitUntil("the next part's 2 pages", () -> RunningApp.texts(next).contains("1 / 2"));
        }
    }

    @Test
    public void aMaterialOfTwoPageSpreadsOpensInTheLandscapeReader() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity reader = part(app, "Cat and Bird", "Part A");
            // Same route as the portrait test, but this book's part opens in the landscape reader.
            assertEquals(LmPdfPreviewLandscapeActicity.class, reader.getClass());
            RunningApp.waitUntil("the 2 pages", () -> RunningApp.texts(reader).contains("1 / 2"));
        }
    }

    @Test
    public void anEpubBookIsHandedToTheReaderPageWhoseContentsListItsChapters() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            RunningApp.tapText(library(app), "The Little Seed");
            Activity reader = app.follow();
            assertEquals(LmKindleReadActivity.class, reader.getClass());
            WebView page = RunningApp.webView(reader.getWindow().getDecorView());
            // The reader shows a page bundled in the app's assets rather than the book's own URL.
            RunningApp.waitUntil("the reader page", () -> "file:///android_asset/kindle/reader.html".equals(shadowOf(page).getLastLoadedUrl()));
            // The page's settings must forbid mixed content.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

            // the page's part: fetch the book the bridge names and send its contents back
            LmKindleReadActivity.AndroidBridge bridge = (LmKindleReadActivity.AndroidBridge) shadowOf(page).getJavascriptInterface("AndroidBridge");
            StringBuilder toc = new StringBuilder();
            // The book is fetched from the URL the bridge gives and read entry by entry;
            // readAllBytes on a ZipInputStream stops at the end of the current entry, so each text
            // holds one file of the book.
            try (ZipInputStream book = new ZipInputStream(new URL(bridge.getBookUrl()).openStream())) {
                for (ZipEntry entry; (entry = book.getNextEntry()) != null; ) {
                    String text = new String(book.readAllBytes(), StandardCharsets.UTF_8);
                    // The EPUB's mimetype entry must hold exactly "application/epub+zip".
                    if (entry.getName().equals("mimetype")) {
                        assertEquals("application/epub+zip", text);
                    }
                    Matcher link = Pattern.compile("<a href=\"([^\"]+)\">([^<]+)</a>").matcher(text);
                    // Only the navigation file adds lines: each link becomes title, "|||", href,
                    // "|||1" and a newline, so a link "<a href="c1.xhtml">Chapter 1: The Seed</a>"
                    // gives "Chapter 1: The Seed|||c1.xhtml|||1".
                    while (entry.getName().endsWith("nav.xhtml") && link.find()) {
                        toc.append(link.group(2)).append("|||").append(link.group(1)).append("|||1\n");
                    }
                }
            }
            // The contents go back through the bridge as the page would send them; after idle the
            // screen's texts must list both chapter titles.
            bridge.sendTocData(toc.toString());
            RunningApp.idle();
            assertTrue(RunningApp.texts(reader).containsAll(List.of("Chapter 1: The Seed", "Chapter 2: The Flower")));
        }
    }

    @Test
    @Config(qualifiers = "h1100dp") // the home tab's material grid sits below the lesson list and the preview challenge
    public void aLessonsPdfIsShownWithItsAudio() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.waitUntil("the lesson's materials", () -> RunningApp.texts(main).contains("其他资料"));
            RunningApp.tapText(main.getWindow().getDecorView(), "其他资料");
            Activity extra = app.follow();
            RunningApp.waitUntil("the extra materials", () -> RunningApp.texts(extra).contains("图形规律练习卷"));
            RunningApp.tapText(extra.getWindow().getDecorView(), "图形规律练习卷");
            // The PDF screen starts only after work that follows the tap, so the test waits for it
            // before follow().
            waitForStart();
            Activity pdf = app.follow();
            assertTrue(pdf instanceof PdfPreviewHasAudioActivity);
            RunningApp.waitUntil("the 2 pages", () -> RunningApp.texts(pdf).contains("1/2"));
            // The audio counts as ready once the iv_no_play view has turned visible.
            RunningApp.waitUntil("the audio", () -> pdf.findViewById(R.id.iv_no_play).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    @Config(qualifiers = "h1100dp")
    public void anEndedLessonsNotesShowTheirPages() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            View home = app.loginToMain().getWindow().getDecorView();
            RunningApp.waitUntil("the lessons", () -> RunningApp.texts(home).contains("第14讲"));
            RunningApp.tapText(home, "第14讲");
            // Waiting for "课堂笔记" present and "课前预习" absent makes sure the ended lesson's materials
            // have replaced the ones shown before the tap.
            RunningApp.waitUntil("the ended lesson's materials", () -> RunningApp.texts(home).contains("课堂笔记") && !RunningApp.texts(home).contains("课前预习"));
            RunningApp.tapText(home, "课堂笔记");
            Activity pdf = app.follow();
            assertTrue(pdf instanceof PdfPreviewHasAudioActivity);
            RunningApp.waitUntil("the notes' 3 pages", () -> RunningApp.texts(pdf).contains("1/3"));
        }
    }

    @Test
    public void aPdfReportIsDownloadedAndShown() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The tutoring plan is opened through the menu helper with a node built here, as the
            // calendar test does.
            PersonalMenuClickActionHelper.INSTANCE.clickEvent(main,
                    new PersonalMenuBean.DynamicConfig.ModuleNode(null, "辅导方案", null, "2", "ydyTutorPlanNode"));
            Activity list = app.follow();
            RunningApp.waitUntil("the reports", () -> RunningApp.texts(list).contains("个性化辅导方案"));

            // findViewById answers the first mContentLl in the view tree, which is the row of the
            // report the wait above found.
            RunningApp.tap(list.findViewById(R.id.mContentLl));
            Activity report = app.follow();
            assertTrue(report instanceof DocumentViewActivity);
            RunningApp.waitUntil("the report's 2 pages", () -> RunningApp.texts(report).contains("1/2"));
        }
    }

    @Test
    public void theScoreReportIsShownAndSavedAsPdfTheAnswerSheetAsPicture() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // Screens started during login are cleared, so waitForStart below sees only those
            // started from here on.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // Both storage permissions are granted beforehand, so the saving steps below run
            // without a permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity query = app.open(ScoreQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreQueryActivity.class));
            RunningApp.tap(query.findViewById(R.id.btnQuery));
            waitForStart();
            Activity result = app.follow();
            assertTrue(result instanceof ScoreQueryResultActivity);
            RunningApp.waitUntil("the score report's page", () -> RunningApp.texts(result).contains("1/1"));

            RunningApp.tap(result.findViewById(R.id.iv_download));
            RunningApp.waitUntil("the saved PDF", () -> RunningApp.texts(result).contains("下载成功"));
            // The saved path is the text after the "PDF已保存到: " prefix in the first text that
            // starts with it; orElseThrow fails the test when no such text is shown.
            String saved = RunningApp.texts(result).stream().filter(t -> t.startsWith("PDF已保存到: ")).findFirst().orElseThrow()
                    .substring("PDF已保存到: ".length());
            // The saved PDF must have as many bytes as the served file, read from
            // stubs/server/files relative to the working directory.
            assertEquals(Files.size(Paths.get("stubs/server/files/es1-score.pdf")), new File(saved).length());
            // The answer sheet is saved as a picture, and only its toast is checked.
            RunningApp.waitUntil("the saved answer sheet", () -> "已保存到相册".equals(RunningApp.lastToast()));
        }
    }
}
