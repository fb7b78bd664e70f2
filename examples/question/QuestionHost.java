// Example: the host's part for the question module (com.xiao.question), against the backend replacement (stubs/server).
// A screen implements the module's host interface (SingleCallActivityInterface: status button, answer input, results)
// and opens the module's question page (SingleQuestionFragment) for each question of a paper of the seed data
// (questionBank, assignment 7001), after loading the pages' template (question/template.json) as the module's list screen
// does. Each page fetches its question (queryByIds) and shows it in the template; the example types an answer into a
// blank, or picks a choice as the page's script does on a tap (through its Callback.clickOption bridge: Robolectric's web
// view runs no script), submits it (beforeclass/batchSubmit), and the backend marks it against the stored answer, keeps
// it and prints its mark ("[backend] answer of …").
//
// The pages are Android screens, so it runs under Robolectric, as a JUnit class, from the checkout (the backend reads
// stubs/server/backend-data.json from there):
//   mvn -q -B -o test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//   javac -nowarn -cp "target/classes:target/test-classes:$(cat target/cp.txt)" -d target/example examples/question/QuestionHost.java
//   java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
//     -cp "target/example:target/test-classes:target/classes:$(cat target/cp.txt)" org.junit.runner.JUnitCore QuestionHost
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
import com.google.gson.reflect.TypeToken;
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
import com.xiao.question.R;
import com.xiao.question.constant.AnswerType;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.fragment.single.SingleCallActivityInterface;
import com.xiao.question.fragment.single.SingleQuestionFragment;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.model.sp.TemplatePreferences;
import com.xiao.question.retrofit.QuestionRetrofit;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputAnswerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class QuestionHost {
    /** The paper of assignment 7001 as the host has it (not yet answered: -2), and the answers given (a choice by its letter). */
    static final String PAPER = "[{\"papQuestionId\":5501,\"tikuId\":9101,\"rightFlag\":-2},{\"papQuestionId\":5502,\"tikuId\":9102,\"rightFlag\":-2},"
            + "{\"papQuestionId\":5503,\"tikuId\":9103,\"rightFlag\":-2}]";
    static final String[] ANSWERS = {"7", "childs", "B"};

    @Test
    public void answerPaper() throws Exception {
        BackendServer backend = new BackendServer().start(0);
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, backend.url());
        KRetrofit.getInstance().resetAllRootUrl();
        QuestionRetrofit.getInstance().resetAllRootUrl();
        signIn("13800000001", "abc12345");
        TemplateUtil.refreshTemplate();
        idleUntil(() -> TemplatePreferences.getQuestionTemplate(RuntimeEnvironment.getApplication()) != null);

        HostScreen host = Robolectric.buildActivity(HostScreen.class).setup().get();
        host.paper = new Gson().fromJson(PAPER, new TypeToken<ArrayList<QuestionEntity>>() { }.getType());
        host.toNextFragment();
        for (String answer : ANSWERS) {
            idleUntil(() -> host.findViewById(R.id.mWebView) != null);
            WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) host.findViewById(R.id.mWebView)).getView();
            String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
            System.out.println("Question " + host.paper.get(host.current).getTikuId() + " (" + host.typeName + ") shown: "
                    + html.replaceAll("(?s).*\"questionTitle\":\"(.*?)\",.*", "$1") + "; answering \"" + answer + "\"");
            if (AnswerType.isTypeChoice(host.answerTypeId)) {
                ((BaseWebView.JavascriptInterface) shadowOf(page).getJavascriptInterface("Callback")).clickOption("{\"options\":[" + (answer.charAt(0) - 'A') + "]}");
                idleUntil(() -> true);
            } else {
                tap((View) host.findViewById(R.id.mMyAnswerTv).getParent());
                ((EditText) host.inputAnswerView.findViewById(R.id.mInputEt)).setText(answer);
                tap(host.inputAnswerView.findViewById(R.id.mSureTv));
            }
            tap(host.statusButton);
            idleUntil(() -> host.submitted != null);
            System.out.println("Submitted; the page marks it " + (host.submitted ? "right" : "wrong"));
            host.submitted = null;
            tap(host.statusButton);
        }
        backend.stop();
    }

    /** Signs in as the host app does (the module's calls carry its token): by password, then the account's first student. */
    static void signIn(String phone, String password) {
        AuthApi auth = KRetrofit.getInstance().getXiaoHttpService().getAuthApi();
        XiaoUser user = auth.login(new LoginParams(phone, null, password, null)).blockingFirst();
        Student student = user.getStudentList().get(0);
        String token = auth.setCurrentStudent(user.getToken(), new SetStudentParams(student.getId())).blockingFirst().getToken();
        LoginPreferences.setLoginToken(RuntimeEnvironment.getApplication(), token);
        LoginPreferences.setLoginStudent(RuntimeEnvironment.getApplication(), student);
        AccountManager.offlineLogin(RuntimeEnvironment.getApplication());
    }

    /** A tap, past the 400 ms in which the app's single-click listeners drop a second tap. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(450);
        view.performClick();
        idleUntil(() -> true);
    }

    /** The calls run on an io thread and report on the main looper. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host screen: one question page at a time, the status button under it and the answer input over it. */
    public static class HostScreen extends CommonActivity implements SingleCallActivityInterface {
        ArrayList<QuestionEntity> paper;
        int current = -1;
        FrameLayout container;
        InputAnswerView inputAnswerView;
        TextView statusButton;
        String typeName;
        Integer answerTypeId;
        Boolean submitted;

        @Override
        protected void setContentView() {
            FrameLayout root = new FrameLayout(this);
            container = new FrameLayout(this);
            container.setId(View.generateViewId());
            statusButton = new TextView(this);
            inputAnswerView = new InputAnswerView(this);
            root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.addView(statusButton);
            root.addView(inputAnswerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setContentView(root);
        }

        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        protected String getStatisticTag() {
            return "HostScreen";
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
            return paper != null;
        }

        @Override
        public void onStatusChanged(int bigPosition, int smallPosition, boolean isLastSmallQuestion, boolean isShowChooseResultView,
                                    boolean isSubmitted, boolean canSubmit, Integer answerTypeId, String answerTypeName,
                                    Integer questionTypeId, String questionTypeName) {
            statusButton.setText(isSubmitted ? "下一题" : "提交");
            typeName = questionTypeName;
            this.answerTypeId = answerTypeId;
        }

        @Override
        public void onSubmitSuccess(boolean isQuestionAllDone) {
            submitted = isQuestionAllDone;
        }

        /** The next question of the paper, on its own page; after the last one the screen closes. */
        @Override
        public void toNextFragment() {
            if (++current >= paper.size()) {
                System.out.println("Paper done");
                finish();
                return;
            }
            ArrayList<QuestionEntity> page = new ArrayList<>(paper.subList(current, current + 1));
            getSupportFragmentManager().beginTransaction().replace(container.getId(),
                    SingleQuestionFragment.newInstance(BusinessType.TWO_TEACHER, "7001", true, current, 0, 0, page, false)).commitNow();
        }

        @Override
        public void playVideo(String videoName, VideoPlayUrl videoPlayUrl) {
        }
    }
}
