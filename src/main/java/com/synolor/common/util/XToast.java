/*
 * Shows custom-layout toasts with an optional icon, a background chosen by severity level, and a
 * one- or two-line background picked from the measured width of the text. Only one toast is on
 * screen at a time. All overloads end in the full show with yOffSet, in showCenter or in
 * showInAgora. Each of these cancels the toast held in currentToast before building and storing a
 * new one. String-resource overloads resolve the text first, and the short overloads fill in
 * LENGTH_SHORT, LEVEL_1 and a cached default offset. Below API 29, setToastAnim swaps the window
 * animation by reflection, and cancle() dismisses and forgets the current toast.
 */
package com.synolor.common.util;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.ViewUtil;

import java.lang.reflect.Field;

/**
 * 封装一个单例模式，控制toast显示最新一个
 */

public class XToast {


    /**
     * The toast last shown by this class, shared by every show path and by cancle(); replacing it
     * only after cancelling it makes a new message hide the previous one at once instead of
     * queuing behind it.
     */
    private static Toast currentToast;

    /**
     * Levels act as indexes 0 to 3 into both background arrays; out-of-range values are clamped,
     * so 7 uses LEVEL_3 and -2 uses LEVEL_0.
     */
    public static final int  LEVEL_0 = 0;
    public static final int  LEVEL_1 = 1;
    public static final int  LEVEL_2 = 2;
    public static final int  LEVEL_3 = 3;

    /**
     * Parallel arrays indexed by level; the two-line set is used when the text measures wider than
     * 260dp.
     */
    private static int[] singleLineBackgrounds = {R.drawable.bg_x_toast_level_0, R.drawable.bg_x_toast_level_1, R.drawable.bg_x_toast_level_2, R.drawable.bg_x_toast_level_3};
    private static int[] twoLineBackgrounds = {R.drawable.bg_x_toast_2line_level_0, R.drawable.bg_x_toast_2line_level_1, R.drawable.bg_x_toast_2line_level_2, R.drawable.bg_x_toast_2line_level_3};

    public static final int BG_STYLE_DEFAULT = 1; //默认样式
	public static final int BG_STYLE_LIVEACTIVITY = 2;

    /**
     * -1 means not yet computed; the five-argument show sets it once to title_bar_height * 5 / 4
     * (a 48px title bar gives 60px) and reuses it afterwards.
     */
    private static int defaultYOffset = -1;


    /**
     * Inflates view_x_toast, hides the icon when resId is null, and measures the text with the
     * TextView's own paint to pick a background: text wider than 260dp gets the two-line drawable
     * of the clamped level. The application context keeps the toast from holding an Activity, and
     * yOffSet shifts the centered toast vertically.
     */
    public static void show(final Context context, final String text, final Integer resId, final int duration, final int lever, final int yOffSet){

        if(context == null){
            return;
        }

        final Context app = context.getApplicationContext();

        final int finalLever = Math.min(Math.max(lever, 0), 3);
        View inflate = LayoutInflater.from(app).inflate(R.layout.view_x_toast, null);
        ImageView imageView = inflate.findViewById(R.id.x_toast_imageview);
        TextView textView = inflate.findViewById(R.id.x_toast_textview);
        if(resId == null){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
        textView.setText(text);

        Paint paint = textView.getPaint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = (int)paint.measureText(text);
        int dp260 = ViewUtil.dp2px(app, 260);
        boolean twoLine = textWidth > dp260;
        inflate.setBackgroundResource(twoLine ? twoLineBackgrounds[finalLever] : singleLineBackgrounds[finalLever]);

        // Cancel before reassigning so only the newest toast stays on screen.
        if(currentToast!=null){
            currentToast.cancel();
        }
        currentToast = new Toast(app);
		// Applied before show() so the window animation is already set when the toast window is
		// added.
		setToastAnim(currentToast, R.style.XToast_animation);

        //XToast的显示限制系统的时间长度
        currentToast.setDuration(duration);
        currentToast.setView(inflate);
        currentToast.setGravity(Gravity.CENTER, 0, yOffSet);
        currentToast.show();
    }

    /**
     * Builds the same view as show but takes no offset; it lifts the centered toast by half the
     * status bar height, so a 72px status bar gives a y offset of -36.
     */
    public static void showCenter(final Context context, final String text, final Integer resId, final int duration, final int lever){
         if(context==null){
             return;
         }
         
         final Context app = context.getApplicationContext();
         
         final int finalLever = Math.min(Math.max(lever, 0), 3);
         View inflate = LayoutInflater.from(app).inflate(R.layout.view_x_toast, null);
         ImageView imageView = inflate.findViewById(R.id.x_toast_imageview);
         TextView textView = inflate.findViewById(R.id.x_toast_textview);
         if(resId == null){
             imageView.setVisibility(View.GONE);
         }else{
             imageView.setVisibility(View.VISIBLE);
             imageView.setImageResource(resId);
         }
         textView.setText(text);
         
         Paint paint = textView.getPaint();
         paint.setTextSize(textView.getTextSize());
         int textWidth = (int)paint.measureText(text);
         int dp260 = ViewUtil.dp2px(app, 260);
         boolean twoLine = textWidth > dp260;
         inflate.setBackgroundResource(twoLine ? twoLineBackgrounds[finalLever] : singleLineBackgrounds[finalLever]);
         
         if(currentToast!=null){
             currentToast.cancel();
         }
         currentToast = new Toast(app);
         setToastAnim(currentToast, R.style.XToast_animation);
         
         //XToast的显示限制系统的时间长度
         currentToast.setDuration(duration);
         currentToast.setView(inflate);
         currentToast.setGravity(Gravity.CENTER, 0, -DisplayUtil.getStatusBarHeight(app)/2);
         currentToast.show();
	}


	/**
	 * Shortest form: short duration, LEVEL_1 and the cached default offset.
	 */
	public static void show(final Context context, final String text, final Integer resId){
		show(context, text, resId, Toast.LENGTH_SHORT, LEVEL_1);
	}

	public static void show(final Context context, final String text){
		show(context, text, null);
	}

    public static void showCenter(final Context context, final int textId, final Integer resId, final int duration, final int lever){
         if(context==null){
             return;
         }
         final Context app = context.getApplicationContext();
         String text = app.getString(textId);
         showCenter(app, text, resId, duration, lever);
	}

    public static void show(final Context context,final int textId, final Integer resId, final int duration, final int lever, final int yOffSet){
        if(context==null){
            return;
        }
        String text = context.getString(textId);

        show(context, text, resId, duration, lever, yOffSet);

    }

    /**
     * Supplies the lazily computed default offset: the first call reads the dimension and later
     * calls reuse it.
     */
    public static void show(final Context context,final String text, final Integer resId, final int duration, final int lever){
        if(context==null){
            return;
        }

        if(defaultYOffset < 0) {
            defaultYOffset = context.getResources().getDimensionPixelSize(R.dimen.title_bar_height) * 5 / 4;
        }

        show(context, text, resId, duration, lever, defaultYOffset);
    }

    public static void show(final Context context,final int textId, final Integer resId, final int duration, final int lever){
        if(context==null){
            return;
        }
        final Context app = context.getApplicationContext();
        String text = app.getString(textId);
        show(app, text, resId, duration, lever);
    }

    /**
     * Reads a field declared directly on the object's runtime class through reflection; a field
     * inherited from a superclass is not found and raises NoSuchFieldException.
     */
    private static Object getDeclaredFieldValue(Object object , String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Class<?> objClass = object.getClass();
        Field field = objClass.getDeclaredField(fieldName);
        Object fieldObj = null;
        if (field != null){
            field.setAccessible(true);
            fieldObj = field.get(object);
        }
        return fieldObj;
    }

    /**
     * 取消Toast
     */
    public static void cancle(){
        // Clearing the reference lets the next show skip its cancel step.
        if(currentToast != null){
            currentToast.cancel();
            currentToast = null;
        }
    }


    /**
     * Below API 29, reaches the toast's internal mTN object and its mParams window params to set
     * windowAnimations to animId; on API 29 and above it does nothing. Any reflection failure is
     * printed and ignored, leaving the default animation.
     */
    public static void setToastAnim(Toast toast, int animId) {
        if(Build.VERSION.SDK_INT<29){//通过反射修改Toast窗口动画，仅在SDK 29以下执行
            try{
                Object t = getDeclaredFieldValue(toast, "mTN");
                if(t != null){
                    Object params = getDeclaredFieldValue(t, "mParams");
                    if(params != null && params instanceof WindowManager.LayoutParams){
                        WindowManager.LayoutParams wparams = (WindowManager.LayoutParams) params;
                        wparams.windowAnimations = animId;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the view_x_toast_agora layout with no icon or level and pins the toast to the top. It
     * picks the two-line background when the text is wider than the TextView's max width.
     */
    public static void showInAgora(Context context, String text, int duration) {
        if(context==null){
            return;
        }

        final Context app = context.getApplicationContext();

        View inflate = LayoutInflater.from(app).inflate(R.layout.view_x_toast_agora, null);
        TextView textView = inflate.findViewById(R.id.x_toast_textview);
        textView.setText(text);

        Paint paint = textView.getPaint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = (int)paint.measureText(text);
        int maxWidth = textView.getMaxWidth();
        boolean twoLine = textWidth > maxWidth;
        inflate.setBackgroundResource(twoLine ? R.drawable.bg_x_toast_agora_two_line : R.drawable.bg_x_toast_agora_one_line);

        if(currentToast!=null){
            currentToast.cancel();
        }
        currentToast = new Toast(app);
        setToastAnim(currentToast, R.style.XToast_animation);

        //XToast的显示限制系统的时间长度
        currentToast.setDuration(duration);
        currentToast.setView(inflate);
        currentToast.setGravity(Gravity.TOP, 0, 0);
        currentToast.show();

    }



}
