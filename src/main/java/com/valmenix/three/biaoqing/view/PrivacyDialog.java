/*
 * showPrivacy checks the stored consent flag and, if it is unset, builds a non-cancelable dialog
 * whose message carries two tappable titles that open PrivacyActivity. Agree stores the flag,
 * dismisses the dialog and calls onPositiveClick. Disagree only dismisses and calls
 * onNegtiveClick, so the dialog appears again on the next call.
 */
package com.valmenix.three.biaoqing.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.PrivacyActivity;

/**
 * First-launch consent dialog; the answer "agree" is remembered in shared preferences.
 */
public class PrivacyDialog {
    private static final String SP_NAME = "privacy";
    private static final String KEY_AGREE = "isAgree";

    /**
     * Returns false without showing anything once the user has agreed; otherwise shows the dialog
     * and returns true.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREE, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);

        String text = "欢迎使用" + activity.getString(R.string.app_name) + "！我们非常重视您的个人信息和隐私保护。"
                + "使用前请您仔细阅读《隐私政策》和《服务协议》，点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString span = new SpannableString(text);
        addLink(activity, span, "《隐私政策》", 0);
        addLink(activity, span, "《服务协议》", 1);
        TextView content = dialog.findViewById(R.id.tv_privacy_dialog_content);
        content.setText(span);
        // This movement method is needed for the ClickableSpans to receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.btn_privacy_dialog_agree).setOnClickListener(v -> {
            sp.edit().putBoolean(KEY_AGREE, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.btn_privacy_dialog_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        // The window is five sixths of the screen width, e.g. 900 px on a 1080 px wide display.
        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 5 / 6,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    private static void addLink(Activity activity, SpannableString span, String link, int type) {
        // indexOf finds the first match, and each title appears once in the message. type is 0 for
        // the privacy-policy title and 1 for the service-agreement title and is passed unchanged
        // to PrivacyActivity.showRule.
        int start = span.toString().indexOf(link);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.showRule(activity, type);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
