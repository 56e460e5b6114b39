/*
 * Shows a consent screen at launch. Once the "bootstate" preference reads "yes", onCreate marks
 * agreement, runs initialization and goes straight to MainActivity. Otherwise it shows a modal
 * dialog whose linked words open the privacy policy and the user agreement in WebViewActivity.
 * Accepting in the dialog stores the preference and initializes, while declining only closes it,
 * so the dialog comes back on the next launch. The dialog is kept in a field so that the button
 * handlers can cancel it.
 */
package com.nordavio.szypgf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordavio.szypgf.utils.AppInfoSPManager;
import com.nordavio.szypgf.utils.InitManager;
import com.nordavio.szypgf.utils.PreferenceHelper;
import com.nordavio.szypgf.utils.PreferenceHelper.WebUrl;

public class StartBootActivity extends AppCompatActivity {

    /**
     * Assigned in dialog() just before show(); the button listeners read it only on a click, which
     * comes after the assignment.
     */
    private AlertDialog dialogs;
    private TextView start;
    private TextView xynr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_boot);
        // On API 21 and up the status bar becomes transparent and the layout extends beneath it.
        // On 19 and 20 only the translucent-status flag is set, and older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上
            Window window = getWindow();
            // Cleared because the colour passed to setStatusBarColor below does not show while
            // this flag is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            // setStatusBarColor takes effect only when the window draws the system bar
            // backgrounds, so this flag goes on before the colour is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        start= findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start removes this screen from the back stack, so Back from
                // MainActivity does not return here.
                Intent intent = new Intent(StartBootActivity.this, MainActivity.class);
                StartBootActivity.this.startActivity(intent);
                StartBootActivity.this.finish();
            }
        });

        // Only the exact string "yes" skips the dialog; any other stored value leads to dialog().
        String boot=PreferenceHelper.readString(this, "bootstate", "no");
        if (boot.equals("yes")) {
            AppInfoSPManager.getInstance().setIsAgreement();
            //进行初始化操作
            InitManager.init(App.getInstance());
            // Does the same agreement and init steps as the agree button, then leaves at once, so
            // this screen's layout is never used on this path.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            dialog();
        }
    }

    private  void  dialog(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.start_boot_diloag, null);
        final TextView yes= view.findViewById(R.id.ty);
        final TextView not= view.findViewById(R.id.jj);
        final TextView xynrs= view.findViewById(R.id.xynr);
        // The offsets below index into this text: [4, 8) covers the four characters naming the
        // privacy policy and [9, 13) the user agreement, so editing the text means recomputing
        // them.
        SpannableString spannableString = new SpannableString("可以点击隐私政策与用户协议查看完整的隐私政策");
        StyleSpan boldSpan1 = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan boldSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#E91E63"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E91E63"));
        spannableString.setSpan(boldSpan2, 4, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1, 4, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(boldSpan1, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each clickable span opens WebViewActivity with "weburl" and "title" extras; this
                // one passes WebUrl.ys and the next passes WebUrl.xy.
                Bundle bundle = new Bundle();
                bundle.putString("weburl", WebUrl.ys);
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(StartBootActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                StartBootActivity.this.startActivity(intent);
            }
        }, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", WebUrl.xy);
                bundle.putString("title", "用户协议");
                Intent intent = new Intent(StartBootActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                StartBootActivity.this.startActivity(intent);
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        xynrs.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以点击
        xynrs.setText(spannableString);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This persists consent so the next launch skips the dialog, and marks the
                // agreement and initializes as a later launch does. It only closes the dialog and
                // does not navigate; the start button remains the way forward.
                PreferenceHelper.write(StartBootActivity.this, "bootstate", "yes");
                AppInfoSPManager.getInstance().setIsAgreement();
                InitManager.init(App.getInstance());
                dialogs.cancel();

            }
        });
        not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes nothing, so bootstate stays as it was and the next launch shows
                // the dialog again.
                dialogs.cancel();
            }
        });

        dialogs = new AlertDialog.Builder(this).setTitle("").setView(view).create();
        // Not cancelable, so Back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        dialogs.setCancelable(false);
        dialogs.setTitle("");
        dialogs.show();

        // Sizing is done on the dialog's window after show(), and setAttributes then applies the
        // changed width to it.
        Window w = dialogs.getWindow();
        w.setGravity(Gravity.CENTER);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogs.getWindow().getAttributes();
        dialogs.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        w.getDecorView().setPadding(0, 0, 0, 0);
        // Width is four fifths of the display width, using integer division: a 1080-pixel display
        // gives 1080 - 216 = 864.
        lp.width = d.getWidth() - (d.getWidth() / 5);
        dialogs.getWindow().setAttributes(lp);
    }
}
