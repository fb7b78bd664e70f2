package com.xiao.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.common.CommonApplication;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.fragment.single.SingleCallActivityInterface;
import com.xiao.question.fragment.single.SingleQuestionFragment;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.retrofit.QuestionRetrofit;
import com.xiao.question.view.input.InputAnswerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A blank question is fetched by id, answered in the input overlay and submitted, all through
 * QuestionRetrofit to a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class QuestionAnswerSubmitTest {
    private final MockWebServer server = new MockWebServer();
    private final ArrayList<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                if (path.endsWith("app-teach-service/app/questions/queryByIds")) {
                    return new MockResponse().setBody("{\"errorCode\":0,\"msg\":\"\",\"data\":[{\"questionId\":101,"
                            + "\"answerTypeId\":12,\"answerTypeName\":\"填空\",\"questionExplains\":[{\"answerTranslate\":\"42\"}]}]}");
                }
                if (path.endsWith("app-teach-service/app/twoTeacher/english/beforeclass/batchSubmit")) {
                    return new MockResponse().setBody("{\"errorCode\":0,\"msg\":\"\",\"data\":true}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, server.url("/").toString());
        KRetrofit.getInstance().resetAllRootUrl();
        QuestionRetrofit.getInstance().resetAllRootUrl();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void blankQuestionIsFetchedAnsweredAndSubmitted() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ArrayList<QuestionEntity> questions = new ArrayList<>();
        questions.add(new Gson().fromJson("{\"papQuestionId\":55,\"tikuId\":101,\"rightFlag\":-2}", QuestionEntity.class));
        host.getSupportFragmentManager().beginTransaction()
                .add(host.container.getId(), SingleQuestionFragment.newInstance(BusinessType.TWO_TEACHER, "7", true, 0, 0, 0, questions, false))
                .commitNow();

        RecordedRequest fetch = waitForRequest("queryByIds");
        assertEquals("[\"101\"]", JsonParser.parseString(fetch.getBody().readUtf8()).getAsJsonObject().get("questionIds").toString());
        View blankAnswer = waitForView(host, R.id.mMyAnswerTv);

        ((View) blankAnswer.getParent()).performClick();
        ((EditText) host.inputAnswerView.findViewById(R.id.mInputEt)).setText("42");
        host.inputAnswerView.findViewById(R.id.mSureTv).performClick();
        assertEquals("42", ((TextView) blankAnswer).getText().toString());
        assertTrue(host.canSubmit);

        host.statusButton.performClick();
        JsonObject submitted = JsonParser.parseString(waitForRequest("beforeclass/batchSubmit").getBody().readUtf8()).getAsJsonObject();
        assertEquals(7, submitted.get("assignmentId").getAsInt());
        JsonArray exercises = submitted.getAsJsonArray("exerciseList");
        assertEquals(1, exercises.size());
        assertEquals(55, exercises.get(0).getAsJsonObject().get("papQuestionId").getAsInt());
        assertEquals("42", exercises.get(0).getAsJsonObject().get("studentAnswer").getAsString());
        assertEquals(1, exercises.get(0).getAsJsonObject().get("isRight").getAsInt());
        idleUntil(() -> host.submitResult != null);
        assertEquals(Boolean.TRUE, host.submitResult);
    }

    private RecordedRequest waitForRequest(String pathEnd) {
        RecordedRequest[] found = new RecordedRequest[1];
        idleUntil(() -> {
            synchronized (requests) {
                for (RecordedRequest request : requests) {
                    if (request.getPath().endsWith(pathEnd)) {
                        found[0] = request;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull("no request to " + pathEnd, found[0]);
        return found[0];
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
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen that hosts a question page: its status button, the answer input and the
     * activity's side of SingleCallActivityInterface.
     */
    public static class HostActivity extends CommonActivity implements SingleCallActivityInterface {
        FrameLayout container;
        InputAnswerView inputAnswerView;
        TextView statusButton;
        boolean canSubmit;
        Boolean submitResult;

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
            return true;
        }

        @Override
        public void onStatusChanged(int bigPosition, int smallPosition, boolean isLastSmallQuestion, boolean isShowChooseResultView,
                                    boolean isSubmitted, boolean canSubmit, Integer answerTypeId, String answerTypeName,
                                    Integer questionTypeId, String questionTypeName) {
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
