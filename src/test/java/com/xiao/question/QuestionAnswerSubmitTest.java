/*
 * Runs question pages end to end against a local BackendServer. setUp sends stdout into
 * backendLog, starts the server with port argument 0, sets the root URL property and resets both
 * Retrofit clients. It then logs in, takes the first student and stores the token that
 * setCurrentStudent returns. Each test opens a HostActivity holding a SingleQuestionFragment for
 * one question, answers it and presses the status button. It then waits for onSubmitSuccess and
 * finds the backend's marking line in the captured output. tearDown stops the server and restores
 * stdout.
 */
package com.xiao.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.request.auth.LoginParams;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.XiaoUser;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.xiao.AuthApi;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.widget.timu.BaseWebView;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.fragment.single.SingleCallActivityInterface;
import com.xiao.question.fragment.single.SingleQuestionFragment;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.model.sp.TemplatePreferences;
import com.xiao.question.retrofit.QuestionRetrofit;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputAnswerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * A question of the backend's paper 7001 is fetched by id and shown in its page (the served
 * template filled with it), answered (a blank in the input overlay, a choice through the page's
 * Callback as its script calls it) and submitted, and the backend marks the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class QuestionAnswerSubmitTest {
    /**
     * setUp replaces System.out for the whole JVM, so the original is kept here to be restored.
     */
    private final PrintStream out = System.out;
    /**
     * Receives everything printed during a test, the backend's marking lines included. Its text
     * also serves as the assertion message, so a failure shows the whole log.
     */
    private final ByteArrayOutputStream backendLog = new ByteArrayOutputStream();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Autoflush pushes each printed line into the buffer as it is written, before any
        // assertion reads it.
        System.setOut(new PrintStream(backendLog, true));
        backend = new BackendServer().start(0);
        // The property is set first and then both clients reset their root URLs, so their requests
        // go to this run's server.
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, backend.url());
        KRetrofit.getInstance().resetAllRootUrl();
        QuestionRetrofit.getInstance().resetAllRootUrl();
        AuthApi auth = KRetrofit.getInstance().getXiaoHttpService().getAuthApi();
        // blockingFirst waits on the test thread, so login and student selection finish before any
        // test starts. The login token is used only for setCurrentStudent; the token stored is the
        // one that call returns.
        XiaoUser user = auth.login(new LoginParams("13800000001", null, "abc12345", null)).blockingFirst();
        Student student = user.getStudentList().get(0);
        LoginPreferences.setLoginToken(RuntimeEnvironment.getApplication(),
                auth.setCurrentStudent(user.getToken(), new SetStudentParams(student.getId())).blockingFirst().getToken());
        LoginPreferences.setLoginStudent(RuntimeEnvironment.getApplication(), student);
        // Runs only after both the token and the student have been stored.
        AccountManager.offlineLogin(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The server stops before stdout is restored, so anything printed while stopping still
        // goes to the buffer.
        backend.stop();
        System.setOut(out);
    }

    @Test
    public void blankQuestionIsShownAnsweredAndMarked() throws Exception {
        HostActivity host = open("{\"papQuestionId\":5501,\"tikuId\":9101,\"rightFlag\":-2}");
        // The blank's answer view exists only once the page has loaded, hence the wait.
        View blankAnswer = waitForView(host, R.id.mMyAnswerTv);
        // The page's HTML doubles as the message, so a mismatch prints what the WebView was given.
        assertTrue(page(host).data, page(host).data.contains("<p>3 + 4 = ____</p>"));

        ((View) blankAnswer.getParent()).performClick();
        ((EditText) host.inputAnswerView.findViewById(R.id.mInputEt)).setText("7");
        // The text typed into mInputEt takes effect on mSureTv. After that the blank shows "7",
        // and onStatusChanged must have reported canSubmit true.
        host.inputAnswerView.findViewById(R.id.mSureTv).performClick();
        assertEquals("7", ((TextView) blankAnswer).getText().toString());
        assertTrue(host.canSubmit);

        // Submitting goes over the network on another thread, and onSubmitSuccess arrives later
        // through the main looper.
        host.statusButton.performClick();
        idleUntil(() -> host.submitResult != null);
        assertEquals(Boolean.TRUE, host.submitResult);
        // The backend logs paper/question, the answer and its mark. Mark 1 for "7" on 7001/5501 is
        // what passes.
        assertTrue(backendLog.toString(), backendLog.toString().contains(" to 7001/5501 \"7\" marked 1"));
    }

    @Test
    public void choiceMadeOnThePageIsSubmittedAndMarked() {
        HostActivity host = open("{\"papQuestionId\":5503,\"tikuId\":9103,\"rightFlag\":-2}");
        // No answer view to wait on here, so the test waits until the WebView has been given its
        // HTML.
        idleUntil(() -> page(host) != null);
        assertTrue(page(host).data, page(host).data.contains("<p>Which of these is a fruit?</p>"));

        ((BaseWebView.JavascriptInterface) shadowOf(webView(host)).getJavascriptInterface("Callback")).clickOption("{\"options\":[1]}");
        // canSubmit becomes true only through onStatusChanged once the choice is handled.
        idleUntil(() -> host.canSubmit);
        host.statusButton.performClick();
        idleUntil(() -> host.submitResult != null);
        assertEquals(Boolean.TRUE, host.submitResult);
        assertTrue(backendLog.toString(), backendLog.toString().contains(" to 7001/5503 \"B\" marked 1"));
    }

    /** The host's part: the question template first (as the module's list screen loads it), then the question's page. */
    private static HostActivity open(String question) {
        // The fragment is added only after the refreshed template has been stored in
        // TemplatePreferences. Otherwise it could build the page before the template arrives.
        TemplateUtil.refreshTemplate();
        idleUntil(() -> TemplatePreferences.getQuestionTemplate(RuntimeEnvironment.getApplication()) != null);
        // setup drives the activity through its start-up, so container exists and has an id before
        // the transaction.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ArrayList<QuestionEntity> questions = new ArrayList<>();
        questions.add(new Gson().fromJson(question, QuestionEntity.class));
        // commitNow adds the fragment synchronously, so callers can poll its views at once. "7001"
        // is the paper that the backend's log lines name.
        host.getSupportFragmentManager().beginTransaction()
                .add(host.container.getId(), SingleQuestionFragment.newInstance(BusinessType.TWO_TEACHER, "7001", true, 0, 0, 0, questions, false))
                .commitNow();
        return host;
    }

    private static WebView webView(HostActivity host) {
        // mWebView is an smtt WebView. Its getView gives the android.webkit.WebView under it,
        // which ShadowWebView can read.
        com.tencent.smtt.sdk.WebView page = host.findViewById(R.id.mWebView);
        // Null until the fragment has inflated the page, so pollers can call this early.
        return page == null ? null : (WebView) page.getView();
    }

    /** The HTML that the question's page was given last, or null. */
    private static ShadowWebView.LoadDataWithBaseURL page(HostActivity host) {
        // Returns null rather than throwing, so idleUntil can poll it before the page exists.
        return webView(host) == null ? null : shadowOf(webView(host)).getLastLoadDataWithBaseURL();
    }

    private View waitForView(HostActivity host, int id) {
        idleUntil(() -> host.findViewById(id) != null);
        View view = host.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /**
     * The calls run on an io thread and report on the main looper.
     */
    private static void idleUntil(BooleanSupplier condition) {
        // The deadline is 10 s of wall time. Each round advances the main looper by 10 ms, so
        // delayed posts run and io threads get time to report. On timeout the loop just ends, and
        // the caller's assertion reports the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A final idle runs whatever the last round posted, even when the condition was already
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen that hosts a question page: its status button, the answer input and the
     * activity's side of SingleCallActivityInterface.
     */
    public static class HostActivity extends CommonActivity implements SingleCallActivityInterface {
        /**
         * Gets a generated id in setContentView so the fragment transaction can target it.
         */
        FrameLayout container;
        InputAnswerView inputAnswerView;
        TextView statusButton;
        /**
         * Updated only by onStatusChanged.
         */
        boolean canSubmit;
        /**
         * Null until onSubmitSuccess, then holds its isQuestionAllDone value. Both tests expect
         * TRUE for their one-question list.
         */
        Boolean submitResult;

        @Override
        protected void setContentView() {
            FrameLayout root = new FrameLayout(this);
            container = new FrameLayout(this);
            // generateViewId gives the container a unique id for the fragment transaction to use.
            container.setId(View.generateViewId());
            statusButton = new TextView(this);
            inputAnswerView = new InputAnswerView(this);
            root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.addView(statusButton);
            // Added last, so the input overlay sits above the page and the status button.
            root.addView(inputAnswerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setContentView(root);
        }

        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        protected String getStatisticTag() {
            return "HostActivity";
        }

        @Override
        protected boolean hasFragment() {
            return true;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }

        @Override
        protected void initializeViews() {
        }

        @Override
        protected void setViewListeners() {
        }

        @Override
        public View getStatusBtnView() {
            return statusButton;
        }

        @Override
        public View[] getChooseResultView() {
            return null;
        }

        @Override
        public InputAnswerView getInputAnswerView() {
            return inputAnswerView;
        }

        @Override
        public boolean isDataLoaded() {
            // Always true, so the fragment never waits on host data.
            return true;
        }

        @Override
        public void onStatusChanged(int bigPosition, int smallPosition, boolean isLastSmallQuestion, boolean isShowChooseResultView,
                                    boolean isSubmitted, boolean canSubmit, Integer answerTypeId, String answerTypeName,
                                    Integer questionTypeId, String questionTypeName) {
            // Only canSubmit is kept; the other status arguments are ignored by this host.
            this.canSubmit = canSubmit;
        }

        @Override
        public void onSubmitSuccess(boolean isQuestionAllDone) {
            submitResult = isQuestionAllDone;
        }

        @Override
        public void toNextFragment() {
        }

        @Override
        public void playVideo(String videoName, VideoPlayUrl videoPlayUrl) {
        }
    }
}
