/*
 * Binds a list of ZXXXList chat messages to ListView rows. It picks an outgoing or incoming layout
 * from the sender type and fills each row's text, image, progress, time header and avatar. The
 * constructor reads the doctor's profile once to choose avatar placeholders, and it caps image
 * size from the screen width. A time-header flag for each position is computed at construction and
 * again on each notifyDataSetChanged, so the list must be changed before that call. Click and
 * long-click handling is done by small listener classes that hold this adapter and read its
 * package-level listener fields, which the setters fill.
 */
package com.lanrerex.doctor.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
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
import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.kkzxysb.util.StringUtils;
import com.lanrerex.photopick.widgets.ProcessImageView;

import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class ChatAdapter extends BaseAdapter
{
    private List<ZXXXList>      messages;      // 消息列表
    Context                     context;       // Context
    private LayoutInflater      inflater;      // LayoutInflater
    /**
     * Send time of the first message seen by shouldShowTime. Zero means none has been seen yet;
     * otherwise it is the base from which minute buckets are counted.
     */
    private long                firstSendTime = 0;

    private MediaPlayer         player        = new MediaPlayer();
    private BitmapUtils  bitmapUtils;

    /**
     * Placeholder configs: patientOptions is used for avatars on outgoing rows and doctorOptions
     * for incoming rows; the constructor fills in their drawables.
     */
    BitmapDisplayConfig patientOptions = new BitmapDisplayConfig();
    BitmapDisplayConfig doctorOptions  = new BitmapDisplayConfig();
    Handler             handler        = new Handler();
    private YSJBXX               doctor;
    /**
     * Longest side, in pixels, that ChatImageCallback gives a loaded image: a third of the screen
     * width, e.g. 360 on a 1080-pixel screen.
     */
    final int imageMaxSize;
    
    OnPrimaryClickListener actionListener;
    OnSecondaryClickListener linkListener;
    OnMessageSentListener textListener;
    OnItemSelectedListener imageListener;
    OnItemActionListener voiceListener;
    OnItemClickListener avatarListener;
    OnItemTextLongClickListener replyListener;

    public ChatAdapter(Context context, List<ZXXXList> messages) {
        this.context = context;
        this.messages = messages;
        // This runs before the other fields are assigned. It only needs messages and the two time
        // maps, and field initializers have already created those even though they are declared
        // further down the class.
        buildShowTimeFlags();
        inflater = LayoutInflater.from(context);
        
        bitmapUtils = new BitmapUtils(context);
        patientOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.defaults_man));
        patientOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.defaults_man));
        
        doctor = DoctorApp.getInstance().getDoctorInfo();
        // When no doctor is stored or the gender field is empty, the women placeholder is used;
        // only the exact male value selects the man placeholder.
        if (doctor != null && !TextUtils.isEmpty(doctor.getXB())) 
        {
            if ("男".equals(doctor.getXB())) 
            {
                doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_man));
                doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_man));
            }else
            {
                doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_women));
                doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_women));
            }
        }else
        {
            doctorOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_women));
            doctorOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.arg_doctor_default_women));
        }
        
        imageMaxSize=ScreenUtils.getScreenWidth(context)/3;
    }

    private void loadImage(ImageView imageView, String path)
    {
        loadImage(imageView,path,null);
    }

    private void loadImage(ImageView imageView, String path, EventListener eventListener)
    {
        // A ChatImageCallback is passed instead of a display config, so the loaded bitmap is
        // resized to imageMaxSize before it is shown.
        bitmapUtils.display(imageView, path, new ChatImageCallback(this));
    }

    /**
     * Decides whether a message opens a new minute bucket and so gets a time header. The first
     * message ever seen always does, and it sets the base time.
     */
    private boolean shouldShowTime(ZXXXList message)
    {
        boolean flag = false;

        if (firstSendTime == 0)
        {
            firstSendTime = message.getSendTime();
            sendTimes.put(0, message.getSendTime());
            return true;
        }

        // Whole minutes since the first message, truncated. With the first message at T, messages
        // at T+150 s and T+170 s both fall in bucket 2, so only whichever of them is seen first
        // gets a header.
        int interval = (int) ((message.getSendTime() - firstSendTime) / (1000 * 60));
        if (sendTimes.get(interval) == null)
        {
            sendTimes.put(interval, message.getSendTime());
            flag = true;
        }
        else
        {
            // A Long is unboxed against a long here, so values are compared. A message keeps its
            // header only if it is the one recorded for its bucket, which means running this again
            // for the same message still returns true.
            flag = sendTimes.get(interval) == message.getSendTime();
        }

        return flag;
    }

    /**
     * Rebuilds the position-to-flag map from scratch for the current list; sendTimes and
     * firstSendTime carry over from earlier runs.
     */
    private void buildShowTimeFlags()
    {
        showTimeFlags = new HashMap<Integer, Boolean>();
        if (messages == null || messages.size() == 0)
            return;

        for (int i = 0; i < messages.size(); i++)
        {
            showTimeFlags.put(i, shouldShowTime(messages.get(i)));
        }
    }

    public void setReplyListener(OnItemTextLongClickListener replyListener)
    {
        this.replyListener = replyListener;
    }
    
    public void setActionListener(OnPrimaryClickListener actionListener)
    {
        this.actionListener = actionListener;
    }
    
    public void setLinkListener(OnSecondaryClickListener linkListener)
    {
        this.linkListener = linkListener;
    }
    
    public void setTextListener(OnMessageSentListener textListener)
    {
        this.textListener = textListener;
    }
    
    public void setImageListener(OnItemSelectedListener imageListener)
    {
        this.imageListener = imageListener;
    }
    
    public void setAvatarListener(OnItemClickListener avatarListener)
    {
        this.avatarListener = avatarListener;
    }
    
    public void setVoiceListener(OnItemActionListener voiceListener)
    {
        this.voiceListener = voiceListener;
    }
    
    public int getCount()
    {
        return messages.size();
    }

    public Object getItem(int position)
    {
        return messages.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

     @Override
    public int getItemViewType(int position)
    {
        // Messages whose YHLB equals the User code get type 0 (the outgoing layout); all other
        // messages get type 1.
        if(messages.get(position).getYHLB() == FreeUserType.User.getCode())
        {
            return 0;
        }else
        {
            return 1;
        }
    }
     
     @Override
    public int getViewTypeCount()
    {
        return 3;
    }

    /**
     * Name, avatar URL and send time last reported through textListener. getView updates them as
     * rows are bound, so their values depend on the order in which rows are drawn.
     */
    private String lastSenderName = null;
    private String lastAvatarUrl = null;
    private long latestSendTime = 0;
    
    /**
     * Maps a minute bucket (minutes since firstSendTime) to the send time of the first message
     * placed in it.
     */
    private HashMap<Integer, Long> sendTimes = new HashMap<Integer, Long>();

    /**
     * Maps a list position to whether that row shows a time header; filled by buildShowTimeFlags.
     */
    private HashMap<Integer, Boolean> showTimeFlags = new HashMap<Integer, Boolean>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // 当前待显示消息
        ZXXXList message = messages.get(position);
        
        // The type decides both which layout is inflated and which holder fields exist: only type
        // 1 sets progressBar and thumbnail.
        int viewType = getItemViewType(position);
        ViewHolder holder = null;
        if (convertView == null)
        {
            holder = new ViewHolder();
            if(viewType == 0)
            {
                // Inflated with a null parent, so the layout params on the XML root are not
                // applied.
                convertView = inflater.inflate(R.layout.list_item_chat_out, null);
                holder.icon=(ImageView)convertView.findViewById(R.id.avatar_sender);
                holder.title = (TextView)convertView.findViewById(R.id.label);
                holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
                holder.time=(TextView)convertView.findViewById(R.id.text);
                holder.badge=((TextView)convertView.findViewById(R.id.badge));
                holder.progressImage = (ProcessImageView)convertView.findViewById(R.id.image);
                
                holder.container = (FrameLayout)convertView.findViewById(R.id.chat_content_view);
            }else if(viewType == 1)
            {
                convertView = inflater.inflate(R.layout.list_item_chat_in, null);
                holder.icon=(ImageView)convertView.findViewById(R.id.avatar_sender);
                holder.title = (TextView)convertView.findViewById(R.id.label);
                holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
                holder.time=(TextView)convertView.findViewById(R.id.text);
                holder.badge=((TextView)convertView.findViewById(R.id.badge));
                holder.progressImage = (ProcessImageView)convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pgbPlayVoice);
                holder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail);
               
                holder.container = (FrameLayout)convertView.findViewById(R.id.chat_content_view);
            }else if(viewType == 2)
            {
                //聊天提示
                convertView = inflater.inflate(R.layout.list_item_conversation_system, null);
                holder.icon=(ImageView)convertView.findViewById(R.id.avatar_sender); 
                holder.title = (TextView)convertView.findViewById(R.id.label);
                holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
                holder.time=(TextView)convertView.findViewById(R.id.text);
                holder.container = (FrameLayout)convertView.findViewById(R.id.chat_content_view);
            }


            // The holder is kept in the view's tag, so a recycled convertView, which Android
            // passes only for the same view type, can be rebound without calling findViewById
            // again.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置消息内容
      
        FreeMsgType type = FreeMsgType.fromCode(message.getHFLB());
        switch (type)
        {
        case Text:
            // A body that starts with the HTML=> marker is rendered as HTML with the marker cut
            // off. Other bodies go through setHtmlWithLinks, so tapped URLs reach
            // LinkClickListener.
            if(message.getHFWT().startsWith("HTML=>"))
            {
                holder.time.setText(Html.fromHtml(message.getHFWT().substring("HTML=>".length())));
            }else
            {
                // These three exceptions are printed and binding carries on with the rest of the
                // row.
                try
                {
                    StringUtils.setHtmlWithLinks(holder.time, message.getHFWT(), new LinkClickListener(this));
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                catch (SecurityException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
            }
            // Clears any compound drawable left on the view by an earlier binding of the recycled
            // row.
            holder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.badge.setText("");
            
            if(viewType == 1)
            {
                // A processing value from 1 to 99 shows the progress bar; exactly -1 shows the
                // thumbnail; 0, 100 or any other value hides both.
                if (message.getProcessing() > 0 && message.getProcessing()<100)// 显示进度条
                {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.thumbnail.setVisibility(View.GONE);
                }
                else if(message.getProcessing()==-1)
                {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.GONE);
                }
                
                // The thumbnail's click goes to MessageItemClickListener for text rows and to
                // FreeMessageClickListener for image rows.
                holder.thumbnail.setOnClickListener(new MessageItemClickListener(this,message));
            }
            
            holder.progressImage.setVisibility(View.GONE);
            break;
            
        case Image:
            holder.time.setText("");
            holder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         
            holder.badge.setText("");
            holder.progressImage.setVisibility(View.VISIBLE);
            // The image source is chosen in this order: TPXZLJ if set, else FilePath, else the
            // message body itself.
            String path = "";
            if(!TextUtils.isEmpty(message.getTPXZLJ()))
            {
               path = message.getTPXZLJ();
            }else if(!TextUtils.isEmpty(message.getFilePath()))
            {
                path = message.getFilePath();
            }else
            {
                path = message.getHFWT();
            }
            loadImage(holder.progressImage, path);
            if (viewType == 1)
            {
                // A value from 1 to 99 is drawn as progress on the image itself. Any other value
                // shows the image as complete at 100, and -1 also reveals the thumbnail.
                if (message.getProcessing() > 0 && message.getProcessing()<100)
                {
                    holder.progressImage.setProgress(message.getProcessing());
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.GONE);
                }
                else if(message.getProcessing()==-1)
                {
                    holder.progressImage.setProgress(100);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.progressImage.setProgress(100);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.GONE);
                }
                
                holder.thumbnail.setOnClickListener(new FreeMessageClickListener(this,message));
            }else
            {
                // Outgoing rows have no progressBar or thumbnail, so only the image's progress is
                // set.
                holder.progressImage.setProgress(100);
            }
            break;

        default:
            break;
        }

        // Listeners are set fresh on every bind because the row view may have been recycled from
        // another message.
        holder.time.setOnLongClickListener(new ItemLongClickListener(this,message));
        holder.container.setOnLongClickListener(new ChatReplyLongClickListener(this, message));
        holder.container.setOnClickListener(new ChatNoopClickListener(this));
        
        // Only non-text rows get a click handler on the image view; the text branch hides that
        // view.
        if (message.getHFLB() != FreeMsgType.Text.getCode())
        {
            holder.progressImage.setOnClickListener(new ItemClickListener(this,message));
        }

        // 设置时间
        if(showTimeFlags.get(position) == null || showTimeFlags.get(position))
        {
            holder.title.setText(DateUtil.formatRelativeTime(message.getSendTime(),1));
            holder.title.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.title.setVisibility(View.GONE);
        }

        // 设置头像
        holder.subtitle.setText(message.getXM());
        if (viewType == 0)
        {
            // The remembered sender is updated only for a message newer than any seen so far whose
            // name or avatar differs from the remembered one, or when either remembered value is
            // null. For example, after a row at time 100 from sender A, a row at 90 changes
            // nothing, and neither does a row at 120 from A with the same avatar.
            if(message.getSendTime()>latestSendTime && (lastSenderName==null || (lastSenderName!=null && !lastSenderName.equals(message.getXM())) || lastAvatarUrl == null || (lastAvatarUrl != null && !lastAvatarUrl.equals(message.getZPURL()))))
            {
                latestSendTime = message.getSendTime();
                lastSenderName = message.getXM();
                lastAvatarUrl = message.getZPURL();
                
                if(textListener != null)
                {
                    // Reports the new sender details. This is called from inside getView, so it
                    // fires as rows are drawn.
                    textListener.onMessageSent(lastSenderName, lastAvatarUrl, latestSendTime);
                }
            }
           
            // Shows the remembered avatar URL, not this row's own URL, so an outgoing row shows
            // the newest sender's picture as of that bind.
            bitmapUtils.display(holder.icon, lastAvatarUrl, patientOptions);
        }else if(viewType == 1)
        {
            if(doctor != null)
            {
                // Incoming rows use the doctor's photo; with no doctor, the icon keeps whatever
                // image it already had.
                bitmapUtils.display(holder.icon, doctor.getYSZP(), doctorOptions);
            }
        }

        // The avatar click handler is given the view type rather than the message.
        holder.icon.setOnClickListener(new ActionClickListener(this,viewType));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Flags are rebuilt before the list is told to redraw, so getView reads flags that match
        // the current messages.
        buildShowTimeFlags();
        super.notifyDataSetChanged();
    }
}
