/*
 * Screen that lists the account's other students in a two-column grid and switches the login to
 * one of them. initializeViews builds the views and calls loadData, which fetches the list, drops
 * the logged-in student and refreshes the header and adapter. A tap calls setCurrentStudent4,
 * which runs SetStudentSubscriber, then StudentConfigSubscriber, then switchToStudent to log in
 * again as the chosen student. The add button opens a create-or-bind dialog. A good result from
 * that flow, or a ModifyStudentSuccessEvent, reloads the list.
 */
package com.synolor.common.biz.user.view.userinfo.switchstudent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.base.LoginLoadingBaseActivity;
import com.synolor.common.biz.user.view.login.bind.BindStudentActivity;
import com.synolor.common.biz.user.view.login.info.LoginInfoActivity;
import com.synolor.common.biz.user.view.login.provider.MainModuleConfig;
import com.synolor.common.biz.user.view.login.provider.MainModuleOpenProvider;
import com.synolor.common.biz.user.view.userinfo.dialog.CreateOrBindDialog;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.request.auth.SetStudentParams;
import com.synolor.common.network.bean.response.user.EnrollCity;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.StudentList;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.FileUrlUtils;
import com.synolor.common.util.KDialog;
import com.synolor.common.util.XToast;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SwitchStudentActivity extends LoginLoadingBaseActivity {

   /**
    * Static, so it outlives this screen and is shared by every instance; initData overwrites it on
    * each launch from the "isFromWordbank" extra.
    */
   private static boolean fromWordBank = false;

   private ImageView avatarImage;
   private TextView nameText;
   private TextView gradeText;
   private TextView cityText;
   private TextView addStudentButton;

   /**
    * The same list object is handed to the adapter, so it is only changed in place and then
    * followed by notifyDataSetChanged.
    */
   private final List<Student> students = new ArrayList<>();
   private SwitchStudentAdapter adapter;

   private void loadData() {
      addRetrofitSubscriber(
              KRetrofit.subscriberNew(
                      KRetrofit.getInstance().getNewXiaoHttpsService()
                              .getAuthApi()
                              .getStudentList(),
                      new BaseNewSubscriber<StudentList>() {

                         public void onNewSuccess(StudentList studentListResp) {
                            ArrayList<Student> list = studentListResp.getStudentList();
                            // Removes at most one entry, the logged-in student, so only switch
                            // targets remain; break stops after the first match.
                            Iterator<Student> iterator = list.iterator();
                            while (iterator.hasNext()) {
                               Student student = iterator.next();
                               if (AccountManager.getInstance().getLoginStudentId().equals(student.getId())) {
                                  iterator.remove();
                                  break;
                               }
                            }

                            // Clearing before addAll keeps a repeated loadData from showing
                            // duplicate entries.
                            students.clear();
                            // The add button gets its purple background and is enabled here, after
                            // a list arrives.
                            addStudentButton.setBackgroundResource(R.mipmap.icon_purple_btn_bg);
                            addStudentButton.setEnabled(true);

                            students.addAll(list);
                            showStudentInfo();
                            adapter.notifyDataSetChanged();
                         }

                         // On failure only a short "error:code" toast is shown and the list is
                         // left as it was.
                         public void onNewFailed(int errorCode, String error, StudentList studentListResp, boolean shouldDismissLoading) {
                            Toast.makeText(SwitchStudentActivity.this, error + ":" + errorCode, Toast.LENGTH_SHORT).show();
                         }

                      }
              ));
   }

   public static void start(Context context) {
      context.startActivity(new Intent(context, SwitchStudentActivity.class));
   }

   /***
    * 切换身份
    */
   final void switchToStudent(final Student student, Token token, StudentConfig studentConfig) {
      // The phone is read before userLogout and passed to userLogin for the new session.
      final String phone = AccountManager.getInstance().getLoginPhone();
      LoginPreferences.setLastStudentId(this, student.getId());
      // Logs out with false, then logs in with the new token, student and config; the config is
      // null when the config request failed.
      AccountManager.userLogout(false);
      AccountManager.userLogin(phone, token.getToken(), student, studentConfig);
      hideLoadingDialog();
      // A student with complete key info gets a toast and the screen closes; otherwise a modal
      // dialog asks for the profile to be completed.
      if (student.isImportantInfoOk()) {
         XToast.show(SwitchStudentActivity.this, "切换成功", null, Toast.LENGTH_LONG, 1);
         // The toast is shown before this check, so it appears even if the activity has died
         // meanwhile.
         if (!isAlive()) {
            return;
         }
         // When opened from the word bank, the caller gets result code 106 with the launch intent
         // and a FromWordBankSwitchStudentSuccessEvent is posted before finishing.
         if (fromWordBank) {
            setResult(106, getIntent());
            RxBus.getInstance().post(new RxEvents.FromWordBankSwitchStudentSuccessEvent());
            this.finish();
         } else {
            finish();
         }
      } else {
         KDialog kDialog = new KDialog.Builder(SwitchStudentActivity.this)
                 .setMessage(getString(R.string.studentinfo_isnot_full))
                 .setPositiveButton(getString(R.string.perfect_studentinfo))
                 .setButtonCallback(new KDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                       // The info screen opens only if a provider is registered; the activity
                       // finishes in both cases.
                       MainModuleOpenProvider provider = MainModuleConfig.INSTANCE.getMainModuleOpenProvider();
                       if (provider != null) {
                          provider.openMainInfoActivity();
                       }
                       SwitchStudentActivity.this.finish();
                    }
                 })
                 .build();
         // Together with the back key being swallowed below, this leaves the positive button as
         // the only way to close the dialog.
         kDialog.setCanceledOnTouchOutside(false);
         kDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
               // swallow the back key so the dialog cannot be dismissed
               if (keyCode == KeyEvent.KEYCODE_BACK) {
                  return true;
               }
               // Keys other than back keep their default handling.
               return false;
            }
         });
         kDialog.show();
      }
   }

   private void showCreateOrBindDialog() {
      // The dialog needs the current phone and token, so it is not shown when no user is logged
      // in.
      if (!AccountManager.getInstance().hasUserLogined()) {
         return;
      }
      CreateOrBindDialog createOrBindDialog = new CreateOrBindDialog();
      createOrBindDialog.setRightBtnClickListener(view -> {
         FTAutoTrack.trackViewOnClick(view);
         int id = view.getId();
         // Only rightBtn acts. Bind mode opens BindStudentActivity and any other mode opens the
         // create flow, both with the current phone and token. onActivityResult reloads the list
         // on CODE_BIND_STUDENT or CODE_LOGIN_INFO with RESULT_OK.
         if (id == R.id.rightBtn) {
            int checkType = createOrBindDialog.getCheckType();
            if (checkType == CreateOrBindDialog.CHECK_TYPE_BIND) {
               BindStudentActivity.startForResult(SwitchStudentActivity.this, AccountManager.getInstance().getLoginPhone(), AccountManager.getInstance().getLoginToken());
            } else {
               LoginInfoActivity.startCreateForResult2(SwitchStudentActivity.this, AccountManager.getInstance().getLoginPhone(), AccountManager.getInstance().getLoginToken());
            }
         }
      });
      createOrBindDialog.show(getSupportFragmentManager(), "createOrBindDialog");
   }

   private void setCurrentStudent4(final Student student) {
      // The loading dialog stays until switchToStudent or SetStudentSubscriber.onFailed hides it.
      showLoadingDialog();
      SetStudentParams params = new SetStudentParams(student.getId());
      // This request uses getXiaoHttpService with KRetrofit.subscriber, while the config request
      // that follows uses the newer service. mBtnBaseSubscriber holds this subscriber until
      // SetStudentSubscriber replaces it with the config one.
      addRetrofitSubscriber(mBtnBaseSubscriber = KRetrofit.subscriber(
              KRetrofit.getInstance().getXiaoHttpService()
                      .getAuthApi()
                      .setCurrentStudent(params),
              new SetStudentSubscriber(SwitchStudentActivity.this, student)
      ));
   }

   /**
    * Fills the header from the logged-in student, not from the list, and does nothing if there is
    * none. A null grade or city leaves that text unchanged.
    */
   private void showStudentInfo() {
      Student loginStudent = AccountManager.getInstance().getLoginStudent();
      if (loginStudent != null) {
         DisplayImageOptions options = new DisplayImageOptions()
                 .setImageResOnFail(R.mipmap.icon_default_avatar)
                 .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
         //展示头像数据
         GlideLoader.get(SwitchStudentActivity.this).displayImage(FileUrlUtils.getFileUrl(loginStudent.getPortraitUrl()), avatarImage, options);
         nameText.setText(loginStudent.getName());

         Grade grade = loginStudent.getGrade();
         EnrollCity enrollCity = loginStudent.getEnrollCity();
         if (grade != null) {
            gradeText.setText("年级：" + grade.getDisplayName());
         }
         if (enrollCity != null) {
            cityText.setText("城市：" + enrollCity.getCityName());
         }
      }

   }

   @Override
   protected int getContentViewId() {
      return R.layout.user_switch_student_activity;
   }

   @Override
   protected String getStatisticTag() {
      return "SwitchStudentActivity";
   }

   @Override
   protected boolean hasFragment() {
      return false;
   }

   @Override
   public void initData(Bundle bundle) {
      // A missing extra means false, which resets the flag left by an earlier word-bank launch.
      fromWordBank = getIntent().getBooleanExtra("isFromWordbank", false);
   }

   @Override
   public void initializeViews() {
      findViewById(R.id.iv_back).setOnClickListener(view -> {
         FTAutoTrack.trackViewOnClick(view);
         finish();
      });
      avatarImage = (ImageView) findViewById(R.id.mAvatarImage);
      nameText = (TextView) findViewById(R.id.text_name);
      gradeText = (TextView) findViewById(R.id.text_grad);
      cityText = (TextView) findViewById(R.id.text_city);
      addStudentButton = (TextView) findViewById(R.id.btn_add_student);
      addStudentButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            FTAutoTrack.trackViewOnClick(v);
            showCreateOrBindDialog();
         }
      });
      // 15dp is converted to pixels once and captured by the decoration below.
      final int itemSpacing = ViewUtil.dp2px(this, 15.0F);

      RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
      recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
      adapter = new SwitchStudentAdapter(this, students);
      recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
         @Override
         public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Splits the spacing so the two columns together leave one full gap. With itemSpacing
            // 45, column 0 gets left 0 and right 45 - 45/2 = 23, and column 1 gets left 22 and
            // right 0, a gap of 45. Rows from position 2 on also get a top offset of itemSpacing.
            int position = parent.getChildAdapterPosition(view);
            int column = position % 2;
            outRect.left = itemSpacing * column / 2;
            outRect.right = itemSpacing - (column + 1) * itemSpacing / 2;
            if (position >= 2) {
               outRect.top = itemSpacing;
            }
         }
      });
      recyclerView.setAdapter(adapter);
      // The list is requested only after the adapter is attached, so its reply can refresh the
      // grid.
      loadData();
   }

   @Override
   protected boolean isContentFillStatusbar() {
      return true;
   }

   @Override
   protected boolean isCutoutEnable() {
      return true;
   }

   @Override
   protected boolean isFullScreen() {
      return true;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The list is emptied and redrawn before reloading, so the old list is not shown while the
      // request runs.
      if ((RequestCode.CODE_BIND_STUDENT == requestCode
              || RequestCode.CODE_LOGIN_INFO == requestCode)
              && RESULT_OK == resultCode) {
         students.clear();
         adapter.notifyDataSetChanged();

         loadData();
      }
   }

   @Override
   protected void registerRxBus() {
      super.registerRxBus();
      // Editing a student reloads the list the same way as a returned create or bind.
      registerEvent(RxEvents.ModifyStudentSuccessEvent.class, (event) -> {
         students.clear();
         adapter.notifyDataSetChanged();

         loadData();
      });
   }

   @Override
   public void setViewListeners() {
      adapter.setOnItemClickListener(student -> {
         // Taps are ignored when no user is logged in, and tapping the already-current student
         // does nothing.
         if (!AccountManager.getInstance().hasUserLogined()) {
            return;
         }
         if (student.getId().equals(AccountManager.getInstance().getLoginStudentId())) {
            return;
         }
         setCurrentStudent4(student);
      });
   }
}
