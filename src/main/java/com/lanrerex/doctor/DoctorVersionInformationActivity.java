/*
 * Shows the doctor's message sessions in a ListView backed by SessionAdapter. On create, it builds
 * two sessions, one from the newest locally stored consultation and one from the newest stored
 * report, each falling back to a "暂无消息" entry. Both go to SaveSessionsTask on a new thread.
 * loadMessageList reads sessions from ImDao and hands the list to updateHandler in a Message with
 * arg1 set to 1, which carries results from background work to the UI. A broadcast receiver for
 * three actions stays registered from bindListeners to onDestroy. Each resume requests the latest
 * consultation and, for doctors whose SFQYYS is "Y", the latest report.
 */
package com.lanrerex.doctor;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.doctor.chat.SessionAdapter;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.photopick.base.DoubleBackExitActivity;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.WTJBXX;

import java.util.List;

public class DoctorVersionInformationActivity extends DoubleBackExitActivity {

    ListView messageListView; // 消息列表
    SessionAdapter messageAdapter = null; // 消息列表适配器
    /**
     * Registered in bindListeners and unregistered in onDestroy. The two calls must stay paired.
     */
    ConsultMessageReceiver messageReceiver = new ConsultMessageReceiver(this);

    // UI更新控制器
    private Handler updateHandler = new InformationMessageHandler(this);

    private void loadSessions(IMSession consultSession, IMSession reportSession) {
        // Each call starts a new Thread whose task holds this activity and both sessions.
        Thread thread = new Thread(new SaveSessionsTask(this, consultSession, reportSession));
        thread.start();
    }

    void sendSession(IMSession session) {
        Thread thread = new Thread(new SaveSessionTask(this, session));
        thread.start();
    }

    private void bindListeners() {
        // 消息列表点击事件
        messageListView.setOnItemClickListener(new InfoItemClickListener(this));
        // 监听消息广播
        IntentFilter filter = new IntentFilter("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_NEW_MESSAGE_RECEIVE");
        // Priority 1000 puts this receiver early in the order for ordered broadcasts of these
        // actions.
        filter.setPriority(1000);
        filter.addAction("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_READ_MESSAGE");
        filter.addAction("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION");
        registerReceiver(messageReceiver, filter);
    }

    private void initViews() {

        setTitleText("消息");
        setBottomBarVisibility(View.GONE);
        // messageListView is found here because initMessageList and bindListeners use it
        // afterwards.
        messageListView = (ListView) findViewById(R.id.sessionListView);
    }

    private void initMessageList() {
        // 初始化消息列表
        messageAdapter = new SessionAdapter(this);
        messageListView.setAdapter(messageAdapter);
        loadDefaultSessions();
    }

    final void sendFreeMessage(String message) {
        IMSession session = new IMSession();
        session.setName(InfoType.Free.getDescription());
        session.setInfoType(InfoType.Free);
        session.setDateTime(System.currentTimeMillis());
        // The session id is a random integer from 0 to 999999, written as a string.
        session.setSessionId(((int) (Math.random() * 1000000)) + "");
        // An unread count of 1 marks the new message as unread, unlike the fallback sessions,
        // which use 0.
        session.setUnreadCount(1);
        session.setText(message);
        session.setMsgType(MsgType.Text);
        session.setYSBH(getDoctorApp().getDoctorInfo().getYSBH());
        sendSession(session);
    }

    private void loadDefaultSessions() {
        // 初始化消息列表
        if (getDoctorApp().getDoctorInfo() == null) {
            return;
        }
        IMSession consultSession = buildConsultSession(new IMSession());
        IMSession reportSession = buildReportSession(new IMSession());
        loadSessions(consultSession, reportSession);
    }

    private void loadConsultInfo() {
        HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.getLatestConsult(getDoctorApp().getDoctorInfo().getYSBH()), new FirstFreeConsultCallback(this, "WTJBXX", WTJBXX.class));
    }

    private void loadReportInfo() {
        HttpClient.get(DoctorApi.getLastReport(getDoctorApp().getDoctorInfo().getYSBH()), new FirstReportCallback(this, "BGJDList", ReportInfo.class));
    }

    /**
     * Returns the newest stored consultation converted with toIMSession(0). When there is none, or
     * the read throws DbException, it fills the given session as a Free entry with the text
     * "暂无消息". The argument is used only on those fallback paths.
     */
    public IMSession buildConsultSession(IMSession session) {
        try {
            WTJBXX wtjb = ConsultDao.getInstance().findLatestWtjb(getDoctorApp().getDoctorInfo().getYSBH());
            if (wtjb != null) {
                session = wtjb.toIMSession(0);
            } else {
                session.setName(InfoType.Free.getDescription());
                session.setInfoType(InfoType.Free);
                session.setDateTime(System.currentTimeMillis());
                session.setSessionId(((int) (Math.random() * 1000000)) + "");
                session.setUnreadCount(0);
                session.setText("暂无消息");
                session.setMsgType(MsgType.Text);
                session.setYSBH(getDoctorApp().getDoctorInfo().getYSBH());
            }
        } catch (DbException e) {
            e.printStackTrace();
            session.setName(InfoType.Free.getDescription());
            session.setInfoType(InfoType.Free);
            session.setDateTime(System.currentTimeMillis());
            session.setSessionId(((int) (Math.random() * 1000000)) + "");
            session.setUnreadCount(0);
            session.setText("暂无消息");
            session.setMsgType(MsgType.Text);
            session.setYSBH(getDoctorApp().getDoctorInfo().getYSBH());
        }

        return session;
    }

    public IMSession buildReportSession(IMSession session) {
        // Takes the first ReportInfo whose YSBH is the doctor's or empty. With no match, the given
        // session is filled as a ReportRead entry.
        ReportInfo info = (ReportInfo) PatientsDao.getInstance().findFirst(Selector.from(ReportInfo.class).where("YSBH", "=", getDoctorApp().getDoctorInfo().getYSBH()).or("YSBH", "=", ""));
        if (info != null) {
            session = info.toIMSession(0);
        } else {
            session.setName(InfoType.ReportRead.getDescription());
            session.setInfoType(InfoType.ReportRead);
            session.setDateTime(System.currentTimeMillis());
            session.setSessionId(((int) (Math.random() * 1000000)) + "");
            session.setUnreadCount(0);
            session.setText("暂无消息");
            session.setMsgType(MsgType.ReportRead);
            session.setYSBH(DoctorApp.getInstance().getDoctorInfo().getYSBH());
        }
        return session;
    }

    public void loadMessageList(String userId) {
        // 加载消息
        List<IMSession> sessions = null;
        try {
            // Doctors whose SFQYYS is "Y" get every session type; all others get every session
            // except ReportRead ones.
            if ("Y".equals(DoctorApp.getInstance().getDoctorInfo().getSFQYYS())) {
                sessions = ImDao.getInstance().findSessions(userId);
            } else {
                sessions = ImDao.getInstance().findSessionsExcludingType(userId, InfoType.ReportRead.getCode());
            }
        } catch (DbException e) {
            // On DbException, sessions stays null, and that null is still sent to the handler.
            e.printStackTrace();
        }

        Message msg = Message.obtain();
        // The list travels in obj, and the Message is taken from the shared pool by
        // Message.obtain.
        msg.arg1 = 1;
        msg.obj = sessions;
        updateHandler.sendMessage(msg);
    }

    /**
     * Only logs the text through Logger; nothing is shown on screen.
     */
    void showToast2(String message) {
        Logger.log(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here because this class has no ContentView annotation, and initViews
        // then finds the list view in it.
        setContentView(R.layout.activity_information);
        initViews();
        initMessageList();
        bindListeners();
    }

    @Override
    public void onClickHeadRight(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity is not declared in this class. On each resume it is recorded as the data
        // manager's current activity before the server requests go out.
        getDoctorApp().getDataManager().setCurrentActivity(activity);
        loadConsultInfo();
        if ("Y".equals(DoctorApp.getInstance().getDoctorInfo().getSFQYYS())) {
            loadReportInfo();
        }
    }
}
