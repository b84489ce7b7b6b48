/*
 * Lists the phone's contacts, name and number, sorted by display name, and sends an SMS project
 * invitation to whichever number is tapped. The cursor opened in initData backs the list adapter
 * while the screen lives and is closed in onDestroy. Each tap reads the number from the cursor
 * row, strips spaces and hyphens, and posts it together with the user id and the project ids from
 * the launch intent.
 */
package com.brivefen.rongda.william.activity;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;

import java.util.HashMap;

/**
 * 通讯录邀请：由pi_id、proj_id、proj_name启动，列出手机通讯录的联系人（姓名、号码），点一个以短信邀请其加入该项目
 * （ProjectModel/sendSMSForProj，与InvitationMembersOutFragment的短信邀请相同）
 */
public class ContactActivity extends BaseActivity {
    /**
     * Kept as a field so onDestroy can close the same cursor the adapter reads; it is null until
     * initData runs, hence the null check there.
     */
    private Cursor contacts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        TextView tv_contact = findView(R.id.tv_contact);
        tv_contact.setText("邀请通讯录联系人加入" + getIntent().getStringExtra("proj_name") + "项目");
        // Phone._ID is queried because SimpleCursorAdapter needs an _id column; rows are ordered
        // by DISPLAY_NAME.
        contacts = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        ListView lv_contact = findView(R.id.lv_contact);
        // Maps DISPLAY_NAME to text1 and NUMBER to text2 of the platform two-line row.
        lv_contact.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, contacts,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
        lv_contact.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's item is the cursor itself, moved to the tapped row, so getString reads
            // that contact.
            Cursor contact = (Cursor) parent.getItemAtPosition(position);
            // Separators are removed before sending, e.g. "123 4567-890" becomes "1234567890".
            requestSendSMSForProj(contact.getString(contact.getColumnIndex(Phone.NUMBER)).replaceAll("[\\s-]", ""));
        });
    }

    /**
     * 短信邀请phone，成功时提示发送成功
     */
    private void requestSendSMSForProj(String phone) {
        // The request carries the current user id plus pi_id and proj_id from the intent; only the
        // success answer is handled here, as a toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("pi_id", getIntent().getStringExtra("pi_id"));
        params.put("proj_id", getIntent().getStringExtra("proj_id"));
        request(ParamsData.PROJECTMODEL, ParamsData.SENDSMSFORPROJ, params, answer -> BIToast.showToast(this, "发送短信成功"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contacts != null) {
            contacts.close();
        }
    }

    @Override
    public void processClick(View v) {
    }
}
