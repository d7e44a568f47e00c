/*
 * Runs a single chat conversation. onCreate reads the MessageItem extra, wires the title bar,
 * list, customer panel and send button, then either loads messages at once or first asks the
 * server for a chat ID when none was passed. Paged loads go through loadMessages, whose loading
 * flag allows one request at a time. The static fields peer_id, isFront and messageContentActivity
 * expose the open conversation to other code and are cleared on destroy or when finishing. A push
 * for the same chat resets the paging cursors and reloads the newest page, and successful sends
 * report the last text back through setResult.
 */
package com.branomex.upifa.supplier.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.MessageHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.model.MessageContentItem;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.model.PushItem;
import com.branomex.upifa.supplier.util.NotifSender;
import com.branomex.upifa.supplier.util.UpgradeUtil;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 在线咨询单个会话Activity
 */
public class MessageActionActivity extends BaseActivity {

    // 会话消息有更新Action
    public static final String ACTION_REFRESH_CONTENT_LIST = "action_refresh_content_list";

    PullToRefreshListView listView;
    ChatMessageAdapter adapter;
    MessageItem messageItem;
    EditText inputEdit;

    // listview 滑动用于加载更多
    String oldSinceId, newSinceId;

    // 客户信息
    View detailPanel;
    TextView storeNameView, peerNameView, mobileView, addressView;
    View moreView;

    /**
     * The random suffix makes the tag unique to this instance, so onDestroy cancels only this
     * screen's pending requests.
     */
    final String requestTag = "MessageActionActivity" + UUID.randomUUID();

    /**
     * Backing list for the chat adapter; refreshAdapter hands this same list to the adapter on
     * every refresh.
     */
    List<MessageContentItem> messages = new ArrayList<MessageContentItem>();

    // 获取最新聊天信息
    String typeNew = "new";
    // 获取历史聊天信息
    String typeOld = "old";

    // 每次加载多少条聊天信息
    int pageSize = 15;

    // 当前分页加载状态
    boolean loading = false;

    // 是否在发送状态
    boolean sending = false;

    // 消息发送完成后, listview 定位到某一个item
    int pendingScrollPosition = 0;

    // 当前会话对方ID
    public static String peer_id = null;

    // 当前页面是否处于Front
    public static boolean isFront = false;

    // 当前Activity
    public static MessageActionActivity messageContentActivity = null;

    // 当前居位索引
    final int baseIndex = 0;

    // 是否是首次加载聊天
    boolean firstLoad = true;

    // 进入时没有会话ID
    boolean hasNoChatId = false;

    // 是否已获取客户信息
    boolean customerLoaded = false;

    /**
     * 加载消息
     */
    final void loadMessages(String requestType){
        // Nothing in this method clears loading again, so later loads depend on the listeners
        // passed below resetting it.
        if(!loading){
            loading = true;
            int perPage = pageSize;
            String sinceId = "";
            // A null cursor is sent as an empty since_id, as on the first load or after a push has
            // reset both cursors.
            if(requestType == typeNew){
                // 刷新
                sinceId = newSinceId == null? "" : newSinceId;
            } else {
                // 加载历史
                sinceId = oldSinceId == null? "" : oldSinceId;
            }
            // When no app info is available the client version goes out as an empty value.
            AppInfo appInfo = UpgradeUtil.getAppVersion();
            String version = "";
            if(appInfo != null){
                version = appInfo.client_version_name;
            }
            // Example for a first refresh:
            // provider_id=<user>&chat_id=<chat>&since_id=&num=15&type=new&client_version=<version>.
            String params = "provider_id=" + User.getCurrentUser().user_id +
                    "&chat_id=" + messageItem.chat_id +
                    "&since_id=" + sinceId +
                    "&num=" + perPage +
                    "&type=" + requestType +
                    "&client_version=" + version;
            // The request carries requestTag, which onDestroy passes to cancelPendingRequests.
            MessageHelper.getMessageContent(requestTag, params, new ChatMessagesResponseListener(this, requestType), new RefreshErrorListener(this));
        }
    }

    /**
     * 显示客户信息
     */
    static void showCustomerInfo(MessageActionActivity activity){
        // 标题栏
        activity.getTitleManager().getTvSubject().setText(activity.messageItem.store_name);

        // 客户信息
        activity.storeNameView.setText(activity.messageItem.store_name);
        // CustomerDetailListener does not update peer_name, so this shows the value that came with
        // the incoming MessageItem.
        activity.peerNameView.setText(activity.messageItem.peer_name);
        activity.mobileView.setText(activity.messageItem.mobile);
        activity.addressView.setText(activity.messageItem.address);

        // Action
        activity.detailPanel.setOnClickListener(new ActionClickListener(activity));
        // Attaching the listeners here ties taps on the panel and the more view to a call of this
        // method, which CustomerDetailListener makes after a successful load.
        activity.moreView.setOnClickListener(new CallDialogClickListener(activity));
    }

    /**
     * 切换客户信息的显示状态
     */
    static void toggleDetailPanel(MessageActionActivity activity){
        // The hidden state is GONE, so the panel also gives up its layout space; a panel that is
        // INVISIBLE counts as not visible and is made VISIBLE.
        if(activity.detailPanel.getVisibility() == View.VISIBLE){
            activity.detailPanel.setVisibility(View.GONE);
        } else {
            activity.detailPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新聊天列表
     */
    static void refreshAdapter(MessageActionActivity activity){
        // The first call creates the adapter over messages; later calls hand the list over again
        // and notify the change.
        if(activity.adapter == null){
            activity.adapter = new ChatMessageAdapter(activity, activity.messages);
            activity.listView.setAdapter(activity.adapter);
            // Selecting messages.size() moves the list to its end so the newest message is in view
            // on first display.
            activity.listView.getRefreshableView().setSelection(activity.messages.size());
        } else {
            activity.adapter.setItems(activity.messages);
            activity.adapter.notifyDataSetChanged();
            // pendingScrollPosition is a one-shot request: 0 means none, and after it is used once
            // it is reset to 0, with ScrollToBottomTask started on a new thread after the
            // selection.
            if(activity.pendingScrollPosition > 0){
                activity.listView.getRefreshableView().setSelection(activity.pendingScrollPosition);
                new Thread(new ScrollToBottomTask(activity)).start();
                activity.pendingScrollPosition = 0;
            }
        }
    }

    @Override
    public void doBroadcastAction(Context context, String action, Intent intent) {
        // Only pushes for the chat shown here reload; firstLoad is set and both cursors cleared so
        // the reload starts from the newest page, as on entry. A missing PushItem skips the reload
        // but the current chat_id is still logged.
        if (ACTION_REFRESH_CONTENT_LIST.equals(intent.getAction())) {
            // 更新聊天
            PushItem pushItem = (PushItem) intent.getParcelableExtra("PushItem");
            if(pushItem != null){
                // 判断是否当前会话聊天
                if(pushItem.chat_id.equals(messageItem.chat_id)){
                    Util.LogE("Receiver", "Refresh Content List Receiver: push chat_id:" + pushItem.chat_id);
                    firstLoad = true;
                    oldSinceId = null;
                    newSinceId = null;
                    loadMessages(typeNew);
                }
            }
            Util.LogE("Receiver", "Refresh Content List Receiver: current chat_id:" + messageItem.chat_id);
        }
    }

    @Override
    public List<String> getBroadcastActions() {
        // The single action returned here is the one doBroadcastAction handles.
        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_REFRESH_CONTENT_LIST);
        return actions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK reloads the newest messages; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode){
                case 0:
                    loadMessages(typeNew);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 静态记录当前页面
        messageContentActivity = this;
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the input
        // bar stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_message_list2);

        // messageItem is dereferenced at once, so the starting intent must carry a MessageItem
        // extra.
        messageItem = getIntent().getParcelableExtra("MessageItem");
        peer_id = messageItem.peer_id;
        // hasNoChatId lets SendResponseListener broadcast a conversation list refresh after the
        // first send; an empty chat_id does not set it, although the load below treats an empty ID
        // like null.
        if(messageItem.chat_id == null){
            hasNoChatId = true;
        }

        getTitleManager().getIvLeft().setOnClickListener(new BackClickListener(this));

        // Type 0 is the value SendClickListener maps to chat_type provider; such conversations get
        // the right title button and a customer detail request, while other types show the peer
        // name as the title.
        if(messageItem.type == 0){
            getTitleManager().getTvRight().setVisibility(View.VISIBLE);
            getTitleManager().getTvRight().setText("名片");
            getTitleManager().getTvRight().setOnClickListener(new FlagGatedClickListener(this));
        } else {
            getTitleManager().getTvSubject().setText(messageItem.peer_name);
        }

        listView = (PullToRefreshListView) findViewById(R.id.messageListView);
        listView.setOnRefreshListener(new MessageRefreshListener(this));

        listView.setOnItemClickListener(new ItemClickHideKeyboardListener(this));

        // 客户信息
        detailPanel = findViewById(R.id.customer_container);
        storeNameView = (TextView) findViewById(R.id.tv_actionpage_customer1);
        peerNameView = (TextView) findViewById(R.id.tv_actionpage_customer2);
        mobileView = (TextView) findViewById(R.id.tv_actionpage_customer3);
        addressView = (TextView) findViewById(R.id.tv_actionpage_customer4);
        moreView = findViewById(R.id.drop_down_element);

        inputEdit = (EditText) findViewById(R.id.messageEditText);
        inputEdit.setOnClickListener(new ScrollDelayClickListener(this));

        Button sendButton = (Button) findViewById(R.id.messageSendButton);
        sendButton.setOnClickListener(new SendClickListener(this));

        showWaiting();
        // With a chat ID the newest page loads directly; otherwise the server is asked for this
        // peer's chat ID with params like user_id=<peer>&chat_type=provider&sender=peer, and the
        // reply goes to ChatIdResponseListener.
        if(messageItem.chat_id != null && !"".equals(messageItem.chat_id)){
            // 非新会话, 获取聊天内容
            loadMessages(typeNew);
        } else {
            // 无会话ID, 先获取会话ID, 再获取聊天内容
            String params = "user_id=" + messageItem.peer_id + "&chat_type=provider&sender=peer";
            MessageHelper.getChatId(requestTag,
                    params,
                    new ChatIdResponseListener(this),
                    new ErrorToastHandler(this));
        }

        // 获取客户信息
        if(messageItem.type == 0){
            // Customer details are requested only for type 0 conversations, and errors from this
            // request go to IgnoreErrorListener.
            String params = "user_id=" + messageItem.peer_id;
            CustomerHelper.getCustomerDetail(requestTag, params, new CustomerDetailListener(this), new IgnoreErrorListener(this));
        }

        // 清除所有通知
        NotifSender.clearAll(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics stops other code from treating a closed conversation as open, and
        // pending requests with this instance's tag are cancelled.
        messageContentActivity = null;
        peer_id = null;
        NetworkHelper.getInstance().cancelPendingRequests(requestTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        // inputEdit is null only if onCreate did not reach its view lookup.
        if(inputEdit != null){
            SysUtil.hideSoftInput(inputEdit);
        }
        // Clearing on finish as well drops the static references as soon as the screen is leaving,
        // before onDestroy runs.
        if(isFinishing()){
            messageContentActivity = null;
            peer_id = null;
        }
        isFront = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    /**
     * 将发送成功的文本会话内容显示在会话列表中
     */
    protected void setLastMessageAbstract(MessageContentItem contentItem){

        // 会话列表更新
        Intent intent = new Intent();
        // SystemMessageActivity.onActivityResult reads ChatId and LastMsgAbstract to update the
        // matching row; each call replaces the earlier result, so the last text sent is the one
        // reported.
        intent.putExtra("ChatId", messageItem.chat_id);
        intent.putExtra("LastMsgAbstract", contentItem.message);
        setResult(RESULT_OK, intent);
    }
}
