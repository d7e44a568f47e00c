/*
 * Shows the current provider's conversation list and keeps it fresh: every onResume and every
 * refresh broadcast received while in front calls loadMessages with typeNew, asking for up to 1000
 * conversations at once. The loading flag allows one request at a time;
 * MessageListResponseListener and MessageListErrorListener clear it, fill messageList and call
 * refreshAdapter. Opening a row starts MessageActionActivity for a result whose ChatId and
 * LastMsgAbstract update the matching row. Back must be pressed twice within two seconds to leave.
 */
package com.branomex.upifa.supplier.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.MessageHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询消息列表
 */
public class SystemMessageActivity extends BaseActivity {

    // 刷新列表Action
    public static final String ACTION_REFRESH_MESSAGE_LIST = "action_refresh_message_list";

    final String requestTag = "OrderDetailActivity";

    final int typeNewCode = 0, typeOldCode = 1;

    // listview
    PullToRefreshListView listView;

    // 聊天信息列表adapter
    MessageListAdapter adapter;
    LinearLayout tipContainer;
    TextView tipText;
    ProgressBar progressBar;
    /**
     * Chat ID of the last loaded item, set by MessageListResponseListener and cleared at the start
     * of each refresh.
     */
    String lastChatId;

    // 双击返回退出程序
    private long lastBackTime;

    // 聊天信息列表
    List<MessageItem> messageList = new ArrayList<MessageItem>();

    // 刷新列表
    boolean refreshing = false;

    // 每次查询条数
    int pageIndex = 0, pageSize = 1000;

    // 获取最新聊天信息
    final String typeNew = "new";
    // 获取历史聊天信息
    final String typeOld = "old";

    // 执行中
    boolean loading = false;

    // 是否处于Front状态
    boolean resumed = true;

    // request code
    public final int Request_Code_Detail = 0;

    /**
     * 刷新在线咨询列表
     */
    final void refreshAdapter(){
        // The adapter is created on the first call and reused afterwards; setMessages hands over
        // the same messageList before notifying.
        if(adapter == null){
            adapter = new MessageListAdapter(this, messageList);
            listView.setAdapter(adapter);
        } else {
            adapter.setMessages(messageList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 按状态显示列表提示
     */
    static void showTipByState(SystemMessageActivity activity, int resId){
        if(activity.tipContainer != null){
            // Ids other than load_message_more_arount and my_orders_loading_done are replaced by
            // load_message_top, and load_error also tags tipText and shows a toast; for example
            // footer_load_success ends up showing load_message_top.
            if(resId != R.string.load_message_more_arount && resId != R.string.my_orders_loading_done){
                if(resId == R.string.load_error){
                    activity.tipText.setTag(Integer.valueOf(R.string.load_error));
                    CustomToast.showToast(R.string.load_error, 2000);
                }
                resId = R.string.load_message_top;
            }
            activity.showTip(activity.getString(resId), true);
        }
    }

    /**
     * 加载消息
     */
    private void loadMessages(String requestType){
        if(!loading){
            loading = true;
            // A history request shows a tip with the progress bar visible instead of the waiting
            // view; a refresh forgets lastChatId.
            if(requestType == typeOld){
                // 不显示Loading 显示tip
                showTip(getString(R.string.load_message_more_arount), false);
            } else {
                // 刷新状态下清空lastChatId
                lastChatId = null;
            }
            // The request always asks for page 1 with 1000 per page, so one reply carries the
            // whole list.
            String params = "provider_id=" + User.getCurrentUser().user_id + "&paginate[page]=1&paginate[perPage]=1000&type=" + requestType;
            MessageHelper.getMessageList(params, new MessageListResponseListener(this, requestType), new MessageListErrorListener(this));
        }
    }

    /**
     * 显示消息提示
     */
    final void showTip(String msg, boolean hideProgress){
        // true hides the bar for a finished state; false shows it while a load runs.
        if(hideProgress){
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        tipText.setText(msg);
    }

    /**
     * 显示空列表提示
     */
    static void showEmptyView(SystemMessageActivity activity){
        // Reuses the base error view with the empty-list text and image.
        activity.showErrorView(R.string.geting_message_list_empty, R.drawable.bg_label_no_rvrvs);
    }

    @Override
    public void doBroadcastAction(Context context, String action, Intent intent) {
        // 更新提醒
        if (ACTION_REFRESH_MESSAGE_LIST.equals(intent.getAction())) {
            Util.LogE("Receiver", "Refresh Message List Receiver");
            // In the background the broadcast is only logged; onResume reloads when the screen
            // returns.
            if(resumed){
                Util.LogE("Receiver", "Refresh Message List Foreground");
                loadMessages(typeNew);
            } else {
                Util.LogE("Receiver", "Refresh Message List Background");
            }
        }
    }

    @Override
    public List<String> getBroadcastActions() {
        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_REFRESH_MESSAGE_LIST);
        return actions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode){
                case Request_Code_Detail:
                    // The row whose chat_id matches the returned one gets the new abstract; with
                    // no match the list is redrawn unchanged.
                    String currentChatId = data.getStringExtra("ChatId");
                    String lastMsgAbstract = data.getStringExtra("LastMsgAbstract");
                    MessageItem currentMessage = null;
                    for(MessageItem item : messageList){
                        if(item.chat_id.equals(currentChatId)){
                            currentMessage = item;
                            currentMessage.last_msg_abstract = lastMsgAbstract;
                            break;
                        }
                    }
                    refreshAdapter();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits; otherwise this press time is stored and a toast
        // asks for another, and since lastBackTime starts at 0 the first press shows the toast.
        if((lastBackTime + 2000) > System.currentTimeMillis()){
            // 如果间隔2秒按返回健
            super.onBackPressed();
        } else {
            // 否则弹出Toast提示用户
            CustomToast.showToast(R.string.press_again_to_quit, 2000);
            lastBackTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // 标题
        getTitleManager().getIvLeft().setVisibility(View.GONE);
        getTitleManager().getTvSubject().setText(R.string.activity_message_list_subject);
        getTitleManager().getTvRight().setText("客户管理");
        getTitleManager().getTvRight().setVisibility(View.VISIBLE);
        getTitleManager().getTvRight().setOnClickListener(new CustomersClickListener(this));

        // 会话列表
        listView = (PullToRefreshListView) findViewById(R.id.messageListView);
        // Pull-to-refresh is disabled; refreshes come from onResume, broadcasts and the error view
        // retry.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnItemClickListener(new MessageItemClickListener(this));

        // No load starts here; onResume, which follows onCreate, issues the first request.
        showWaiting();
    }

    @Override
    public void onLoadErrorClicked(View view) {
        // Retry from the error view shows the waiting indicator and reloads the newest list.
        showWaiting();
        // 重新读取
        loadMessages(typeNew);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, refresh broadcasts are only logged while another screen is on top.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each return to this screen reloads the list, as after leaving a conversation; if a load
        // is still running the call does nothing because of loading.
        loadMessages(typeNew);
        BroadcastUtil.refreshMessageTab();
    }
}
