/*
 * Drives the word-bank practice end to end under Robolectric, on test data changed to a four-word
 * plan with spelling switched on, then checks the stored results through the backend API. The test
 * walks the screens in order and follows each started activity with next. Inside the practice it
 * answers the word-repeat, meaning-choice and spelling stages in turn, with press tapping the
 * bottom button after each answer. The helpers word and spelled read the word being asked from the
 * screen, keyed by the MEANINGS table. The helpers option, find and clickable search view trees
 * for the view to tap or type into.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.synolor.common.network.bean.gf.WordBankInfo;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.api.gf.WordBankApi;
import com.synolor.xinghuoxue.control.wordbank.activity.WbDetailInfoActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbLearnActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** The word bank's practice with the spelling question picked: words spelled right and wrong, the results stored. */
@RunWith(RobolectricTestRunner.class)
public class WordBankSpellingTest {

    /**
     * Maps each Chinese meaning to its English word. No key ends with another key, so the endsWith
     * scan in spelled matches the same entry whatever order Map.of iterates in.
     */
    private static final Map<String, String> MEANINGS = Map.of("苹果", "apple", "香蕉", "banana", "猫", "cat", "狗", "dog");

    /**
     * A library that offers spelling: the student picks meaning and spelling, spells "cat" wrong
     * (it comes back at the end of the group and is spelled right then) and the other words right;
     * the report opens, and the library counts four words learned, three right at the first try.
     */
    @Test
    public void spellingAnswersAreCheckedAndTheResultsStored() throws Exception {
        // The dashboard wait for "/4个新词" and the four-round loops below rely on the plan count of
        // 4. The changed data file is removed in the finally block.
        Path file = RunningApp.data(data -> {
            JsonObject bank = data.getAsJsonObject("wordBank");
            bank.addProperty("defaultPlanCount", 4);
            bank.getAsJsonArray("libraries").get(0).getAsJsonObject().addProperty("wordSpellingSwitch", "1");
        });
        try (RunningApp app = new RunningApp(file)) {
            // The repeat stage records the student, so microphone access is granted before the
            // practice asks for it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            RunningApp.waitUntil("the word bank entry", () -> RunningApp.texts(main).contains("词库"));
            RunningApp.tapText(main.getWindow().getDecorView(), "词库");
            Activity home = app.follow();
            RunningApp.waitUntil("the libraries", () -> RunningApp.texts(home).contains("小学核心词汇"));
            RunningApp.tapText(home.getWindow().getDecorView(), "小学核心词汇");
            RunningApp.tap(home.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            // next waits until an activity start has been queued and then follows it.
            Activity dashboard = next(app);
            assertTrue(dashboard instanceof WbDetailInfoActivity);
            RunningApp.waitUntil("the plan", () -> RunningApp.texts(dashboard).contains("/4个新词"));

            RunningApp.tap(dashboard.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the question types", () -> ((FragmentActivity) dashboard).getSupportFragmentManager()
                    .findFragmentByTag("WbSelectQuestionTypeDialog") != null);
            View types = ((DialogFragment) ((FragmentActivity) dashboard).getSupportFragmentManager()
                    .findFragmentByTag("WbSelectQuestionTypeDialog")).requireView();
            // The two layout taps change the question-type picks before the confirm tap. The loops
            // below then expect repeat, meaning and spelling rounds, in that order.
            RunningApp.tap(types.findViewById(R.id.mSentenceFillLayout));
            RunningApp.tap(types.findViewById(R.id.mWordSpellingLayout));
            RunningApp.tap(types.findViewById(R.id.mPositiveTv));
            Activity words = next(app);
            RunningApp.waitUntil("today's words", () -> RunningApp.texts(words).contains("dog"));
            RunningApp.tap(words.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            Activity learn = next(app);
            assertTrue(learn instanceof WbLearnActivity);

            // The tap target is the first child of the recording view; it is looked up once and
            // reused for all four words.
            View record = ((ViewGroup) learn.findViewById(R.id.mClWordRepeatLayout).findViewById(R.id.mRecordingView)).getChildAt(0);
            for (int i = 0; i < 4; i++) { // each word read after the speaker, recorded for more than the half second asked
                RunningApp.waitUntil("the word to read", record::isShown);
                RunningApp.tap(record);
                Thread.sleep(300);
                RunningApp.tap(record);
                press(learn, R.id.bottomBtnNormal2);
            }
            View choice = learn.findViewById(R.id.mClMeaningOrImageChoiceLayout);
            for (int i = 0; i < 4; i++) { // each word's meaning chosen
                // word returns null until the shown word is one of the four, which keeps the loop
                // from answering a question that is not yet filled in.
                RunningApp.waitUntil("the meaning question", () -> choice.isShown() && word(choice) != null);
                String word = word(choice);
                // For "dog", the entry 狗→dog matches, and the option whose text ends with " 狗" is
                // tapped through its nearest clickable ancestor.
                MEANINGS.forEach((meaning, w) -> {
                    if (w.equals(word)) {
                        RunningApp.tap(clickable(option(choice, meaning)));
                    }
                });
                press(learn, R.id.bottomBtnNormal);
            }
            View spelling = learn.findViewById(R.id.mClWordSpellingViewLayout);
            EditText input = (EditText) find(spelling, EditText.class);
            for (int i = 0; i < 5; i++) { // each word spelled, "cat" wrong and once more
                // The wait needs an empty field, so a round cannot read the previous word's
                // question before the input has been cleared for the next word.
                RunningApp.waitUntil("the spelling question", () -> spelling.isShown() && input.length() == 0 && spelled(spelling) != null);
                String word = spelled(spelling);
                // If "cat" comes up in any of rounds 0 to 3, it is typed as "cot". It comes back
                // as round 4, where i is 4 and it is spelled right, so four words take five
                // rounds.
                boolean wrong = i < 4 && word.equals("cat");
                // Right answers are typed in upper case; the counts asserted below expect them to
                // be accepted as right.
                input.setText(wrong ? "cot" : word.toUpperCase());
                press(learn, R.id.bottomBtnNormal2);
                if (wrong) {
                    // After a wrong spelling the correct word must be on screen, and the
                    // right-hand bottom button moves on.
                    assertTrue(RunningApp.texts(spelling).stream().anyMatch(t -> t.contains("cat")));
                    press(learn, R.id.bottomBtnRightNormal);
                } else {
                    press(learn, R.id.bottomBtnNormal);
                }
            }
            press(learn, R.id.bottomBtnNormal);
            assertTrue(next(app) instanceof WbReportActivity);

            WordBankApi api = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi();
            WordBankInfo library = api.getCurrentWordLibraryAPI().blockingFirst().data;
            // Four words are learned but only three are right at the first try, because cat was
            // wrong first; that one word counts as unfamiliar in the plan.
            assertEquals(4, library.getStudiedWordCount());
            assertEquals(3, library.getCorrectCount());
            assertEquals(1, api.getStudentCurrentPlanAPI().blockingFirst().data.getUnfamiliarWordCont());
        } finally {
            Files.delete(file);
        }
    }

    /** The screen the app starts next, once it has started one. */
    private static Activity next(RunningApp app) throws ClassNotFoundException {
        RunningApp.waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return app.follow();
    }

    /** Taps the practice's bottom button (the given one of its kinds) once it shows. */
    private static void press(Activity learn, int button) {
        View view = learn.findViewById(R.id.mBottomBtn).findViewById(button);
        // Looks inside mBottomBtn, because the same practice screen swaps which bottom button
        // shows from stage to stage.
        RunningApp.waitUntil("the bottom button", 60, view::isShown); // a recording is encoded first, which takes a while here
        RunningApp.tap(view);
        for (int i = 0; i < 15; i++) { // the button answers after its 200 ms pressed look
            RunningApp.idle();
        }
    }

    /** The word asked in the meaning question. */
    private static String word(View choice) {
        String shown = ((TextView) choice.findViewById(R.id.mTvWord)).getText().toString();
        // Returns null for any text that is not one of the four English words, so callers can wait
        // on a non-null result.
        return MEANINGS.containsValue(shown) ? shown : null;
    }

    /** The word to spell, by the meaning shown. */
    private static String spelled(View spelling) {
        // Takes the first text in the spelling layout that ends with a known meaning; a text
        // ending in 猫 gives "cat". Returns null when no such text is shown yet.
        for (String text : RunningApp.texts(spelling)) {
            for (Map.Entry<String, String> meaning : MEANINGS.entrySet()) {
                if (text.endsWith(meaning.getKey())) {
                    return meaning.getValue();
                }
            }
        }
        return null;
    }

    private static View option(View view, String meaning) {
        // The space before the meaning is part of the match, and only shown TextViews count; the
        // search is depth-first and returns the first hit.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(" " + meaning)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = option(((ViewGroup) view).getChildAt(i), meaning);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        // Pre-order depth-first search that returns the first view of the given type, or null when
        // the subtree has none.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Climbs from the found label to its nearest ancestor that has a click listener, since the
        // label itself may not take the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
