/*
 * Turns a list of IMMessage records into chat rows for a ListView. getItemViewType separates
 * received messages (type 0) from all others (type 1). getView inflates or recycles the matching
 * layout through a MessageViewHolder, fills it by message type (text, voice or image) and attaches
 * per-row click and long-click listeners built on this adapter. playVoice plays a voice URL
 * through one shared MediaPlayer and posts a DrawableAnimator on handler to animate playback.
 * Avatars load through one BitmapUtils with patient or doctor placeholders, and the sender details
 * of received messages are tracked across getView calls and reported to mediaSentListener when
 * they change.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.photopick.base.EventListener;
import com.lanrerex.kkzxysb.callback.IMClickListener;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ExpressionUtil;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.ProcessImageView;

import java.util.List;

/**
 * 消息记录适配器
 */
public class ChatMessageAdapter extends BaseAdapter {

    /**
     * A third of the screen width in pixels, set once in the constructor.
     */
    final int imageSize;

    /**
     * The caller's list, read directly by getCount, getItem and getView; changes to it appear
     * after notifyDataSetChanged.
     */
    private List<IMMessage> messages;

    private LayoutInflater inflater;

    private BitmapUtils imageLoader;

    Context context;

    /**
     * The public setters fill these listener slots. mediaSentListener is null until
     * setOnProgressListener is called, and getView checks it before use.
     */
    OnMediaSentListener mediaSentListener = null;
    OnViewClickListener viewClickListener;
    OnTextClickListener textClickListener;
    OnAvatarClickListener itemClickListener;
    OnMessageActionListener imageClickListener;
    OnMessageSelectListener contentClickListener;
    IMClickListener messageClickListener;

    /**
     * One player is shared by every row, so starting a voice message in playVoice stops whichever
     * one is playing.
     */
    private MediaPlayer player = new MediaPlayer();

    /**
     * Placeholders shown while loading and on failure: a patient head for received avatars, and
     * for the doctor's own avatar a head chosen from the doctor's XB value in the constructor.
     */
    BitmapDisplayConfig patientOptions = new BitmapDisplayConfig();

    BitmapDisplayConfig doctorOptions = new BitmapDisplayConfig();

    /**
     * Created on the thread that builds the adapter, so it uses that thread's Looper. It runs
     * progressTask, which playVoice keeps so it can be removed when another voice starts.
     */
    Handler handler = new Handler();
    DrawableAnimator progressTask;

    /**
     * Sender details of the newest received message getView has seen so far. They start empty, so
     * the first received row always records and reports its sender.
     */
    private String lastNickName = null;
    private String lastHeadImage = null;
    private long lastMsgTime = 0;

    /**
     * Doctor info read once from DoctorApp at construction; when it is null, getView skips loading
     * the doctor's own avatar.
     */
    private YSJBXX selfInfo;

    public ChatMessageAdapter(Context context, List<IMMessage> messages) {
        super();
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        imageLoader = new BitmapUtils(context);

        patientOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.message_patient_head));
        patientOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.message_patient_head));

        // Only an XB value equal to "男" picks the men placeholder. Null info, an empty XB or any
        // other value falls back to the women placeholder.
        selfInfo = DoctorApp.getInstance().getDoctorInfo();
        if (selfInfo == null || TextUtils.isEmpty(selfInfo.getXB())) {
            doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.message_women_head));
            doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.message_women_head));
        } else {
            if ("男".equals(selfInfo.getXB())) {
                doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.message_men_head));
                doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.message_men_head));
            } else {
                doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.message_women_head));
                doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.message_women_head));
            }
        }

        imageSize = ScreenUtils.getScreenWidth(context) / 3;
    }

    private void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null);
    }

    private void loadImage(ImageView imageView, String url, EventListener listener) {
        // Every image goes through the shared BitmapUtils with an ImageSizeCallback bound to this
        // adapter.
        imageLoader.display(imageView, url, new ImageSizeCallback(this));
    }

    void playVoice(TextView voiceLengthView, String url) {
        try {
            // Stops the current clip first and drops its pending animation task, so the old view's
            // animation does not keep running against a new clip.
            if (player.isPlaying()) {
                player.stop();
                if (progressTask != null) {
                    handler.removeCallbacks(progressTask);
                    progressTask = null;
                }

            }
            // reset returns the player to idle, which setDataSource requires. prepareAsync then
            // loads the source in the background and playback starts once it is ready.
            player.reset();
            player.setDataSource(url);
            // A final copy lets the anonymous prepared listener use the view.
            final TextView lengthView = voiceLengthView;
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setOnCompletionListener(new PlaybackCompletionListener(ChatMessageAdapter.this, lengthView));
                    // The animator and completion listener are set only after preparation
                    // finishes, and the first animation step runs 300 ms after playback starts.
                    progressTask = new DrawableAnimator(ChatMessageAdapter.this, lengthView);

                    handler.postDelayed(progressTask, 300);
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Any exception during setup, such as one from setDataSource, is printed and
            // prepareAsync is not reached, so nothing plays.
            e.printStackTrace();
        }
    }

    /**
     * Each setter stores into a field with a different name. This one fills textClickListener, and
     * the following setters fill viewClickListener, itemClickListener, mediaSentListener,
     * imageClickListener and contentClickListener in turn.
     */
    public void setOnContentClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public void setOnAvatarClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setOnReplyClickListener(OnAvatarClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnProgressListener(OnMediaSentListener listener) {
        this.mediaSentListener = listener;
    }

    public void setOnRetryListener(OnMessageActionListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnDownloadListener(OnMessageSelectListener listener) {
        this.contentClickListener = listener;
    }

    public void setOnIMClickListener(IMClickListener listener) {
        messageClickListener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a row's id changes when messages are inserted before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = messages.get(position);
        // Only messages whose direction code maps to Receive use type 0; any other direction uses
        // type 1.
        if (MsgDirection.fromCode(message.getDirection()) == MsgDirection.Receive) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // ListView sizes its view recycler from this count, which must exceed every type
        // getItemViewType can return; getView also has a layout for type 2.
        return 3;
    }

    void log(String msg) {
        Logger.log(getClass().getSimpleName() + ":" + msg);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMMessage entity = messages.get(position);
        int type = getItemViewType(position);

        MessageViewHolder holder;
        // A layout is inflated only when no view is recycled, and its child views are cached in a
        // MessageViewHolder stored as the tag. ListView recycles a convertView only into rows of
        // the same type, so the cached fields match the layout.
        if (convertView == null) {
            holder = new MessageViewHolder();
            if (type == 0) {
                convertView = inflater.inflate(R.layout.message_item_receive, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.message_head);
                holder.name = (TextView) convertView.findViewById(R.id.message_name);
                holder.time = (TextView) convertView.findViewById(R.id.message_time);
                holder.content = (TextView) convertView.findViewById(R.id.message_content);
                holder.status = (TextView) convertView.findViewById(R.id.message_status);
                holder.progressImage = (ProcessImageView) convertView.findViewById(R.id.message_picture);
                holder.container = (FrameLayout) convertView.findViewById(R.id.message_media_container);

            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.message_item_send, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.message_head);
                holder.name = (TextView) convertView.findViewById(R.id.message_name);
                holder.time = (TextView) convertView.findViewById(R.id.message_time);
                holder.content = (TextView) convertView.findViewById(R.id.message_content);
                holder.status = (TextView) convertView.findViewById(R.id.message_status);
                holder.progressImage = (ProcessImageView) convertView.findViewById(R.id.message_picture);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.message_progress);
                holder.retryIcon = (ImageView) convertView.findViewById(R.id.message_failed_retry);
                holder.container = (FrameLayout) convertView.findViewById(R.id.message_media_container);
            } else if (type == 2) {
                convertView = inflater.inflate(R.layout.message_item_receive2, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.message_head);
                holder.name = (TextView) convertView.findViewById(R.id.message_name);
                holder.time = (TextView) convertView.findViewById(R.id.message_time);
                holder.content = (TextView) convertView.findViewById(R.id.message_content);
                holder.container = (FrameLayout) convertView.findViewById(R.id.message_media_container);
            }
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        // The Text, Media and Image branches each reset the compound drawable, status and picture
        // visibility, because a recycled row may still show the previous message's state.
        MsgType msgType = MsgType.fromCode(entity.getMsgType());
        switch (msgType) {
            case Text:
                // A body that starts with the six-character prefix "HTML=>" is rendered as HTML
                // without the prefix, so "HTML=><b>hi</b>" shows a bold hi. Any other text goes
                // through ExpressionUtil to build expression spans.
                if (entity.getBody().startsWith("HTML=>")) {
                    holder.content.setText(Html.fromHtml(entity.getBody().substring(6)));
                } else {
                    try {
                        SpannableString string = ExpressionUtil.buildExpressionText(context, entity.getBody());
                        holder.content.setText(string);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();

                    }
                }
                holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.status.setText("");
                if (type == 1) {
                    // Processing 1 to 99 means sending and shows the spinner, -1 means failed and
                    // shows the retry icon, and any other value, such as 0 or 100, shows neither.
                    if (entity.getProcessing() > 0 && entity.getProcessing() < 100) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.retryIcon.setVisibility(View.GONE);
                    } else if (entity.getProcessing() == -1) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.retryIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.retryIcon.setVisibility(View.GONE);
                    }

                    holder.retryIcon.setOnClickListener(new MessageClickListener(this, entity));
                }
                holder.progressImage.setVisibility(View.GONE);
                break;
            case Media:
                holder.content.setText("");
                holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chatfrom_voice_playing, 0);
                // The record time is followed by two apostrophes, so 12 shows as 12''.
                holder.status.setText(entity.getRecordTime() + "''");
                holder.progressImage.setVisibility(View.GONE);
                break;
            case Image:
                holder.content.setText("");
                holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.status.setText("");
                holder.progressImage.setVisibility(View.VISIBLE);
                log("entity.getBody()=" + entity.getBody());
                loadImage(holder.progressImage, entity.getBody());

                // For sent images the progress is drawn on the picture itself: values 1 to 99 are
                // shown as they are, while -1 and any other value show 100. Received images always
                // show 100.
                if (type == 1) {
                    if (entity.getProcessing() > 0 && entity.getProcessing() < 100) {
                        holder.progressImage.setProgress(entity.getProcessing());
                        holder.progressBar.setVisibility(View.GONE);
                        holder.retryIcon.setVisibility(View.GONE);
                    } else if (entity.getProcessing() == -1) {
                        holder.progressImage.setProgress(100);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.retryIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.progressImage.setProgress(100);

                        holder.progressBar.setVisibility(View.GONE);
                        holder.retryIcon.setVisibility(View.GONE);
                    }
                    holder.retryIcon.setOnClickListener(new MessageClickHandler(this, entity));
                } else {
                    holder.progressImage.setProgress(100);
                }
                break;
            default:
                break;
        }

        // New listeners are created on every bind, so they capture the current entity rather than
        // the message the recycled view last showed.
        holder.container.setOnClickListener(new MediaClickListener(this, entity, holder.content));
        holder.container.setOnLongClickListener(new TextLongClickListener(this, entity));

        holder.content.setOnLongClickListener(new TextBubbleLongClickListener(this, entity, holder.container));

        // Only non-text messages get a click handler on the picture view.
        if (entity.getMsgType() != MsgType.Text.getCode()) {
            holder.progressImage.setOnClickListener(new ProgressImageClickListener(this, entity));
        }

        // When the message is flagged to show the time, the name view carries the relative time
        // label; the time view carries the sender's nickname.
        if (entity.isShouldShowTime()) {
            holder.name.setText(DateUtil.formatRelativeTime(entity.getMsgTime(), 1));
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        holder.time.setText(entity.getNickName());

        // A received row updates the tracked sender only when it is newer than lastMsgTime and its
        // nickname or head image differs from the tracked one or has not been recorded yet. For
        // example, rows at times 100 and then 50 from different senders record only the first,
        // since 50 is not newer. Each update is reported through onMediaSent.
        if (type == 0) {
            if (entity.getMsgTime() > lastMsgTime &&
                    ((lastNickName == null || lastNickName != null && !lastNickName.equals(entity.getNickName()))
                    || (lastHeadImage == null || lastHeadImage != null && !lastHeadImage.equals(entity.getHeadImage())))) {
                lastMsgTime = entity.getMsgTime();
                lastNickName = entity.getNickName();
                lastHeadImage = entity.getHeadImage();
                if (mediaSentListener != null) {
                    mediaSentListener.onMediaSent(lastNickName, lastHeadImage, lastMsgTime);
                }
            }

            // The avatar uses the tracked lastHeadImage rather than this row's own head image, so
            // received rows show the most recently recorded sender's picture.
            imageLoader.display(holder.avatar, lastHeadImage, patientOptions);
        } else if (type == 1 && selfInfo != null) {
            imageLoader.display(holder.avatar, selfInfo.getYSZP(), doctorOptions);
        }

        holder.avatar.setOnClickListener(new ViewTypeClickListener(this, type));

        return convertView;
    }

}
