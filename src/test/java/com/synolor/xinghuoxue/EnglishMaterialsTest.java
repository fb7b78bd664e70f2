/*
 * Drives the study-materials library on a logged-in app. The main screen's extension tab leads to
 * the library home, and a book there opens its section list, whose information row leads on to the
 * detail and DOI screens. A collect tap on the section list puts the book on the bookshelf, and a
 * search by part of its name finds it. The test keeps the home and section-list activities and
 * taps their views after later screens have opened, so the steps only work in this order.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmBookInfoActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmDoiWebActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmMyBookShelfActivity;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The study-materials library (job 8) from the main screen's "课外拓展" tab: the library shows
 * the materials served to this app (not those of the other app), a book collected from its
 * section list (whose details lead to its DOI page) is on the bookshelf, and a search by name
 * finds it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishMaterialsTest {

    @Test
    public void aBookCollectedFromTheLibraryIsOnTheBookshelf() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            // The 学习资料 entry is only there once the extension tab's list has loaded, so the test
            // waits for it before tapping it by text.
            RunningApp.waitUntil("the extension list", () -> RunningApp.texts(main).contains("学习资料"));
            RunningApp.tapText(main.getWindow().getDecorView(), "学习资料");
            Activity home = app.follow();
            assertTrue(home instanceof LmHomeActivity);
            // Waiting for one known title shows the list has arrived; the two checks below read
            // the texts seen at that point.
            RunningApp.waitUntil("the materials", () -> RunningApp.texts(home).contains("Little Cat"));
            RunningApp.print("materials library", RunningApp.texts(home));
            assertTrue(RunningApp.texts(home).contains("字母启蒙"));
            assertFalse(RunningApp.texts(home).contains("Exam Only Book"));

            RunningApp.tapText(home.getWindow().getDecorView(), "Little Cat");
            Activity book = app.follow();
            assertTrue(book instanceof LmPdfListActivity);
            RunningApp.waitUntil("the sections", () -> RunningApp.texts(book).contains("Part 1"));
            // The detail screen's class is compared exactly rather than with instanceof, so a
            // subclass of it would fail the check.
            RunningApp.tap(book.findViewById(R.id.tvBookInformation));
            Activity info = app.follow();
            assertEquals(LmBookInfoActivity.class, info.getClass());
            assertTrue(RunningApp.texts(info).contains("Ann Lee"));
            // Only the class of the screen the DOI value opens is checked, not the page it shows.
            RunningApp.tap(info.findViewById(R.id.tv_doi_value));
            assertEquals(LmDoiWebActivity.class, app.follow().getClass());
            // The collect tap goes to the section list kept from before the detail and DOI screens
            // opened, and the only sign of success is the toast text.
            RunningApp.tap(book.findViewById(R.id.collect_layout));
            RunningApp.waitUntil("the collection", () -> "已收藏至我的书架".equals(RunningApp.lastToast()));

            // The bookshelf is reached from the home screen's title row, and the book can only be
            // there because the collect step above succeeded.
            RunningApp.tap(home.findViewById(R.id.cl_bookshelf_title_container));
            Activity shelf = app.follow();
            assertEquals(LmMyBookShelfActivity.class, shelf.getClass());
            RunningApp.waitUntil("the collected book", () -> RunningApp.texts(shelf).contains("Little Cat"));

            RunningApp.tap(home.findViewById(R.id.cl_search_container));
            Activity search = app.follow();
            ((EditText) search.findViewById(R.id.et_search)).setText("cat");
            // The term is written straight into the field and the search starts only on the
            // button; the lowercase "cat" is expected to find the "Little Cat" title.
            RunningApp.tap(search.findViewById(R.id.stv_search));
            RunningApp.waitUntil("the found book", () -> RunningApp.texts(search).contains("Little Cat"));
        }
    }
}
