/*
 * Checks two helpers without any backend: score formatting, and the colouring of words in a
 * read-aloud text from per-word evaluation JSON. Each colouring case builds JSON words that each
 * carry an accuracy and a match tag. It then asks for the spanned text and compares the colour at
 * each word's first letter with the expected thresholds.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How follow-read scores are rounded and how the evaluated words are coloured. */
@RunWith(RobolectricTestRunner.class)
public class EnglishScoringRulesTest {

    private static final int GREEN = 0xFF13CE71;
    private static final int RED = 0xFFF04C36;
    private static final int BLACK = 0xFF000000;

    /** The colour of each word of the text, by the span over its first letter. */
    private static List<Integer> colours(Spanned text) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            // A word starts at a non-space character at index 0 or after a space. Every span
            // covering that character is added, so a word with no span or with two spans changes
            // the list length and fails the comparison.
            if (text.charAt(i) != ' ' && (i == 0 || text.charAt(i - 1) == ' ')) {
                for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                    if (text.getSpanStart(span) <= i && i < text.getSpanEnd(span)) {
                        colours.add(span.getForegroundColor());
                    }
                }
            }
        }
        return colours;
    }

    @Test
    public void scoresAreRoundedOrScaledFromFractions() {
        // 85.6 rounds to 86 as it is; 0.856 with the flag set is taken as a fraction, scaled to
        // 85.6 and rounded to 86; 0.5 unscaled rounds up to 1.
        assertEquals(86, FollowKtUtils.formatScore(85.6, false));
        assertEquals(86, FollowKtUtils.formatScore(0.856, true));
        assertEquals(1, FollowKtUtils.formatScore(0.5, false));
    }

    @Test
    public void textFollowWordsAreGreenFrom80BlackFrom20AndRedBelowOrWhenMissed() {
        String json = "[{\"Word\":\"I\",\"PronAccuracy\":80,\"MatchTag\":0},{\"Word\":\"like\",\"PronAccuracy\":79,\"MatchTag\":0},"
                + "{\"Word\":\"red\",\"PronAccuracy\":19,\"MatchTag\":0},{\"Word\":\"big\",\"PronAccuracy\":90,\"MatchTag\":3},"
                + "{\"Word\":\"*\",\"PronAccuracy\":0,\"MatchTag\":1},{\"Word\":\"apples\",\"PronAccuracy\":95,\"MatchTag\":2}]";
        Spanned text = FollowKtUtils.getTextFollowSpannableString(json, "I like red big apples", 0);
        assertEquals(List.of(GREEN, BLACK, RED, RED, BLACK), colours(text));
    }

    @Test
    public void evaluatedTextIsGreenFrom70BlackFrom50AndRedBelowOrWhenMissed() {
        String json = "{\"Words\":[{\"Word\":\"good\",\"PronAccuracy\":70,\"MatchTag\":0},{\"Word\":\"*\",\"MatchTag\":1},"
                + "{\"Word\":\"day\",\"PronAccuracy\":50,\"MatchTag\":0},{\"Word\":\"to\",\"PronAccuracy\":49,\"MatchTag\":0},"
                + "{\"Word\":\"you\",\"PronAccuracy\":99,\"MatchTag\":2}]}";
        Spanned text = FollowKtUtils.INSTANCE.formatEvaluationText("good day to you all", json, null);
        // Expected in order: good at 70 is green, day at 50 is black, to at 49 is red, you is red
        // despite 99 under match tag 2, and all, which has no entry, is black.
        assertEquals(List.of(0xFF13CE71, 0xFF33364B, 0xFFFF6352, 0xFFFF6352, 0xFF33364B), colours(text));
    }
}
