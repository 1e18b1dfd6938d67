/*
 * Regular reminder popup. The drink button cancels notification 666, logs the click and opens
 * MainActivity with auto_drink; the close button only dismisses the popup.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.hydration.sound.FirebaseEventSender;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseActivity;
import com.ixlalor.hydrationtracker.utils.NotificationsUtil;

public class RegularRemindActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        Button btnRemind = findViewById(R.id.btn_drink_water);
        btnRemind.setOnClickListener(view -> {
            // finish only takes effect after the listener returns, so the steps below still run.
            finish();
            NotificationsUtil notificationsUtil = new NotificationsUtil(this);
            notificationsUtil.cancelNotification(666);
            FirebaseEventSender.logEvent("pop_click");
            FirebaseEventSender.logAppStart("NOTIFICATION_POP_UP");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("auto_drink", true);
            // SINGLE_TOP sends the extra to MainActivity.onNewIntent when it is on top. Otherwise
            // a new instance reads the extra in initView.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        findViewById(R.id.btn_close).setOnClickListener(view -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
