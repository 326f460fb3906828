/*
 * Shows the stored messages in a vertical list under a toolbar with an up arrow. Pressing that
 * arrow closes the screen.
 */
package com.obtarel.mj;

import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.NotificationEvent;

public class MessageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message);
        // A missing connection only triggers a warning toast, and the screen still loads the list.
        if (!mNetworkUtil.isConnected()) {
            showShortToastMessage(R.string.no_network_connection);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled once, when the screen is created, from Database.getMessages(false).
        recyclerview.setAdapter(new MessageAdapter(this, Database.getInstance().getMessages(false)));
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            showShortToastMessage(R.string.no_messages);
            recyclerview.postDelayed(new MessageActivity$1(this), 2000L);
        } else if (getIntent().getBooleanExtra("launchedViaNotification", false)) {
            EventBus.SELF.post(new NotificationEvent("information", true));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        boolean flag;
        // The up arrow simply finishes the activity, acting like back. Other items go to the base
        // handling.
        if (menuitem.getItemId() == android.R.id.home) {
            finish();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(menuitem);
        }
        return flag;
    }
}
